/*
 * Checks the rules behind More's manuals without logging in. One test checks the manual list
 * shipped for each language code. The other checks how the PDF viewer handles a file it cannot
 * open. Both tests start from the login screen and reach their screens through ActivityManager's
 * navigation helpers.
 */
package mars.nomad.com.klt2017_2.p6_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.klt2017_2.p30_pdf.ActivityPdfViewer;
import mars.nomad.com.klt2017_2.p6_more.Adapter.AdapterKltManualList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The rules behind More's manuals: the list per language and the PDF viewer's errors. */
public class MoreRulesTest extends AppTestBase {

    @Test
    public void eachLanguageListsItsShippedManualsAndAnUnknownCodeNone() throws Exception {
        ActivityLogin start = follow(launch(), ActivityLogin.class);
        // Codes and expected counts pair by index. US lists one manual fewer than the other
        // languages, and the unknown XX gets an empty list rather than an error.
        String[] codes = {"KR", "US", "DE", "ES", "JP", "CN", "FR", "XX"};
        int[] counts = {7, 6, 7, 7, 7, 7, 7, 0};
        for (int i = 0; i < codes.length; i++) {
            ActivityManager.goActivityKltManualList(start, codes[i]);
            ActivityKltManualList list = follow(start, ActivityKltManualList.class);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            List<KltManualDataModel> manuals = ((AdapterKltManualList) rows.getAdapter()).getData();
            assertEquals(codes[i], counts[i], manuals.size());
            // Opening every listed asset proves that each name points at a file shipped in the
            // assets, since AssetManager.open throws when it is missing.
            for (KltManualDataModel manual : manuals) {
                list.getAssets().open(manual.getAssetName()).close();
            }
        }
    }

    @Test
    public void aMissingPdfAndAPasswordProtectedOneReachOnError() throws Exception {
        ActivityLogin start = follow(launch(), ActivityLogin.class);
        ActivityManager.goActivityPdfViewer(start, "/no/such/manual.pdf", "Manual");
        ActivityPdfViewer missing = follow(start, ActivityPdfViewer.class);
        // A PDFView that failed to load has no child views.
        assertEquals(0, ((PDFView) missing.findViewById(R.id.pdfView)).getChildCount());
        // A missing file is only logged, with a FileNotFoundException under the KLT tag; no toast
        // is shown.
        assertTrue(ShadowLog.getLogsForTag("KLT").stream().anyMatch(log -> log.throwable instanceof FileNotFoundException));
        assertNull(ShadowToast.getTextOfLatestToast());

        // PDFBox builds an encrypted PDF in the cache directory, with one blank page, separate
        // owner and user passwords and a 128-bit key, so opening it without a password fails.
        File locked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "locked.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner-secret", "user-secret", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(locked);
        }
        ActivityManager.goActivityPdfViewer(start, locked.getPath(), "Manual");
        ActivityPdfViewer protectedPdf = follow(start, ActivityPdfViewer.class);
        assertEquals(0, ((PDFView) protectedPdf.findViewById(R.id.pdfView)).getChildCount());
        // For the password case the viewer shows this fixed Korean message rather than a string
        // from the language set.
        assertEquals("비밀 번호가 틀렸습니다.", ShadowToast.getTextOfLatestToast());
    }
}
