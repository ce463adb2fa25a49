/*
 * Shows a dimmed dialog with a notice's title and message and two buttons labelled from the
 * current language set. Either button, or any other way the dialog closes, records the notice's
 * sequence number through PopupDbHelper so it is not shown again. The layout must be set before
 * views are looked up, and views looked up before events and text, since later steps use the
 * fields initView assigns.
 */
package mars.nomad.com.klt2017_2.p9_popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.DBHelper.PopupDbHelper;
import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class DialogPopup extends Dialog implements DialogInterface.OnDismissListener{

    private Button buttonLinkPopup;
    private TextView textViewMessage;
    private TextView textViewTitle;
    private Button buttonCancel;
    private PopupDataModel mItem;

    public DialogPopup(Context context, PopupDataModel noticeDataModel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_popup_normal);
        mItem = noticeDataModel;
        // Dims everything behind the translucent dialog by 90 percent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);
        initView();
        setEvent();
        setUI();
    }

    private void initView() {
        try {
            buttonCancel = (Button) findViewById(R.id.buttonCancel);
            buttonLinkPopup = (Button) findViewById(R.id.buttonLinkPopup);
            textViewMessage = (TextView) findViewById(R.id.textViewMessage);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    /**
     * Registering this dialog as its own dismiss listener makes onDismiss run after each button's
     * dismiss call as well.
     */
    private void setEvent() {
        try {
            setOnDismissListener(this);
            // The confirm and cancel buttons behave alike: both record the notice and close the
            // dialog.
            buttonLinkPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 더이상 팝업 띄우지 않음
                    PopupDbHelper.getInstance().neverShowAgain(mItem.getPn_seq());
                    dismiss();
                }
            });

            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 더이상 팝업 띄우지 않음
                    PopupDbHelper.getInstance().neverShowAgain(mItem.getPn_seq());
                    dismiss();
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setUI() {
        try {
            buttonLinkPopup.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
            textViewTitle.setText(mItem.getTitle());
            textViewMessage.setText(mItem.getMessage());
            buttonCancel.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Runs on every dismissal, including the back key, so a notice is recorded even when no button
     * is pressed; after a button press neverShowAgain is reached twice for the same sequence
     * number.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            PopupDbHelper.getInstance().neverShowAgain(mItem.getPn_seq());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
