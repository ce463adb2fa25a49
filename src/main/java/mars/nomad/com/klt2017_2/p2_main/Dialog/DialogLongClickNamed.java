/*
 * Shows the long-click layout for a named device as a translucent, untitled dialog with a 0.9 dim
 * behind it; it binds no views and sets no listeners.
 */
package mars.nomad.com.klt2017_2.p2_main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import mars.nomad.com.klt2017_2.R;

public class DialogLongClickNamed extends Dialog {



    public DialogLongClickNamed(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_long_click_named_device);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);
    }
}
