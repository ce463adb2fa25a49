/*
 * Shows a translucent, dimmed dialog where the user enters a group name and an optional
 * four-character password typed twice, and hands the result to an ICreateGroupCallback. The
 * constructor inflates the layout, then binds views, wires listeners, applies localized text and
 * pre-fills the name from the given group. That order matters because each later step reads the
 * view fields that initView assigns. Validation runs only when confirm is pressed: a failed check
 * shows a toast and leaves the dialog open, while a passing check calls the callback and then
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
import mars.nomad.com.marsinterface.Abstract.AbstractTextWatcher;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class DialogCreateGroup extends Dialog {

    private Button                          buttonConfirm;
    private Button                          buttonClose;
    private EditText                        editTextInputPw2,editTextInputPw1,editTextInput;
    private TextView                        textViewTItle,textViewDescription,textViewDescriptionPw;
    /**
     * Group whose name pre-fills the input field; null is allowed and leaves the field empty.
     */
    private KltGroupDataModel mItem;

    /**
     * Receives the name and password when confirm passes validation; it is called without a null
     * check.
     */
    private ICreateGroupCallback            mCallback;

    public DialogCreateGroup(Context context, KltGroupDataModel item, ICreateGroupCallback callback) {
        // The translucent, untitled theme lets the layout draw its own frame, and the dim flag
        // with amount 0.9 darkens nearly everything behind the dialog.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_create_group);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Resize mode shrinks the window while the soft keyboard is open, so the three input
        // fields are not covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.9f);
        this.mItem = item;
        this.mCallback = callback;
        // initView must come first because the next three steps use the fields it assigns; each
        // step has its own try block, so a failed lookup is reported rather than stopping
        // construction.
        initView();
        setEvent();
        setLanguage();
        setInitialValue();
    }

    private void initView(){
        try{
            buttonConfirm = findViewById(R.id.buttonConfirm);
            buttonClose = findViewById(R.id.buttonClose);
            editTextInputPw2 = findViewById(R.id.editTextInputPw2);
            editTextInputPw1 = findViewById(R.id.editTextInputPw1);
            textViewDescriptionPw = findViewById(R.id.textViewDescriptionPw);
            editTextInput = findViewById(R.id.editTextInput);
            textViewDescription = findViewById(R.id.textViewDescription);
            textViewTItle = findViewById(R.id.textViewTItle);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setEvent(){
        try{
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace of the branches: a rejected name gives the name toast; pw1 "1234" with
                    // an empty pw2 gives the missing-confirmation toast; an empty pw1 with pw2
                    // "1234" gives the missing-password toast; both "1234" creates the group with
                    // "1234"; both empty creates it with pw1 as typed.
                    String newGroupName = editTextInput.getText().toString();
                    if(!StringChecker.isStringNotNull(newGroupName)){
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_dialog_empty_name_error());
                    }else {

                        String strPw1 = editTextInputPw1.getText().toString();
                        String strPw2 = editTextInputPw2.getText().toString();
                        // Exactly one filled password field is an error, and the two else-if arms
                        // tell which field is missing so the toast can name it.
                        if (StringChecker.isStringNotNull(strPw1) && !StringChecker.isStringNotNull(strPw2)) {
                            ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_no_pw_comfirm());
                        } else if (StringChecker.isStringNotNull(strPw2) && !StringChecker.isStringNotNull(strPw1)) {
                            ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_no_pw());
                        } else if (StringChecker.isStringNotNull(strPw1) && StringChecker.isStringNotNull(strPw2)) {
                            // The comparison is exact, so "abcd" and "ABCD" do not match.
                            // strPw1 is the value that gets sent.
                            if (!strPw1.equals(strPw2)) {
                                ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_not_match());
                            }else if(strPw1.length()!=4 || strPw2.length()!=4) {
                                ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_too_short());
                            } else {
                                // The callback runs before dismiss, so it executes while the
                                // dialog is still showing.
                                mCallback.onCreateGroup(newGroupName, strPw1);
                                dismiss();
                            }
                        } else {

                            // Neither password field passed the check, so the group is created
                            // without a password; strPw1 is forwarded as typed rather than being
                            // replaced with null.
                            mCallback.onCreateGroup(newGroupName, strPw1);
                            dismiss();
                        }
                    }
                }
            });

            editTextInput.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s !=null){
                        int len = s.length();
                    }
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Every label and hint comes from the shared NsLanguageWrapper string set; the name
     * description and hint reuse the rename-group entries, and the password description reuses the
     * login password hint.
     */
    private void setLanguage(){
        try{
            textViewDescription.setText(NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_group_dialog_description());
            editTextInput.setHint(NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_group_dialog_hint());
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
            buttonConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());

            textViewDescriptionPw.setText(NsLanguageWrapper.getInstance().getStringSet().getP1_login_pw_hint());
            editTextInputPw1.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_input_hint1());
            editTextInputPw2.setHint(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_input_hint2());

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Puts the cursor after the last character, e.g. a six-letter name gives selection index 6, so
     * typing appends to the name instead of inserting at the start.
     */
    private void setInitialValue(){
        try{
            if(mItem != null) {
                if(StringChecker.isStringNotNull(mItem.getGroupName())){
                    editTextInput.setText(mItem.getGroupName());
                    editTextInput.setSelection(mItem.getGroupName().length());
                }
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Implemented by the caller; groupPw is strPw1 exactly as typed, which is a four-character
     * string whenever both password fields were filled.
     */
    public interface ICreateGroupCallback {
        void onCreateGroup(String groupName, String groupPw);
    }
}
