/*
 * Forwards page load progress to one callback: values below 100 go to onSuccess, and completion is
 * signalled through onFailed with a fixed message. The callback is public and is never
 * null-checked, so it must be set before pages load.
 */
package mars.nomad.com.klt2017_2.p7_webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import mars.nomad.com.marsinterface.Callback.CommonCallback;

public class NomadWebChromeClient extends WebChromeClient {

    public CommonCallback.SingleObjectCallback<Integer> mCallback;

    public NomadWebChromeClient(CommonCallback.SingleObjectCallback<Integer> callback){
        mCallback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Progress runs from 0 to 100, so for example 45 goes to onSuccess and 100 goes to
        // onFailed("loading finished").
        if (newProgress < 100) {
            mCallback.onSuccess(newProgress);
        } else {
            mCallback.onFailed("loading finished");
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

}
