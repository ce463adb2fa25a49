/*
 * Static helpers that build and show a platform AlertDialog with a message and one or two buttons.
 * Each helper does nothing when the context is null. Any exception from building or showing the
 * dialog is reported through ErrorController rather than thrown to the caller.
 */
package mars.nomad.com.marsinterface.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class NsAlertDialog {




    /**
     * project 전반적으로 사용하는 2개의 선택지가 있는 alertDialog
     *
     * @param context
     * @param textStr
     * @param buttonStr1
     * @param buttonStr2
     */
    public static void showTwoChoiceDialog(Context context, String textStr, String buttonStr1, String buttonStr2, DialogInterface.OnClickListener onClickplus) {
        try {
            if (context != null) {
                // The negative button gets a null listener, so pressing it only dismisses the
                // dialog; use the six-argument overload when the negative choice must run code.
                new AlertDialog.Builder(context)
                        .setMessage(textStr)
                        .setPositiveButton(buttonStr1, onClickplus)
                        .setNegativeButton(buttonStr2, null)
                        .show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * project 전반적으로 사용하는 확인 하나만 있는 alertDialog
     *
     * @param context
     * @param textStr
     */
    public static void showAlertDialog(Context context, String textStr) {
        try {
            if (context != null) {
                new AlertDialog.Builder(context)
                        .setMessage(textStr)
                        .setPositiveButton("확인", null)
                        .show();

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }
    /**
     * Same as the two-argument form, but clickListener runs when the fixed confirm button is
     * pressed, and the dialog still closes afterwards.
     */
    public static void showAlertDialog(Context context, String textStr, DialogInterface.OnClickListener clickListener) {
        try {
            if (context != null) {
                new AlertDialog.Builder(context)
                        .setMessage(textStr)
                        .setPositiveButton("확인", clickListener)
                        .show();

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }


    /**
     * project 전반적으로 사용하는 2개의 선택지가 있는 alertDialog(listener 2개 필요)
     *
     * @param context
     * @param textStr
     * @param buttonStr1
     * @param buttonStr2
     */
    public static void showTwoChoiceDialog(Context context, String textStr, String buttonStr1, String buttonStr2, DialogInterface.OnClickListener onClickplus, DialogInterface.OnClickListener onClickMinus) {
        try {
            if (context != null) {
                // Either listener may be null, in which case its button just closes the dialog.
                new AlertDialog.Builder(context)
                        .setMessage(textStr)
                        .setPositiveButton(buttonStr1, onClickplus)
                        .setNegativeButton(buttonStr2, onClickMinus)
                        .show();

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

}
