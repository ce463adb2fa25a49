/*
 * Shows a dimmed full-screen dialog where the user types a custom oil type, and returns that text
 * through a single-selection callback. The constructor inflates the layout and configures the
 * window. It then binds views, wires the two buttons and applies localized text, in that order,
 * because the later steps use the view fields that initView fills. Confirm passes the typed text
 * to the callback and closes the dialog only when StringChecker accepts the input; otherwise it
 * shows a localized toast and the dialog stays open. Cancel only dismisses and does not call the
 * callback.
 */
package mars.nomad.com.klt2017_2.p4_klt_device_control.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

/**
 * <pre>
 * 유류 직접 입력창.
 * </pre>
 */
public class DialogCustomOilType extends Dialog {
    /**
     * Receives the confirmed text, called once per accepted confirm press and before the dialog is
     * dismissed.
     */
    private CommonCallback.SingleSelectionCallback<String> mCallback;

    private TextView textViewDescription;
    private TextView textViewTItle;

    private EditText editTextInput;
    private Button buttonClose;
    private Button buttonConfirm;

    public DialogCustomOilType(Context context, CommonCallback.SingleSelectionCallback<String> callback) {
        // The translucent no-title theme makes the dialog fill the window; the dim flag and the
        // 0.9 dim amount below darken what lies behind it.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mCallback = callback;
        setContentView(R.layout.dialog_custom_oil);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens for editTextInput, so the
        // buttons stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.9f);
        initView();
        setEvent();
        setLanguage();
    }

    /**
     * Must run after setContentView, because findViewById looks in that layout; failures are
     * reported through ErrorController rather than thrown out of the constructor.
     */
    private void initView() {
        try {
            buttonConfirm = findViewById(R.id.buttonConfirm);
            buttonClose = findViewById(R.id.buttonClose);
            editTextInput = findViewById(R.id.editTextInput);
            textViewDescription = findViewById(R.id.textViewDescription);
            textViewTItle = findViewById(R.id.textViewTItle);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setEvent() {
        try {
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The text is read at click time, so the callback gets whatever the field
                        // holds when confirm is pressed.
                        String input = editTextInput.getText().toString();
                        if (StringChecker.isStringNotNull(input)) {
                            // The callback runs before dismiss, so the caller receives the value
                            // while the dialog is still showing.
                            mCallback.onSelection(input);
                            dismiss();
                        } else {
                            // Rejected input keeps the dialog open and only informs the user.
                            ErrorController.showToast(getContext(),
                                    NsLanguageWrapper.getInstance().getStringSet().getP0129_manual_olt_type_no_input());
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setLanguage() {
        try {
            editTextInput.setHint(NsLanguageWrapper.getInstance().getStringSet().getP0129_manual_oil_type_hint());

            // The description reuses the hint string, so the field's hint and the label above it
            // show the same text.
            textViewDescription.setText(NsLanguageWrapper.getInstance().getStringSet().getP0129_manual_oil_type_hint());

            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
            buttonConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
