/*
 * Shows the login screen and passes the entered id and password to LoginPresenter, which reports
 * the result through ILoginRepsonseCallback. onCreate binds the views and creates the presenter in
 * initView, then attaches listeners in setEvent. setEvent must come second because every listener
 * dereferences those fields. It then pre-fills the saved id and sets localized texts. A dialog
 * picks "MANAGE" or "REGISTER" mode on the presenter, and each login result sends the user to a
 * different screen. Manage mode also has to pass a device-limit step before the screen closes.
 */
package mars.nomad.com.klt2017_2.p1_login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p1_login.Callback.ILoginRepsonseCallback;
import mars.nomad.com.klt2017_2.p1_login.mvp.LoginPresenter;
import mars.nomad.com.klt2017_2.p5_commonDialog.CommonDialog;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.DataModel.Klt.KltLoginIdDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.BehaviorUtil;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

public class ActivityLogin extends BaseActivity {
    private Context mContext;
    private TextView textViewTitle;
    private RelativeLayoutLoading relativeLayoutLoading;
    private RelativeLayout relativeLayoutClose;
    private Button buttonLogin;
    private EditText editTextPw;
    private EditText editTextId;
    private FrameLayout frameLayoutJoin;
    private TextView textViewLogin;
    private FrameLayout frameLayoutForgotPassword;
    private TextView textViewForgotPassword;
    private LoginPresenter mPresenter;
    private TextView textViewPrivacy;
    private TextView textViewMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setEvent: the listeners are attached to fields that are null until
        // initView assigns them.
        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        setSavedId();
        setUI();
        // Shows the manage label at start; no mode is set on the presenter here, so the presenter
        // keeps whatever default it has.
        textViewMode.setText(NsLanguageWrapper.getInstance().getStringSet().getP1218_mode_manage());
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_login);
            textViewPrivacy = (TextView) findViewById(R.id.textViewPrivacy);
            textViewMode = (TextView) findViewById(R.id.textViewMode);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            relativeLayoutLoading = (RelativeLayoutLoading) findViewById(R.id.relativeLayoutLoading);
            relativeLayoutClose = (RelativeLayout) findViewById(R.id.relativeLayoutClose);
            buttonLogin = (Button) findViewById(R.id.buttonLogin);
            editTextPw = (EditText) findViewById(R.id.editTextPw);
            editTextId = (EditText) findViewById(R.id.editTextId);
            frameLayoutJoin = (FrameLayout) findViewById(R.id.frameLayoutJoin);
            textViewLogin = (TextView) findViewById(R.id.textViewLogin);
            frameLayoutForgotPassword = (FrameLayout) findViewById(R.id.frameLayoutForgotPassword);
            textViewForgotPassword = (TextView) findViewById(R.id.textViewForgotPassword);
            // Assigned before the presenter is built because the presenter receives this context.
            mContext = this;
            mPresenter = new LoginPresenter(mContext);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            frameLayoutJoin.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityManager.goActivityJoin(getActivity());
                }
            }));
            frameLayoutForgotPassword.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityManager.goActivityFindPassword(getActivity());
                }
            }));
            // Pressing Done on the password keyboard runs the same path as tapping the login
            // button; other editor actions return false and are left to the system.
            editTextPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        buttonLogin.performClick();
                        return true;
                    }
                    return false;
                }
            });

            textViewMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 0 is the manage label and entry 1 the register label; onSelection
                    // relies on this order.
                    List<String> menu = new ArrayList<String>();
                    menu.add(NsLanguageWrapper.getInstance().getStringSet().getP1218_mode_manage());
                    menu.add(NsLanguageWrapper.getInstance().getStringSet().getP1218_mode_register());

                    new CommonDialog(getActivity(), getResources().getString(R.string.app_name), menu, new CommonCallback.SingleSelectionCallback<String>() {
                        @Override
                        public void onSelection(String selected) {
                            // Only an exact, case-insensitive match with the manage label picks
                            // MANAGE; any other selection falls through to REGISTER.
                            if (menu.get(0).equalsIgnoreCase(selected)) {
                                mPresenter.setMode("MANAGE");
                                textViewMode.setText(NsLanguageWrapper.getInstance().getStringSet().getP1218_mode_manage());
                            } else {
                                mPresenter.setMode("REGISTER");
                                textViewMode.setText(NsLanguageWrapper.getInstance().getStringSet().getP1218_mode_register());
                            }
                        }
                    }).show();
                }
            });


            buttonLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loading is stopped only on the failure paths below; the success paths close
                    // the activity instead.
                    startLoading(relativeLayoutLoading);
                    BehaviorUtil.hideKeyboard(getCurrentFocus(), mContext);
                    // The presenter does the validation and the request; its result comes back
                    // through one of the three callback methods.
                    mPresenter.validateAndLogin(editTextId.getText().toString(), editTextPw.getText().toString(), false, new ILoginRepsonseCallback() {
                        @Override
                        public void onManageModeLoginSuccess() {
                            // After a manage-mode login, limitScannableDevices must also succeed
                            // before the screen is left; its failure is handled like a login
                            // failure.
                            mPresenter.limitScannableDevices(new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    // If the screen was opened with the action
                                    // "ACTION_SECONDARY_LOGIN", it returns RESULT_OK to its caller
                                    // instead of opening the main screen.
                                    if (getIntent().getAction().equals("ACTION_SECONDARY_LOGIN")) {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    } else {
                                        ActivityManager.goActivityMain(getActivity());
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailed(String errorMessage) {
                                    stopLoading(relativeLayoutLoading);
                                    ErrorController.showToast(mContext, errorMessage);
                                }
                            });

                        }

                        @Override
                        public void onRegisterModeLoginSuccess() {
                            // Register-mode success skips the device-limit step and goes straight
                            // to the register screen.
                            ActivityManager.goActivityActivityRegisterMain(getActivity());
                            finish();
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            stopLoading(relativeLayoutLoading);
                            ErrorController.showToast(mContext, errorMessage);
                        }
                    });
                }
            });
            textViewPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the language selection screen with the terms redirect type; any
                        // exception is shown rather than thrown.
                        ActivityManager.goActivityKltManualLangSelect(getActivity(), ActivityManager.LANG_SELECT_REDIR_TYPE_TERM);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Pre-fills the id field from the first stored KltLoginIdDataModel; nothing is filled when no
     * record exists or its user id is null.
     */
    private void setSavedId() {
        try {
            KltLoginIdDataModel loginIdDataModel = CommonDbManager.getFirstItem(KltLoginIdDataModel.class);
            if (loginIdDataModel != null) {
                if (loginIdDataModel.getUserId() != null) {
                    editTextId.setText(loginIdDataModel.getUserId());
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Sets the localized hints and labels from the current language string set; any failure is
     * shown through ErrorController.
     */
    private void setUI() {
        try {
            editTextId.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1_login_id_hint());
            editTextPw.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1_login_pw_hint());
            buttonLogin.setText(NsLanguageWrapper.getInstance().getStringSet().getP1_login_start());
            // The privacy text is parsed with Html.fromHtml, so markup in the localized string is
            // shown as styled text.
            textViewPrivacy.setText(Html.fromHtml(NsLanguageWrapper.getInstance().getStringSet().getP0308_login_msg()));
            textViewLogin.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_login_create_account());
            textViewForgotPassword.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_login_forgot_password());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
