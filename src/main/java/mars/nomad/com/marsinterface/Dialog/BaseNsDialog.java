/*
 * Base for dialogs using the platform's translucent, title-less theme. Subclasses supply initView
 * and setEvent, and they may call setWindow to dim what lies behind by 0.8 and to pan the window
 * when the soft keyboard opens.
 */
package mars.nomad.com.marsinterface.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import mars.nomad.com.marsinterface.Log.ErrorController;

public abstract class BaseNsDialog extends Dialog {

    public BaseNsDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);


    }

    protected abstract void initView();

    protected abstract void setEvent();

    protected void setWindow(){
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            getWindow().setDimAmount(0.8f);
            // Clearing both flags lets the dialog take focus and bring up the soft keyboard for
            // its inputs.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }


}
