/*
 * Walks the More screen's features from the app launch: labels and row visibility for logged-in
 * and logged-out users, the not-received-days picker, language switching, manuals, notice and QnA
 * pages, the version screen and logout. openMore logs in and keeps the main activity in mMain, so
 * a later step can feed More's result back to it. text and visibility read views by id. Server
 * effects are checked through mServer, and background work is awaited with waitFor.
 */
package mars.nomad.com.klt2017_2.p6_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.github.barteksc.pdfviewer.PDFView;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.klt2017_2.p30_pdf.ActivityPdfViewerAsset;
import mars.nomad.com.klt2017_2.p7_webview.ActivityWebView;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsKorean;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Language.BaseLanguage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The More screen's jobs, from the app's start: log in, main screen, the settings button. */
public class MoreTest extends AppTestBase {

    /**
     * Set only by openMore; in tests that never call it, it stays null.
     */
    private ActivityMain mMain;

    private ActivityKltMore openMore() {
        mMain = (ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true);
        mMain.findViewById(R.id.buttonSetting).performClick();
        return follow(mMain, ActivityKltMore.class);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void moreShowsItsLabelsTheLoggedInUserAndKeepsShareAndOrderRowsHidden() {
        ActivityKltMore more = openMore();
        BaseLanguage texts = NsLanguageWrapper.getInstance().getStringSet();

        assertEquals(texts.getP6_more_title(), text(more, R.id.textViewTitle));
        assertEquals(texts.getP6_more_logout(), text(more, R.id.textViewLogout));
        assertEquals(ADMIN_ID, text(more, R.id.textViewUserId));
        assertEquals("Demo Admin", text(more, R.id.textViewUserName));
        assertEquals(View.VISIBLE, visibility(more, R.id.linearLayoutLoginUser));
        assertEquals(View.GONE, visibility(more, R.id.linearLayoutNonLoginUser));
        // Share, order and order history stay gone even for a logged-in admin.
        for (int row : new int[]{R.id.linearLayoutShare, R.id.linearLayoutOrder, R.id.linearLayoutOrderHistory}) {
            assertEquals(View.GONE, visibility(more, row));
        }
    }

    @Test
    public void theLoginRowOfALoggedOutMoreLogsInAndOpensTheMainScreen() {
        ActivityLogin start = follow(launch(), ActivityLogin.class);
        // Opening More straight from the login screen, without logging in, gives the logged-out
        // layout.
        ActivityManager.goActivityMore(start);
        ActivityKltMore more = follow(start, ActivityKltMore.class);
        assertEquals(View.VISIBLE, visibility(more, R.id.linearLayoutNonLoginUser));
        assertEquals(View.GONE, visibility(more, R.id.linearLayoutLoginUser));

        more.findViewById(R.id.linearLayoutNonLoginUser).performClick();
        ActivityLogin login = follow(more, ActivityLogin.class);
        ((EditText) login.findViewById(R.id.editTextId)).setText(ADMIN_ID);
        ((EditText) login.findViewById(R.id.editTextPw)).setText(ADMIN_PW);
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor("the login to close", login::isFinishing);
        // After a successful login, the login screen reports RESULT_OK to its caller and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Robolectric does not deliver activity results by itself, so the result is fed to More by
        // hand; More must then start the main screen and finish.
        shadowOf(more).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        follow(more, ActivityMain.class);
        assertTrue(more.isFinishing());
    }

    @Test
    public void aLoggedOutMoreOpensQnaAndLogsOutWithoutAUser() {
        ActivityLogin start = follow(launch(), ActivityLogin.class);
        ActivityManager.goActivityMore(start);
        ActivityKltMore more = follow(start, ActivityKltMore.class);
        more.findViewById(R.id.linearLayoutQnA).performClick();
        ActivityWebView qna = follow(more, ActivityWebView.class);
        // With no user the userId parameter is empty; lang is US, the saved language in this
        // setup.
        assertEquals(mServer.getUrl() + "/m/qna_answer?userId=&lang=US",
                shadowOf((WebView) qna.findViewById(R.id.webView)).getLastLoadedUrl());

        // Logout is offered even without a user, and confirming it still closes More.
        more.findViewById(R.id.linearLayoutLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("More to close", more::isFinishing);
    }

    @Test
    public void notReceivedDaysArePickedFromOneToThirtyAndKept() {
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutUnreceivedDevice).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewItems);
        // The picker offers 30 rows, one for each day from 1 to 30.
        assertEquals(30, list.getAdapter().getItemCount());

        // Picking 7 saves it in MyInfo and shows it with the localized day unit.
        pickInDialog("7");

        assertEquals(7, MyInfo.getUnReceivedDeviceValue(more));
        assertEquals("7 " + NsLanguageWrapper.getInstance().getStringSet().getP6_more_date(),
                text(more, R.id.textViewUnreceivedDeviceValue));
    }

    @Test
    public void aLanguageIsPreviewedThenAppliedOnTheServerAndOnMore() {
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutChangeLanguage).performClick();
        ActivityLangSelect select = follow(more, ActivityLangSelect.class);

        // Tapping Korean only previews it: the select screen's title switches to Korean while the
        // saved language stays US.
        select.findViewById(R.id.relativeLayoutKorean).performClick();
        assertEquals(new NsKorean().getP6_more_change_lang(), text(select, R.id.textViewTitle));
        assertEquals("US", MyInfo.getSavedLanguage(select));

        // Apply sends KR to the server and then saves it locally.
        select.findViewById(R.id.buttonApply).performClick();
        waitFor("the language on the server", () -> mServer.lastRequest("PUT /api/user/language") != null);
        assertEquals("KR", mServer.lastRequest("PUT /api/user/language").get("language"));
        assertEquals("KR", MyInfo.getSavedLanguage(select));

        // Pausing and resuming More by hand makes it reload its labels, which are now Korean.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(more);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(more);
        assertEquals(new NsKorean().getP6_more_title(), text(more, R.id.textViewTitle));
    }

    @Test
    public void theDeviceManualAndAnAppManualOpenTheirAssetPdfs() {
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutDeviceManual).performClick();
        ActivityPdfViewerAsset device = follow(more, ActivityPdfViewerAsset.class);
        // The device manual opens a fixed asset name; a PDFView with one child means the document
        // rendered.
        assertEquals("bt_user_manual.pdf", device.getIntent().getStringExtra("FILE_PATH"));
        assertEquals(1, ((PDFView) device.findViewById(R.id.pdfView)).getChildCount());

        more.findViewById(R.id.linearLayoutAppManual).performClick();
        ActivityKltManualLangSelect langs = follow(more, ActivityKltManualLangSelect.class);
        // Choosing Deutsch lists the German manuals. The rows bind after layout, hence the wait,
        // and the first row opens general_guidance_de.pdf.
        langs.findViewById(R.id.relativeLayoutDeutsh).performClick();
        ActivityKltManualList list = follow(langs, ActivityKltManualList.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the manual rows", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.linearLayoutCell).performClick();
        ActivityPdfViewerAsset manual = follow(list, ActivityPdfViewerAsset.class);
        assertEquals("general_guidance_de.pdf", manual.getIntent().getStringExtra("FILE_PATH"));
        assertEquals(1, ((PDFView) manual.findViewById(R.id.pdfView)).getChildCount());
    }

    @Test
    public void noticesAndQnaOpenTheServerPages() {
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutNotice).performClick();
        ActivityWebView notices = follow(more, ActivityWebView.class);
        // Notices open a fixed server page; QnA adds the logged-in user id and the language.
        assertEquals(mServer.getUrl() + "/m/notice_list",
                shadowOf((WebView) notices.findViewById(R.id.webView)).getLastLoadedUrl());

        more.findViewById(R.id.linearLayoutQnA).performClick();
        ActivityWebView qna = follow(more, ActivityWebView.class);
        assertEquals(mServer.getUrl() + "/m/qna_answer?userId=" + ADMIN_ID + "&lang=US",
                shadowOf((WebView) qna.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aNewerStoreVersionShowsTheBadgeAndTheUpdateButtonAndTheServerSwitchRefusesAWrongPassword() {
        // The store's 1.10.0 must count as newer than the app's 1.4.3. That needs a per-part
        // numeric comparison (10 is greater than 4), where a plain string comparison would rank
        // 1.10.0 lower.
        mServer.setStoreVersion("mars.nomad.com.klt2017_2", "1.10.0");
        ActivityKltMore more = openMore();
        waitFor("the new version badge", () -> visibility(more, R.id.imageViewNewVersionBadge) == View.VISIBLE);

        more.findViewById(R.id.linearLayoutVersion).performClick();
        ActivityVersionInfo version = follow(more, ActivityVersionInfo.class);
        assertTrue(text(version, R.id.textViewVersion).endsWith(" : 1.4.3"));
        waitFor("the update button", () -> visibility(version, R.id.buttonNewVersion) == View.VISIBLE);
        assertEquals(View.GONE, visibility(version, R.id.buttonOldVersion));
        version.findViewById(R.id.buttonNewVersion).performClick();
        // The update button opens the Play market URI for the app's package.
        Intent market = shadowOf(version).getNextStartedActivity();
        assertEquals("market://details?id=mars.nomad.com.klt2017_2", market.getDataString());
        // with no store app on the phone the user is told so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw when no activity resolves the market
        // intent, and the app answers with a fixed Korean toast.
        version.findViewById(R.id.buttonNewVersion).performClick();
        assertEquals("정식 출시 안됨. 정식 출시 후 동작합니다.", ShadowToast.getTextOfLatestToast());

        // Three taps on the version image open a password dialog for switching servers.
        for (int i = 0; i < 3; i++) {
            version.findViewById(R.id.imageViewVersion).performClick();
        }
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        EditText password = ask.findViewById(R.id.editTextInput);
        // The input masks what is typed, as a password field.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        password.setText("not-the-password");
        ask.findViewById(R.id.buttonConfirm).performClick();
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP6_more_secret_wrong_pw(), ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the same dialog open, and the base URL still points at the test
        // server.
        assertEquals(ask, ShadowDialog.getLatestDialog());
        assertEquals(mServer.getUrl(), RetrofitSender.KLT_BASE_URL);
    }

    @Test
    public void logoutUpdatesTheServerWipesLocalDataAndReturnsToTheLoginScreen() {
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor("More to close", more::isFinishing);
        // Logout sends a user update for the admin with osType android, then clears local data:
        // both the stored user and all devices are gone.
        assertEquals(ADMIN_ID, mServer.lastRequest("PUT /api/user/update").get("userId"));
        assertEquals("android", mServer.lastRequest("PUT /api/user/update").get("osType"));
        assertNull(MyInfoDb.getInstance().getMe());
        assertTrue(KltDbHelper.getInstance().getAll().isEmpty());

        // More's result is passed back to the main screen, which must then open login and finish.
        shadowOf(mMain).receiveResult(more.getIntent(), shadowOf(more).getResultCode(), null);
        follow(mMain, ActivityLogin.class);
        assertTrue(mMain.isFinishing());
    }
}
