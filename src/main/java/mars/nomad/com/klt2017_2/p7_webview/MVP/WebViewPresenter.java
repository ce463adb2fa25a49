package mars.nomad.com.klt2017_2.p7_webview.MVP;

import android.os.Bundle;

import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * Works out the addresses ActivityWebView loads.
 */
public class WebViewPresenter {

    /**
     * The key ActivityManager.goActivityWebView puts the address under.
     */
    public static final String EXTRA_URL = "com.nomad.SJH.p5.url";

    /**
     * Stays false: ActivityWebView sets a plain WebViewClient that reports no page loads, so its
     * stop/reload control always reloads.
     */
    private boolean mLoading = false;

    public String getTargetUrl(Bundle extras) {
        try {
            return getFormattedUrl(extras.getString(EXTRA_URL));
        } catch (Exception e) {
            ErrorController.showError(e);
            return "";
        }
    }

    /**
     * An address typed without a scheme, e.g. "example.com", gets "http://" in front.
     */
    public String getFormattedUrl(String url) {
        try {
            String trimmed = url.trim();
            if (trimmed.contains("://")) {
                return trimmed;
            }
            return "http://" + trimmed;
        } catch (Exception e) {
            ErrorController.showError(e);
            return url;
        }
    }

    public boolean isLoading() {
        return mLoading;
    }
}
