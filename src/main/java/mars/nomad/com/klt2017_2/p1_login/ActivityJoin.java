/*
 * Shows a sign-up form and sends it through JoinPresenter. Nationality is picked from a list that
 * the presenter fetches, and app language from a fixed list built here. Each pick is stored
 * through presenter.setCountry or setLanguage and also shown in the tapped TextView, so join does
 * not get these two values as arguments. The recommender-ID choice and the terms choice each use
 * two LinearLayouts as a two-way toggle through their selected state. The join button reads that
 * state along with every EditText's text. A successful join shows a localized message whose button
 * closes the activity, and a failed join shows the returned message.
 */
package mars.nomad.com.klt2017_2.p1_login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p1_login.DataModel.CountryLanguageDataModel;
import mars.nomad.com.klt2017_2.p1_login.mvp.JoinPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.SingleClickListener;
import mars.nomad.com.marsinterface.DataModel.Klt.KltCountryDataModel;
import mars.nomad.com.marsinterface.Dialog.AdapterCommonGenericDialog;
import mars.nomad.com.marsinterface.Dialog.CommonGenericDialog;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.BehaviorUtil;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

public class ActivityJoin extends BaseActivity  {

    // < UI Field > ------------------------------------------------------------------------------------
    private RelativeLayout  relativeLayoutClose;
    private TextView textViewTitle;
    private TextView textViewCompanyName;
    private EditText editTextCompanyName;
    private TextView textViewEmail;
    private EditText editTextEmail;
    private TextView textViewPassword;
    private EditText editTextPassword;
    private TextView textViewPasswordConfirm;
    private EditText editTextPasswordConfirm;
    private TextView textViewLanguage;
    private TextView textViewLanguageInput;
    private TextView    textViewAddress;
    private EditText    editTextAddress;
    private TextView    textViewPhone;
    private EditText    editTextPhone;
    private TextView textViewRecId;
    private LinearLayout linearLayoutDontHaveId;
    private TextView textViewDontHaveId;
    private LinearLayout    linearLayoutHasId;
    private TextView    textViewHasId;
    private EditText    editTextRecId;
    private TextView textViewTerm;
    private LinearLayout    linearLayoutAgreeTerm;
    private TextView    textViewAgreeTerm;
    private LinearLayout    linearLayoutDontAgreeTerm;
    private TextView    textViewDontAgreeTerm;
    private Button  buttonJoin;
    private RelativeLayoutLoading   relativeLayoutLoading;
    private TextView    textViewNation;
    private TextView    textViewNationInput;
    // < Etc Field > -----------------------------------------------------------------------------------
    private JoinPresenter   mPresenter;
    private Context mContext;

    // < Context Callback > ----------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because setEvent and applyLanguage use the views it assigns. If
        // initView throws, the exception is caught and reported, and the fields stay null.
        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        // Sets every label and the button text from the current language string set.
        applyLanguage();
    }

    // < Private Method > ------------------------------------------------------------------------------
    @Override
    protected void initView()   {
        try {
            // Any exception while inflating or looking up views is reported and not rethrown.
            setContentView(R.layout.activity_join);
            relativeLayoutClose = (RelativeLayout)findViewById(R.id.relativeLayoutClose);
            textViewTitle = (TextView)findViewById(R.id.textViewTitle);
            textViewCompanyName = (TextView)findViewById(R.id.textViewCompanyName);
            editTextCompanyName = (EditText)findViewById(R.id.editTextCompanyName);
            textViewEmail = (TextView)findViewById(R.id.textViewEmail);
            editTextEmail = (EditText)findViewById(R.id.editTextEmail);
            textViewPassword = (TextView)findViewById(R.id.textViewPassword);
            editTextPassword = (EditText)findViewById(R.id.editTextPassword);
            textViewPasswordConfirm = (TextView)findViewById(R.id.textViewPasswordConfirm);
            editTextPasswordConfirm = (EditText)findViewById(R.id.editTextPasswordConfirm);
            textViewLanguage = (TextView)findViewById(R.id.textViewLanguage);
            textViewLanguageInput = (TextView)findViewById(R.id.textViewLanguageInput);
            textViewAddress = (TextView)findViewById(R.id.textViewAddress);
            editTextAddress = (EditText)findViewById(R.id.editTextAddress);
            textViewPhone = (TextView)findViewById(R.id.textViewPhone);
            editTextPhone = (EditText)findViewById(R.id.editTextPhone);
            textViewRecId = (TextView)findViewById(R.id.textViewRecId);
            linearLayoutDontHaveId = (LinearLayout)findViewById(R.id.linearLayoutDontHaveId);
            textViewDontHaveId = (TextView)findViewById(R.id.textViewDontHaveId);
            linearLayoutHasId = (LinearLayout)findViewById(R.id.linearLayoutHasId);
            textViewHasId = (TextView)findViewById(R.id.textViewHasId);
            editTextRecId = (EditText)findViewById(R.id.editTextRecId);
            textViewTerm = (TextView)findViewById(R.id.textViewTerm);
            linearLayoutAgreeTerm = (LinearLayout)findViewById(R.id.linearLayoutAgreeTerm);
            textViewAgreeTerm = (TextView)findViewById(R.id.textViewAgreeTerm);
            linearLayoutDontAgreeTerm = (LinearLayout)findViewById(R.id.linearLayoutDontAgreeTerm);
            textViewDontAgreeTerm = (TextView)findViewById(R.id.textViewDontAgreeTerm);
            buttonJoin = (Button)findViewById(R.id.buttonJoin);
            relativeLayoutLoading = (RelativeLayoutLoading)findViewById(R.id.relativeLayoutLoading);
            textViewNation = (TextView)findViewById(R.id.textViewNation);
            textViewNationInput = (TextView)findViewById(R.id.textViewNationInput);
            mContext = this;
            mPresenter = new JoinPresenter();
        } catch (Exception e)   {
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
            // Tapping the nationality field asks the presenter for the country list on every tap.
            // This class keeps no copy of the list.
            textViewNationInput.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        mPresenter.getNationList(new CommonCallback.ListCallback<KltCountryDataModel>() {
                            @Override
                            public void onSuccess(List<KltCountryDataModel> list) {
                                try {
                                    // The dialog gets the fetched list, a row binder and a pick
                                    // callback. The binder shows each country's English name, and
                                    // the callback receives the chosen model.
                                    CommonGenericDialog<KltCountryDataModel> dialogCountry = new CommonGenericDialog<>(
                                            getActivity(),
                                            list,
                                            new AdapterCommonGenericDialog.IGenericDialogCellDecorator<KltCountryDataModel>() {
                                                @Override
                                                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, KltCountryDataModel model)    {
                                                    holder.textViewReport.setText(model.getName_en());
                                                }
                                            },
                                            new CommonCallback.SingleObjectActionCallback<KltCountryDataModel>() {
                                                @Override
                                                public void onAction(KltCountryDataModel model) {
                                                    // The chosen model goes to the presenter for join to
                                                    // use. The field shows the same English name the row
                                                    // showed.
                                                    mPresenter.setCountry(model);
                                                    textViewNationInput.setText(model.getName_en());
                                                }
                                            });
                                    dialogCountry.show();
                                } catch (Exception e)   {
                                    ErrorController.showError(e);
                                }
                            }
                            @Override
                            public void onFailed(String errorMessage) {
                                // The failure appears only as a toast. The loading overlay is not
                                // used for this request, so there is nothing to stop.
                                ErrorController.showToast(getActivity(), errorMessage);
                            }
                        });
                    } catch (Exception e)   {
                        ErrorController.showError(e);
                    }
                }
            }));
            textViewLanguageInput.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The language list is rebuilt on every tap with seven fixed entries. Each
                        // entry pairs its display text with a two-letter code, and only the
                        // display text is shown in the rows and in the field.
                        List<CountryLanguageDataModel>  mList = new ArrayList<>();
                        mList.add(new CountryLanguageDataModel("한국어", "KR"));
                        mList.add(new CountryLanguageDataModel("English", "US"));
                        mList.add(new CountryLanguageDataModel("Deutsche", "DE"));
                        mList.add(new CountryLanguageDataModel("español", "ES"));
                        mList.add(new CountryLanguageDataModel("日本語", "JP"));
                        mList.add(new CountryLanguageDataModel("中文", "CN"));
                        mList.add(new CountryLanguageDataModel("français", "FR"));
                        CommonGenericDialog<CountryLanguageDataModel> dialog = new CommonGenericDialog<>(
                                getActivity(),
                                mList,
                                new AdapterCommonGenericDialog.IGenericDialogCellDecorator<CountryLanguageDataModel>() {
                                    @Override
                                    public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, CountryLanguageDataModel model) {
                                        holder.textViewReport.setText(model.getText());
                                    }
                                },
                                new CommonCallback.SingleObjectActionCallback<CountryLanguageDataModel>() {
                                    @Override
                                    public void onAction(CountryLanguageDataModel model) {
                                        // The whole model, code included, is stored in the
                                        // presenter, while the field shows only its text.
                                        mPresenter.setLanguage(model);
                                        textViewLanguageInput.setText(model.getText());
                                    }
                                });
                        dialog.show();
                    } catch (Exception e)   {
                        ErrorController.showError(e);
                    }
                }
            }));
            // The two ID layouts act as one choice. hasIdSelection always selects one layout and
            // clears the other.
            linearLayoutHasId.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    hasIdSelection(true);
                }
            }));
            linearLayoutDontHaveId.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    hasIdSelection(false);
                }
            }));
            // The terms layouts work the same way through termSelection. Join reads only
            // linearLayoutAgreeTerm's selected state.
            linearLayoutAgreeTerm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    termSelection(true);
                }
            }));
            linearLayoutDontAgreeTerm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    termSelection(false);
                }
            }));
            buttonJoin.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The overlay is stopped in both callbacks. If join throws before calling
                        // back, the catch below reports the error without stopping the overlay.
                        startLoading(relativeLayoutLoading);
                        mPresenter.join(
                                editTextCompanyName.getText().toString(),
                                editTextEmail.getText().toString(),
                                editTextPassword.getText().toString(),
                                editTextPasswordConfirm.getText().toString(),
                                editTextAddress.getText().toString(),
                                editTextPhone.getText().toString(),
                                linearLayoutHasId.isSelected(),
                                editTextRecId.getText().toString(),
                                linearLayoutAgreeTerm.isSelected(),
                                new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object response) {
                                        stopLoading(relativeLayoutLoading);
                                        // The success text comes from the local string set, and
                                        // the response object is ignored. The activity closes only
                                        // after the dialog button is tapped.
                                        showSimpleAlertDialog(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_success(), new DialogInterface.OnClickListener() {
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
                                        // On failure the form stays as filled in, so the user can
                                        // fix a field and tap join again.
                                        showSimpleAlertDialog(errorMessage);
                                    }
                                });
                    } catch (Exception e)  {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e)   {
            ErrorController.showError(e);
        }
    }
    private void    applyLanguage() {
        try {
            textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_title());
            textViewCompanyName.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_company_name());
            textViewEmail.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_user_id());
            textViewPassword.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_password());
            textViewPasswordConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_password_confirm());
            textViewNation.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_nationality());
            textViewLanguage.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_app_lang());
            textViewAddress.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_address());
            textViewPhone.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_phone());
            textViewRecId.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_rec_id());
            textViewHasId.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_has_rec());
            textViewDontHaveId.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_rec());
            textViewTerm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_term());
            textViewAgreeTerm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_agree_term());
            textViewDontAgreeTerm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_disagree_term());
            // The button uses the same string as the screen title.
            buttonJoin.setText(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_title());
        } catch (Exception e)   {
            ErrorController.showError(e);
        }
    }
    /**
     * Keeps the ID pair exclusive and shows or hides the ID field to match. For example, has=false
     * passes false to BehaviorUtil.booleanToVisibility for editTextRecId, clears linearLayoutHasId
     * and selects linearLayoutDontHaveId.
     */
    private void    hasIdSelection(boolean has)   {
        try {
            editTextRecId.setVisibility(BehaviorUtil.booleanToVisibility(has));
            linearLayoutHasId.setSelected(has);
            linearLayoutDontHaveId.setSelected(!has);
        }   catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    /**
     * Keeps the terms pair exclusive, with exactly one layout selected after each call. For
     * example, agree=true selects the agree layout and clears the disagree layout.
     */
    private void    termSelection(boolean agree)   {
        try {
            linearLayoutAgreeTerm.setSelected(agree);
            linearLayoutDontAgreeTerm.setSelected(!agree);
        }   catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
