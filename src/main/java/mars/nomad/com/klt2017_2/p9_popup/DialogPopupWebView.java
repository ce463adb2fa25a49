/*
 * Shows a dimmed dialog that loads a notice page for the popup's sequence number into an embedded
 * WebView, with a close row and a "never see again" toggle. The toggle's state lives only in the
 * selected flag of imageViewNoShow, and the notice is recorded through PopupDbHelper on closing
 * only when that flag is set. The constructor wires events before the page starts loading, and
 * setLang fills both labels from the active language set.
 */
package mars.nomad.com.klt2017_2.p9_popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.DBHelper.PopupDbHelper;
import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class DialogPopupWebView extends Dialog implements DialogInterface.OnDismissListener {

    private LinearLayout linearLayoutRoot;
    private LinearLayout linearLayoutClose;
    private TextView textViewClose;
    /**
     * Its selected state is the "never see again" choice; nothing else stores it.
     */
    private ImageView imageViewNoShow;
    private PopupDataModel mItem;
    private LinearLayout linearLayoutNoShow;
    private TextView textViewNeverSeeAgain;
    private WebView webView;

    public DialogPopupWebView(Context context, PopupDataModel noticeDataModel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_popup_webview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);
        mItem = noticeDataModel;
        initView();
        setEvent();
        initUrl();
        setLang();
        loadWebView();
    }

    private void initView() {
        try {
            linearLayoutRoot = (LinearLayout) findViewById(R.id.linearLayoutRoot);
            linearLayoutClose= (LinearLayout) findViewById(R.id.linearLayoutClose);
            textViewClose = (TextView) findViewById(R.id.textViewClose);
            linearLayoutNoShow = (LinearLayout) findViewById(R.id.linearLayoutNoShow);
            textViewNeverSeeAgain = (TextView) findViewById(R.id.textViewNeverSeeAgain);
            imageViewNoShow = (ImageView) findViewById(R.id.imageViewNoShow);
            webView = (WebView) findViewById(R.id.webView);
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    private void setEvent() {
        try {
            setOnDismissListener(this);
            // Records the notice only when the toggle is on, then always dismisses, even if
            // recording threw; onDismiss repeats the same check afterwards.
            linearLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(imageViewNoShow.isSelected())
                            PopupDbHelper.getInstance().neverShowAgain(mItem.getPn_seq());
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                    dismiss();
                }
            });

            linearLayoutNoShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the selected state, so a second tap turns the toggle off
                    // again.
                    imageViewNoShow.setSelected(!imageViewNoShow.isSelected());
                }
            });

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void initUrl() {
    }

    private void setLang() {
        try {
            textViewClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
            textViewNeverSeeAgain.setText(NsLanguageWrapper.getInstance().getStringSet().getP8_never_see_again());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void loadWebView() {
        try {
            // Wide viewport together with overview mode zooms the page out to fit the screen
            // width, and the transparent background lets the dimmed window show around the page
            // content.
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebChromeClient(new WebChromeClient());
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to an external browser, while the WebChromeClient handles browser events such
            // as JavaScript dialogs.
            webView.setWebViewClient(new WebViewClient());

            // The address is the KLT_BASE_PTMS base, the event notice path and the sequence number
            // as the seq value; sequence 5 ends in "/m/event_notice?seq=5". The full URL is logged
            // before loading.
            String url = RetrofitSender.KLT_BASE_PTMS + "/m/event_notice?seq="+mItem.getPn_seq();
            ErrorController.showMessage("[webview] url : " +url);
            webView.loadUrl(url);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Handles every way the dialog closes, including the back key, so a selected toggle is honored
     * even without tapping the close row.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            if(imageViewNoShow.isSelected())
                PopupDbHelper.getInstance().neverShowAgain(mItem.getPn_seq());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
