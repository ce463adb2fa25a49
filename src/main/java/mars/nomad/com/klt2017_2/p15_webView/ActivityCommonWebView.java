package mars.nomad.com.klt2017_2.p15_webView;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p7_webview.NomadWebChromeClient;
import mars.nomad.com.klt2017_2.p7_webview.NomadWebViewClient;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;

/**
 * Shows one web page (extra "fullUrl") under a title bar (extra "title"), with a progress bar
 * while the page loads. Links open in the same view.
 */
public class ActivityCommonWebView extends BaseActivity {

    private RelativeLayout relativeLayoutClose;
    private TextView textViewTitle;
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        initView();
        setEvent();
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);
        initWebView();
    }

    @Override
    protected void initView() {
        try {
            relativeLayoutClose = findViewById(R.id.relativeLayoutClose);
            textViewTitle = findViewById(R.id.textViewTitle);
            progressBar = findViewById(R.id.progressBar);
            webView = findViewById(R.id.webView);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void initWebView() {
        try {
            textViewTitle.setText(getIntent().getStringExtra("title"));

            // Page start and progress show the bar; the end of loading (onFailed) hides it.
            CommonCallback.SingleObjectCallback<Integer> progressCallback = new CommonCallback.SingleObjectCallback<Integer>() {
                @Override
                public void onSuccess(Integer progress) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }

                @Override
                public void onFailed(String message) {
                    progressBar.setVisibility(View.GONE);
                }
            };

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new NomadWebViewClient(progressCallback));
            webView.setWebChromeClient(new NomadWebChromeClient(progressCallback));
            webView.loadUrl(getIntent().getStringExtra("fullUrl"));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
