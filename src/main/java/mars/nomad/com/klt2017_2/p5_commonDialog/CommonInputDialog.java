package mars.nomad.com.klt2017_2.p5_commonDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * <pre>
 * Dialog asking for one line of text. Confirm closes it and reports the text typed; cancel closes
 * it with no report. The initial text PASSWORD_TYPE asks for a hidden password in an empty field.
 * </pre>
 */
public class CommonInputDialog extends Dialog {

    public static final String PASSWORD_TYPE = "!#@pw_type__@!$";

    private String mTitle, mDescription, mHint, mText, mCancelText, mConfirmText;
    private CommonCallback.SingleSelectionCallback<String> mCallback;

    private TextView textViewTitle, textViewDescription;
    private EditText editTextInput;
    private Button buttonCancel, buttonConfirm;

    public CommonInputDialog(Context context, String title, String description, String hint, String text,
                             CommonCallback.SingleSelectionCallback<String> callback) {
        this(context, title, description, hint, text,
                NsLanguageWrapper.getInstance().getStringSet().getP0_cancel(),
                NsLanguageWrapper.getInstance().getStringSet().getP0_confirm(), callback);
    }

    public CommonInputDialog(Context context, String title, String description, String hint, String text,
                             String cancelText, String confirmText, CommonCallback.SingleSelectionCallback<String> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_common_input);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);
        mTitle = title;
        mDescription = description;
        mHint = hint;
        mText = text;
        mCancelText = cancelText;
        mConfirmText = confirmText;
        mCallback = callback;
        initView();
        setEvent();
        setUi();
    }

    private void initView() {
        try {
            textViewTitle = findViewById(R.id.textViewTitle);
            textViewDescription = findViewById(R.id.textViewDescription);
            editTextInput = findViewById(R.id.editTextInput);
            buttonCancel = findViewById(R.id.buttonCancel);
            buttonConfirm = findViewById(R.id.buttonConfirm);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setEvent() {
        try {
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mCallback.onSelection(editTextInput.getText().toString());
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setUi() {
        try {
            textViewTitle.setText(mTitle);
            textViewDescription.setText(mDescription);
            editTextInput.setHint(mHint);
            if (PASSWORD_TYPE.equals(mText)) {
                editTextInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                editTextInput.setText(mText);
            }
            buttonCancel.setText(mCancelText);
            buttonConfirm.setText(mConfirmText);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
