/*
 * Displays a title and a message in a dimmed full-screen dialog with one confirm button. The
 * constructor stores the texts and binds the views. It then makes both the confirm button and the
 * close area dismiss the dialog, and finally fills in the texts. Nothing is returned to the
 * caller. Each step catches its own exceptions and reports them through ErrorController.
 */
package mars.nomad.com.klt2017_2.p5_commonDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * <pre>
 * 제목, 메세지및 확인 버튼을 가진 다이얼로그.
 * </pre>
 */
public class CommonDialogInfoSingleButton extends Dialog {
    private String mTitle;
    /**
     * Starts empty, but the constructor always overwrites it with the message argument.
     */
    private String mMessage = "";

    private TextView textViewInfo;
    private TextView textViewTitle;

    private Button buttonClose;

    private RelativeLayout relativeLayoutClose;

    private RecyclerView recyclerViewItems;

    public CommonDialogInfoSingleButton(Context context, String title, String message) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_info_single_button);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);
        // Title and message are stored before initMessage runs, since that method reads them.
        mTitle = title;
        mMessage = message;
        initView();
        setEvent();
        initMessage();
    }

    private void initView() {
        try {
            buttonClose = findViewById(R.id.buttonClose);
            textViewInfo = findViewById(R.id.textViewInfo);
            relativeLayoutClose = findViewById(R.id.relativeLayoutClose);
            textViewTitle = findViewById(R.id.textViewTitle);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setEvent() {
        try {
            // Tapping the close area dismisses the dialog just like the button does.
            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void initMessage() {
        try {
            // Concatenating with "" turns a null title into the text "null" instead of passing
            // null to setText.
            textViewTitle.setText(mTitle + "");
            // The button label comes from the localized string set rather than from the layout.
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
            textViewInfo.setText(mMessage);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
