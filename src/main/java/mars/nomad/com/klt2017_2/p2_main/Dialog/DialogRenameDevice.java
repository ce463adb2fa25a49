/*
 * Asks for a new device name in a dimmed dialog and hands it to a SingleSelectionCallback on
 * confirm. The constructor sets up the window, stores the device and callback, then binds views,
 * wires the buttons, applies localized rename texts and pre-fills the field. Each of these later
 * steps relies on the views bound first. The field starts with the device's name, or with its lcId
 * when StringChecker rejects the name, and starts empty when both are rejected.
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
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class DialogRenameDevice extends Dialog {

    /**
     * Device to rename; setInitialValue reads it with no null check, so a null device throws
     * there, and the try block catches and reports the exception.
     */
    private KltDeviceDataModel mItem;
    private Button buttonConfirm,buttonClose;
    private EditText editTextInput;
    private TextView textViewTItle,textViewDescription;

    /**
     * Receives only the new name string, and is called solely from the confirm handler.
     */
    private CommonCallback.SingleSelectionCallback<String>  mCallback;

    public DialogRenameDevice(Context context, KltDeviceDataModel item, CommonCallback.SingleSelectionCallback<String> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_rename_device);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.mItem = item;
        this.mCallback = callback;
        initView();
        setEvent();
        setLanguage();
        setInitialValue();
    }

    private void initView(){
        try{
            buttonConfirm = findViewById(R.id.buttonConfirm);
            buttonClose = findViewById(R.id.buttonClose);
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
                    String newDeviceName = editTextInput.getText().toString();
                    // A rejected name shows a toast and keeps the dialog open for another try.
                    if(!StringChecker.isStringNotNull(newDeviceName)){
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_dialog_empty_name_error());
                    }else{
                        // Only the name string is passed on; mItem itself is not changed in this
                        // class.
                        mCallback.onSelection(newDeviceName);
                        dismiss();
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
     * Uses the device-rename description and hint, unlike DialogNameGroup, which shows the group
     * texts on the same layout.
     */
    private void setLanguage(){
        try{
            textViewDescription.setText(NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_dialog_description());
            editTextInput.setHint(NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_dialog_hint());
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
            buttonConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setInitialValue(){
        try{
            // Fallback order is name first, then lcId; e.g. a device with no accepted name and
            // lcId "A1" starts with "A1" and the cursor at index 2.
            if(StringChecker.isStringNotNull(mItem.getName())){
                editTextInput.setText(mItem.getName());
                editTextInput.setSelection(mItem.getName().length());
            }else if(StringChecker.isStringNotNull(mItem.getLcId())){
                editTextInput.setText(mItem.getLcId());
                editTextInput.setSelection(mItem.getLcId().length());
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
