/*
 * Seeds the test server's popup list before each test with one popup of each type, then checks how
 * the main screen shows them after login. Type 1 shows a title and message, type 2 adds a link
 * button that opens the common web view, and type 3 loads an event page chosen by its seq. shown
 * searches every dialog shown so far, so the order in which the popups appear does not matter.
 */
package mars.nomad.com.klt2017_2.p9_popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p15_webView.ActivityCommonWebView;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start-up popups of /api/appdata on the main screen: plain (1), link (2) and web page (3). */
public class PopupTest extends AppTestBase {

    /**
     * Built per test in serverHasPopups from the running server's URL.
     */
    private String mLink;

    @Before
    public void serverHasPopups() throws Exception {
        mLink = mServer.getUrl() + "/m/notice_list";
        // seq and type are set equal here; only the link popup gets a link and a button name.
        mServer.add("popups", popup(1, 1, "Welcome", null, null));
        mServer.add("popups", popup(2, 2, "Notices", mLink, "Read"));
        mServer.add("popups", popup(3, 3, "Event", null, null));
    }

    @Test
    public void thePopupsShowTheirTextsAndTheLinkOpensItsPage() {
        ActivityMain main = (ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true);
        Dialog plain = shown(DialogPopup.class), link = shown(DialogPopupLink.class);
        assertEquals("Welcome", text(plain.findViewById(R.id.textViewTitle)));
        assertEquals("Welcome text", text(plain.findViewById(R.id.textViewMessage)));
        assertEquals("Read", text(link.findViewById(R.id.buttonLinkPopup)));
        // The link popup hides its cancel button.
        assertEquals(View.GONE, link.findViewById(R.id.buttonCancel).getVisibility());
        WebView page = shown(DialogPopupWebView.class).findViewById(R.id.webView);
        // The web popup's page is the event notice chosen by seq 3.
        assertEquals(mServer.getUrl() + "/m/event_notice?seq=3", shadowOf(page).getLastLoadedUrl());

        link.findViewById(R.id.buttonLinkPopup).performClick();
        ActivityCommonWebView web = follow(main, ActivityCommonWebView.class);
        assertEquals("Notices", text(web.findViewById(R.id.textViewTitle)));
        assertEquals(mLink, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aPopupShowsAgainAtTheNextStartUnlessItsCloseRecordedIt() {
        loginFromStart(ADMIN_ID, ADMIN_PW, true);
        // Cancel on the plain popup, and no-show followed by close on the web popup, both record a
        // close; the link popup is left untouched.
        shown(DialogPopup.class).findViewById(R.id.buttonCancel).performClick();
        Dialog web = shown(DialogPopupWebView.class);
        web.findViewById(R.id.linearLayoutNoShow).performClick();
        web.findViewById(R.id.linearLayoutClose).performClick();
        // Counting the dialogs before the relaunch lets the check look only at those from the new
        // start: exactly one, the untouched link popup.
        int before = ShadowDialog.getShownDialogs().size();

        follow(launch(), ActivityMain.class);
        List<Dialog> again = ShadowDialog.getShownDialogs();
        assertEquals(before + 1, again.size());
        assertTrue(again.get(before) instanceof DialogPopupLink);
    }

    /**
     * Returns the first shown dialog of the type; if there is none it throws an AssertionError
     * naming the type.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) return dialog;
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * link and button are null for popups without them; the message is always the title plus "
     * text", so "Welcome" gives "Welcome text".
     */
    private static Map<String, Object> popup(int seq, int type, String title, String link, String button) {
        Map<String, Object> popup = new HashMap<>();
        popup.put("pn_seq", seq);
        popup.put("type", type);
        popup.put("title", title);
        popup.put("message", title + " text");
        popup.put("link", link);
        popup.put("btn_name", button);
        return popup;
    }
}
