package mars.nomad.com.klt2017_2.p7_webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * Keeps every link inside the WebView and reports load boundaries to one callback: onSuccess(0)
 * when a page starts and onFailed("loading finished") when it ends. The callback is never
 * null-checked.
 */
public class NomadWebViewClient extends WebViewClient {

    private CommonCallback.SingleObjectCallback<Integer> mCallback;

    public NomadWebViewClient(CommonCallback.SingleObjectCallback<Integer> callback){
        mCallback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ErrorController.showMessage("[p5] url : " + url);
        // Loading the URL here and returning true keeps navigation in this view, with each hop
        // logged first.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ErrorController.showMessage("[p5] loading started");

        mCallback.onSuccess(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ErrorController.showMessage("[p5] loading finished");

        // onFailed here marks a finished load, not an error, matching NomadWebChromeClient's use
        // of the same message.
        mCallback.onFailed("loading finished");
    }
}
