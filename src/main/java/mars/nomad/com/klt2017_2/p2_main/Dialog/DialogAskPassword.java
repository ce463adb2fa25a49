/*
 * Shows a dimmed dialog that asks for a password and compares the typed text with the password
 * string given to the constructor. Confirm rejects empty input with a toast, shows a mismatch
 * toast on a wrong value, and on a match dismisses itself and calls onSuccess; cancel only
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
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class DialogAskPassword extends Dialog {

    private ICHangePwCallback mCallback;
    private String mPassword;
    private TextView textViewTItle, textViewDescription;
    private EditText editTextCurrentPw;
    private Button buttonClose, buttonConfirm;

    public interface ICHangePwCallback{
         void onSuccess();
    }

    public DialogAskPassword(Context context, String password, ICHangePwCallback callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mCallback = callback;
        mPassword = password;
        // setContentView must come before initView, whose findViewById calls find nothing without
        // it. initView must come before setEvent and setInitialLanguage, which use the views it
        // looks up.
        setContentView(R.layout.dialog_ask_password);
        // The translucent, title-less theme with FLAG_DIM_BEHIND and a 0.9 dim darkens almost all
        // of the screen behind the dialog; SOFT_INPUT_ADJUST_RESIZE shrinks the window so the
        // keyboard does not cover the input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.9f);
        initView();
        setEvent();
        setInitialLanguage();
    }

    private void initView(){
        try{
            buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
            buttonClose = (Button) findViewById(R.id.buttonClose);
            editTextCurrentPw = (EditText) findViewById(R.id.editTextCurrentPw);
            textViewDescription = (TextView) findViewById(R.id.textViewDescription);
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


                    // Input failing the check is rejected here with the shared empty-input
                    // message, before any comparison takes place.
                    if(!StringChecker.isStringNotNull(currentPassword)){
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_dialog_empty_name_error());
                    }else{
                        String dbSavedPassword = mPassword;

                        // A stored password failing the same check is compared as an empty string,
                        // so the equals below never receives null.
                        if(!StringChecker.isStringNotNull(dbSavedPassword)){dbSavedPassword="";}

                        // The comparison is exact, letter case included. The dialog is dismissed
                        // before onSuccess runs.
                        if(currentPassword.equals(dbSavedPassword)){
                            dismiss();
                            mCallback.onSuccess();
                        }else{
                            ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_change_current_not_correct());
                        }
                    }
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setInitialLanguage(){
        try{
            textViewDescription.setText(NsLanguageWrapper.getInstance().getStringSet().getP1_login_pw_hint());
            editTextCurrentPw.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_change_hint_current());
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
            buttonConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
