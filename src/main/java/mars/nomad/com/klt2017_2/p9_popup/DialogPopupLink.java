/*
 * Shows a dimmed notice dialog whose one visible button opens the notice's link in the app's web
 * view screen. Pressing it records the notice's sequence number through PopupDbHelper, starts that
 * screen with the link and title, then closes the dialog. The constructor sets the layout and
 * stores the notice and activity before looking up views, wiring clicks and filling text, because
 * each step uses fields set by the one before.
 */
package mars.nomad.com.klt2017_2.p9_popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.DBHelper.PopupDbHelper;
import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class DialogPopupLink extends Dialog{

    private Button buttonLinkPopup;
    private TextView textViewMessage;
    private TextView textViewTitle;
    private Button buttonCancel;
    private PopupDataModel mItem;
    /**
     * Passed to ActivityManager as the screen from which the link is opened.
     */
    private Activity mActivity;

    public DialogPopupLink(Activity context, PopupDataModel noticeDataModel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_popup_link);
        mItem = noticeDataModel;
        mActivity = context;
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

    private void setEvent() {
        try {
            buttonLinkPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The notice is recorded before navigation starts, so it stays recorded even
                    // if opening the link throws.
                    PopupDbHelper.getInstance().neverShowAgain(mItem.getPn_seq());
                    ActivityManager.goActivityCommonWebView(mActivity, mItem.getLink(), mItem.getTitle());
                    dismiss();
                }
            });

            // Cancel only closes and records nothing; with no dismiss listener set here, closing
            // by the back key also leaves the notice eligible to show again.
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setUI() {
        try {
            buttonCancel.setVisibility(View.GONE);
            // The notice's own button name is used when StringChecker accepts it; otherwise the
            // generic confirm label from the language set.
            if(StringChecker.isStringNotNull(mItem.getBtn_name()))
                buttonLinkPopup.setText(mItem.getBtn_name());
            else
                buttonLinkPopup.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
            textViewTitle.setText(mItem.getTitle());
            textViewMessage.setText(mItem.getMessage());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

}
