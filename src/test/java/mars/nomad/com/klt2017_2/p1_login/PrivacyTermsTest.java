/*
 * Follows the privacy link from the login screen through the language picker to the web view. It
 * checks both titles, the URL built from the stub server's address and the chosen language, and
 * that the server answers that URL with HTTP 200 over a real connection.
 */
package mars.nomad.com.klt2017_2.p1_login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p6_more.ActivityKltManualLangSelect;
import mars.nomad.com.klt2017_2.p7_webview.ActivityWebView;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

import org.junit.Test;

public class PrivacyTermsTest extends AppTestBase {

    @Test
    public void thePrivacyTextOpensTheTermsPageInTheChosenLanguage() throws Exception {
        ActivityLogin login = follow(launch(), ActivityLogin.class);
        login.findViewById(R.id.textViewPrivacy).performClick();
        ActivityKltManualLangSelect select = follow(login, ActivityKltManualLangSelect.class);
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP0308_select_lang(),
                ((TextView) select.findViewById(R.id.textViewTitle)).getText().toString());
        select.findViewById(R.id.relativeLayoutEnglish).performClick();
        ActivityWebView web = follow(select, ActivityWebView.class);

        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // Choosing English puts english as the last path segment after the server's
        // /m/terms_personal path.
        assertEquals(mServer.getUrl() + "/m/terms_personal/english", url);
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP0308_privacy_title(),
                ((TextView) web.findViewById(R.id.textViewTitle)).getText().toString());
        // Robolectric's WebView only records the URL, so the page is fetched directly to prove the
        // server serves it.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
