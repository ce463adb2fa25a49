/*
 * Shows a message given by the caller with confirm and cancel buttons, and reports the choice
 * through a SingleObjectCallback. Confirm calls onSuccess and cancel calls onFailed, each with an
 * empty string, and then the dialog closes. The message is stored before the layout is set and is
 * displayed by setUI, which runs after initView has bound the text view.
 */
package mars.nomad.com.klt2017_2.p2_main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class DialogShareReceive extends Dialog {

    private Button buttonConfirm, buttonClose;
    private TextView textViewTItle, textViewDescription;

    /**
     * Only the method called carries meaning; both buttons pass an empty string as the payload.
     */
    private CommonCallback.SingleObjectCallback<String>  mCallback;

    /**
     * Shown as given in the description view, with no localization applied.
     */
    private String mMessage;

    public DialogShareReceive(Context context, String message, CommonCallback.SingleObjectCallback<String> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mMessage = message;
        setContentView(R.layout.dialog_share_receive);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.9f);
        this.mCallback = callback;
        initView();
        setEvent();
        setUI();
    }

    private void initView() {
        try {
            buttonConfirm = findViewById(R.id.buttonConfirm);
            buttonClose = findViewById(R.id.buttonClose);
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
                public void onClick(View v) {
                    // Closing the dialog any other way, such as with the back key, calls neither
                    // callback method.
                    mCallback.onFailed("");
                    dismiss();
                }
            });

            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, the same order as the cancel path.
                    mCallback.onSuccess("");
                    dismiss();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Button labels come from the localized string set, while the description shows the caller's
     * message unchanged.
     */
    private void setUI() {
        try {
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
            buttonConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
            textViewDescription.setText(mMessage);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
