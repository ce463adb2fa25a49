/*
 * Runs a three-step password reset on one screen: the user enters an email to get a code, enters
 * the code, then sets a new password. A single button's click handler branches on mPhase and
 * passes the current field text to FindPwPresenter. A success callback moves the flow on by
 * calling showPhase2 or showPhase3, which set mPhase and show, hide or lock the fields. A failure
 * stops the loading overlay and shows the message, leaving the phase unchanged so the same step
 * can be retried. The final success dialog closes the activity when dismissed.
 */
package mars.nomad.com.klt2017_2.p1_login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p1_login.mvp.FindPwPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

public class ActivityFindPassword extends BaseActivity{

    // < Const Field > ---------------------------------------------------------------------------------
    public enum PHASE {phase1, phase2, phase3};
    // < UI Field > ------------------------------------------------------------------------------------
    private RelativeLayout  relativeLayoutClose;
    private TextView textViewTitle;
    private LinearLayout linearLayoutPhase1;
    private TextView textViewEmail;
    private EditText editTextEmail;
    private LinearLayout    linearLayoutCode;
    private TextView textViewCode;
    private EditText editTextCode;
    private LinearLayout    linearLayoutPassword;
    private TextView textViewPassword;
    private EditText editTextPassword;
    private TextView textViewPasswordConfirm;
    private EditText editTextPasswordConfirm;
    private RelativeLayoutLoading   relativeLayoutLoading;
    private Button  buttonFindPw;
    // < Etc Field > -----------------------------------------------------------------------------------
    private FindPwPresenter mPresenter;
    private Context mContext;
    /**
     * Chooses which presenter call the button makes. It is written only by the showPhase methods
     * and read only by the button handler. It starts at phase1, and showPhase1 sets that again
     * during onCreate.
     */
    private PHASE   mPhase = PHASE.phase1;

    // < Context Callback > ----------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because setEvent, setUI and showPhase1 all use views it assigns.
        // If initView fails, its exception is caught and reported, the fields stay null, and each
        // later method's own catch handles the resulting exception.
        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        setUI();
        // Sets the starting layout: the code and password rows are hidden and the email field can
        // be edited.
        showPhase1();
    }

    // < Private Method > ------------------------------------------------------------------------------
    @Override
    protected void initView() {
        // Any failure while inflating or looking up views is reported through ErrorController and
        // not rethrown, so onCreate carries on.
        try {
            setContentView(R.layout.activity_find_pw);
            relativeLayoutClose = (RelativeLayout)findViewById(R.id.relativeLayoutClose);
            textViewTitle = (TextView)findViewById(R.id.textViewTitle);
            linearLayoutPhase1 = (LinearLayout)findViewById(R.id.linearLayoutPhase1);
            textViewEmail = (TextView)findViewById(R.id.textViewEmail);
            editTextEmail = (EditText)findViewById(R.id.editTextEmail);
            linearLayoutCode = (LinearLayout)findViewById(R.id.linearLayoutCode);
            textViewCode = (TextView)findViewById(R.id.textViewCode);
            editTextCode = (EditText)findViewById(R.id.editTextCode);
            linearLayoutPassword = (LinearLayout)findViewById(R.id.linearLayoutPassword);
            textViewPassword = (TextView)findViewById(R.id.textViewPassword);
            editTextPassword = (EditText)findViewById(R.id.editTextPassword);
            textViewPasswordConfirm = (TextView)findViewById(R.id.textViewPasswordConfirm);
            editTextPasswordConfirm = (EditText)findViewById(R.id.editTextPasswordConfirm);
            buttonFindPw = (Button)findViewById(R.id.buttonFindPw);
            relativeLayoutLoading = (RelativeLayoutLoading)findViewById(R.id.relativeLayoutLoading);
            mContext = this;
            // One presenter instance serves all three steps for the life of this activity.
            mPresenter = new FindPwPresenter();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    @Override
    protected void setEvent()   {
        try {
            relativeLayoutClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));
            // The same button drives every step. Its label changes with each showPhase call, and
            // the branch below picks the request from mPhase.
            buttonFindPw.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try   {
                        if (mPhase == PHASE.phase1)    {
                            startLoading(relativeLayoutLoading);
                            // The email is sent as typed; this handler does no trimming or format
                            // check.
                            mPresenter.sendCode(editTextEmail.getText().toString(), new CommonCallback.SingleObjectCallback<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    stopLoading(relativeLayoutLoading);
                                    // The presenter's success text is shown to the user, and then
                                    // the flow moves to the code step.
                                    showSimpleAlertDialog(response);
                                    showPhase2();
                                }
                                @Override
                                public void onFailed(String errorMessage) {
                                    stopLoading(relativeLayoutLoading);
                                    // The flow stays in phase1, so the next click sends the code
                                    // request again.
                                    showSimpleAlertDialog(errorMessage);
                                }
                            });
                        }   else if(mPhase == PHASE.phase2)    {
                            startLoading(relativeLayoutLoading);
                            // The success response is ignored here. Only the fact of success
                            // matters, and it opens the password step without a dialog.
                            mPresenter.checkCode(editTextCode.getText().toString(), new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object response) {
                                    stopLoading(relativeLayoutLoading);
                                    showPhase3();
                                }
                                @Override
                                public void onFailed(String errorMessage) {
                                    stopLoading(relativeLayoutLoading);
                                    showSimpleAlertDialog(errorMessage);
                                }
                            });
                        }   else    {
                            // This branch covers phase3, the only value left after the two checks
                            // above.
                            startLoading(relativeLayoutLoading);
                            // Both password fields go to the presenter, and this class does no
                            // comparison of them itself.
                            mPresenter.checkPassword(editTextPassword.getText().toString(), editTextPasswordConfirm.getText().toString(), new CommonCallback.SingleObjectCallback<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    stopLoading(relativeLayoutLoading);
                                    // The activity closes only after the user taps the dialog
                                    // button, so the success message stays visible until then.
                                    showSimpleAlertDialog(response, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }
                                @Override
                                public void onFailed(String errorMessage) {
                                    stopLoading(relativeLayoutLoading);
                                    // On failure the phase stays at phase3, so the user can edit
                                    // the passwords and try again.
                                    showSimpleAlertDialog(errorMessage);
                                }
                            });
                        }
                    } catch (Exception e)  {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    /**
     * Fills the labels from the shared language string set. The password labels use the join
     * screen's strings.
     */
    private void    setUI() {
        try {
            textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_title());
            textViewEmail.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_email());
            textViewCode.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_code());
            textViewPassword.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_password());
            textViewPasswordConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_password_confirm());
        } catch (Exception e)   {
            ErrorController.showError(e);
        }
    }
    /**
     * Resets the screen to the email step and sets the button to its send-code label.
     */
    private void    showPhase1()    {
        try {
            mPhase = PHASE.phase1;
            linearLayoutCode.setVisibility(View.GONE);
            linearLayoutPassword.setVisibility(View.GONE);
            editTextEmail.setEnabled(true);
            buttonFindPw.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_send_code());
        }   catch (Exception e)   {
            ErrorController.showError(e);
        }
    }
    private void    showPhase2()    {
        try {
            mPhase = PHASE.phase2;
            linearLayoutCode.setVisibility(View.VISIBLE);
            linearLayoutPassword.setVisibility(View.GONE);
            // The email field is locked because from phase2 on the handler no longer reads it, so
            // later edits would have no effect.
            editTextEmail.setEnabled(false);
            editTextCode.setEnabled(true);
            buttonFindPw.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_confirm_code());
        }   catch (Exception e)   {
            ErrorController.showError(e);
        }
    }
    /**
     * Shows every row for the final step. The email and code fields are locked and only the two
     * password fields stay editable.
     */
    private void    showPhase3()    {
        try {
            mPhase = PHASE.phase3;
            linearLayoutCode.setVisibility(View.VISIBLE);
            linearLayoutPassword.setVisibility(View.VISIBLE);
            editTextEmail.setEnabled(false);
            editTextCode.setEnabled(false);
            // The button now shows the generic confirm label, which matches the else branch that
            // submits the password.
            buttonFindPw.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
        }   catch (Exception e)   {
            ErrorController.showError(e);
        }
    }
}
