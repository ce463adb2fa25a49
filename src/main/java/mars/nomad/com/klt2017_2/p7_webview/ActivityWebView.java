/*
 * Full-screen in-app browser that opens the URL chosen by WebViewPresenter from the launch
 * intent's extras, with a title bar, an editable address field, back, forward, copy and
 * stop/reload controls. The views are bound in initView and their listeners are wired in setEvent.
 * initWebView then configures the WebView, installs a chrome client for file picking and
 * JavaScript alerts, and loads the page. A page's file chooser request is parked in
 * mFilePathCallback until onActivityResult hands it the picked image.
 */
package mars.nomad.com.klt2017_2.p7_webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p7_webview.MVP.WebViewPresenter;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;

public class ActivityWebView extends BaseActivity {

    private WebView webView;
    private Button buttonCopyUrl, buttonNextUrl, buttonFormerUrl;
    private EditText editTextAddress;
    private ImageView imageViewWebFunction, imageViewBack;
    private ProgressBar progressBar;
    private TextView textViewTitle;
    private RelativeLayout relativeLayoutClose;
    private Context mContext;

    /**
     * Request code that ties the picker result in onActivityResult to the chooser started by
     * onShowFileChooser.
     */
    private static final int RC_FILE_CHOOSE = 2833;
    /**
     * Holds the WebView's pending file request between onShowFileChooser and onActivityResult, and
     * is null when no request is open.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private WebViewPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before setEvent attaches listeners and before initWebView touches
        // webView and textViewTitle.
        initView();
        setEvent();

        setLightStatusBar(getWindow().getDecorView(), ActivityWebView.this);
        setStatusBarColor(R.color.colorBg2);

        initWebView();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);

        textViewTitle = findViewById(R.id.textViewTitle);

        mContext = ActivityWebView.this;
        mPresenter = new WebViewPresenter();

        webView = findViewById(R.id.webView);
        buttonCopyUrl = findViewById(R.id.buttonCopyUrl);
        buttonNextUrl = findViewById(R.id.buttonNextUrl);
        buttonFormerUrl = findViewById(R.id.buttonFormerUrl);
        imageViewWebFunction = findViewById(R.id.imageViewWebFunction);
        editTextAddress = findViewById(R.id.editTextAddress);
        imageViewBack = findViewById(R.id.imageViewBack);
        progressBar = findViewById(R.id.progressBar);
        relativeLayoutClose = findViewById(R.id.relativeLayoutClose);
    }

    @Override
    protected void setEvent() {
        relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        buttonFormerUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goBack();
            }
        });

        buttonNextUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goForward();
            }
        });

        buttonCopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Both the clip label and the clip text are the address field's current text, not
                // a URL read back from the WebView.
                ClipData clip = ClipData.newPlainText(editTextAddress.getText().toString(), editTextAddress.getText().toString());
                clipboard.setPrimaryClip(clip);

                ErrorController.showToast(mContext, "클립보드에 복사되었습니다");
            }
        });

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageViewWebFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the function button: a load in progress, as the presenter reports it, is
                // stopped, and otherwise the page is reloaded.
                if(mPresenter.isLoading()){
                    webView.stopLoading();
                }else{
                    webView.reload();
                }
            }
        });

        editTextAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action loads the typed address, after the presenter formats it.
                // Returning true consumes that action, and any other action returns false so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    webView.loadUrl(mPresenter.getFormattedUrl(editTextAddress.getText().toString()));

                    return true;
                }
                return false;
            }
        });

    }

    private void initWebView(){
        try{
            // A missing "title" extra gives null here, which leaves the title empty.
            String title = getIntent().getStringExtra("title");
            textViewTitle.setText(title);
        }catch (Exception e){
            ErrorController.showError(e);
        }

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are enabled so pages that need scripts or web storage work
        // inside this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.getSettings().setDomStorageEnabled(true);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient(){

            // These openFileChooser methods override nothing. The two-argument form forwards to
            // the one-argument form, which does nothing.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true below tells the WebView the request is taken, so the stored
                // callback must be answered once in onActivityResult.
                mFilePathCallback = filePathCallback;

                Intent intent = new Intent();
                // Only image content is offered, whatever accept types the page asked for in
                // fileChooserParams.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), RC_FILE_CHOOSE);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {}

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
            {
                new AlertDialog.Builder(view.getContext())
                        .setMessage(message)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .create()
                        .show();
                // The alert is confirmed at once, so the page's script carries on without waiting
                // for the user to press OK.
                result.confirm();

                return true;
            }
        });

        // The same URL is written to the address field and loaded, so the two match at start-up.
        String targetUrl = mPresenter.getTargetUrl(getIntent().getExtras());
        ErrorController.showMessage("targetUrl : " + targetUrl);

        editTextAddress.setText(targetUrl);
        webView.loadUrl(targetUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == RC_FILE_CHOOSE){
            try {
                if(mFilePathCallback != null){
                    // The picker is reported as cancelled with null only when there is no result
                    // intent and the result is not OK, and parseResult decodes every other case.
                    if(intent == null && resultCode != RESULT_OK) {
                        mFilePathCallback.onReceiveValue(null);

                    } else {
                        mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    }
                    // Clearing the callback stops a later result from answering a request that has
                    // already been answered.
                    mFilePathCallback = null;
                }
            }catch (Exception e){
                ErrorController.showError(e);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of stepping back through page history, which
        // buttonFormerUrl handles.
        try{
            finish();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
