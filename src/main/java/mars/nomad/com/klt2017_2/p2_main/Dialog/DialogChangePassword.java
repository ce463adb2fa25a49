/*
 * Collects a group's current password and a new one typed twice, validates them in a fixed order,
 * and hands the new value to onChangePassword. The stored password is read from the
 * KltGroupDataModel given to the constructor and is never written here. Each failed check shows
 * one toast and returns, leaving the dialog open. Only a full pass calls the callback and then
 * dismisses.
 */
package mars.nomad.com.klt2017_2.p2_main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class DialogChangePassword extends Dialog {

    private ICHangePwCallback mCallback;
    /**
     * Queried through getPassword only when confirm is pressed, so the comparison uses the model's
     * value at that moment.
     */
    private KltGroupDataModel mGroupDataModel;
    private TextView textViewTItle;
    private EditText editTextCurrentPw, editTextInputPw1, editTextInputPw2;
    private Button buttonClose, buttonConfirm;

    public interface ICHangePwCallback{
         void onChangePassword(String newPw);
    }

    public DialogChangePassword(Context context, KltGroupDataModel groupDataModel, ICHangePwCallback callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mCallback = callback;
        mGroupDataModel = groupDataModel;
        // The layout must be set before initView looks up views, and those views must exist before
        // setEvent and setInitialLanguage use them.
        setContentView(R.layout.dialog_change_password);
        // A 0.9 dim behind a translucent, title-less dialog; the window resizes when the keyboard
        // opens so the three fields stay reachable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.9f);
        initView();
        setEvent();
        setInitialLanguage();
    }

    private void setInitialLanguage(){
        try{
            editTextCurrentPw.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_change_hint_current());
            editTextInputPw1.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_change_hint_new_password());
            editTextInputPw2.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_input_hint2());
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
            buttonConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void initView(){
        try{
            buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
            buttonClose = (Button) findViewById(R.id.buttonClose);
            editTextInputPw2 = (EditText) findViewById(R.id.editTextInputPw2);
            editTextInputPw1 = (EditText) findViewById(R.id.editTextInputPw1);
            editTextCurrentPw = (EditText) findViewById(R.id.editTextCurrentPw);
            textViewTItle = (TextView) findViewById(R.id.textViewTItle);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setEvent(){
        try{
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String currentPassword = editTextCurrentPw.getText().toString();
                    String dbSavedPassword = mGroupDataModel.getPassword();

                    // Checks run in this order: current missing, current wrong, confirmation
                    // missing, first entry missing, mismatch, length. If the group has a password,
                    // an empty current field stops here with the no-password message.
                    if(StringChecker.isStringNotNull(dbSavedPassword) && !StringChecker.isStringNotNull(currentPassword)){
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_no_pw());
                        return;
                    }

                    // With no stored password, the current field passes only when left empty,
                    // because it is matched exactly against an empty string.
                    if(!StringChecker.isStringNotNull(dbSavedPassword)){dbSavedPassword="";}

                    if(!currentPassword.equals(dbSavedPassword)){
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_change_current_not_correct());
                        return;
                    }

                    // Both new fields may be left empty: no check below stops that case, and the
                    // callback receives an empty string.
                    String password = editTextInputPw1.getText().toString();
                    String rePassword = editTextInputPw2.getText().toString();

                    if(StringChecker.isStringNotNull(password) && !StringChecker.isStringNotNull(rePassword)){//새비밀번호를 넣었지만 재입력하지 않았을때
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_no_pw_comfirm());
                        return;
                    }

                    if(!StringChecker.isStringNotNull(password) && StringChecker.isStringNotNull(rePassword)){//입력하지 않았지만 재입력했을때
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_no_pw());
                        return;
                    }

                    // Both new entries must match exactly and be exactly four characters
                    // long. Longer entries also get the too-short message.
                    if(StringChecker.isStringNotNull(password) && StringChecker.isStringNotNull(rePassword)){
                        // Mismatch is tested before length, so 1234 against 123 gets the mismatch
                        // message, 123 twice gets too-short, and 1234 twice passes.
                        if(!password.equals(rePassword)){
                            ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_not_match());
                            return;
                        }
                        if(!(password.length()==4 && rePassword.length()==4)){
                            ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_too_short());
                            return;
                        }
                    }

                    // The callback runs before dismiss, so the dialog is still showing while
                    // onChangePassword handles the new value.
                    mCallback.onChangePassword(password);
                    dismiss();
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
