package mars.nomad.com.klt2017_2.p5_commonDialog;

import android.content.Context;

import java.util.List;

import mars.nomad.com.marsinterface.Callback.CommonCallback;

/**
 * Dialog that offers a list of texts under a title; a tap closes it and reports the chosen text.
 * It is the same list dialog as CommonDialogNumPicker2.
 */
public class CommonDialog extends CommonDialogNumPicker2 {

    public CommonDialog(Context context, String title, List<String> menuList,
                        CommonCallback.SingleSelectionCallback<String> callback) {
        super(context, title, menuList, callback);
    }
}
