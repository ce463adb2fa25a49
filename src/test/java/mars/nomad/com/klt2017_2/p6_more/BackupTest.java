/*
 * Drives the backup screen end to end. openBackupWithDevices seeds the test server with devices,
 * logs in so they are downloaded, and walks Main, then More, then Backup. sharedFile then pulls
 * the written file out of the share-chooser intent that the backup started. The TXT case checks
 * the device JSON and the success toast. The CSV case first checks that saving with no format
 * chosen only toasts, then reads the file past its three-byte UTF-8 byte order mark with opencsv.
 */
package mars.nomad.com.klt2017_2.p6_more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Util.NSDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Backing up the local device data from More as TXT (Gson) or CSV (opencsv). */
public class BackupTest extends AppTestBase {

    /** Registers one device per status with the server; the login then downloads them. */
    private ActivityKltBackup openBackupWithDevices(String... statuses) throws Exception {
        // Builds the JSON array by hand: index 0 opens it with '[', every later device is prefixed
        // with ',', and the closing ']' is added at registration. The lcId ends in the index, so
        // two statuses give ids ending 00 and 01. Each device is stamped with the current time in
        // NSDate's default format.
        StringBuilder devices = new StringBuilder();
        for (int i = 0; i < statuses.length; i++) {
            devices.append(i == 0 ? "[" : ",").append("{\"lcId\":\"D0:00:00:00:00:0").append(i)
                    .append("\",\"name\":\"Pump ").append(i).append("\",\"status\":\"").append(statuses[i])
                    .append("\",\"type\":4,\"term\":6,\"remain\":80,\"refreshDate\":\"")
                    .append(NSDate.dateFormatDefault.format(new Date())).append("\"}");
        }
        // The devices must be on the server before the login, since the login is what downloads
        // them; execute() runs the Retrofit call synchronously, so registration is finished when
        // login starts.
        RetrofitSender.getEndPointsKLT().register(ADMIN_ID, devices + "]").execute();
        ActivityMain main = (ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true);
        // Settings leads to More and More's backup row leads to the backup screen; follow is
        // handed the current screen and the class expected next.
        main.findViewById(R.id.buttonSetting).performClick();
        ActivityKltMore more = follow(main, ActivityKltMore.class);
        more.findViewById(R.id.linearLayoutBackup).performClick();
        return follow(more, ActivityKltBackup.class);
    }

    /** The file that the backup handed to the share chooser. */
    private static File sharedFile(ActivityKltBackup backup) {
        // getNextStartedActivity takes the next started intent off Robolectric's queue, so a
        // second call in the same test would see a later intent, not this one.
        Intent chooser = shadowOf(backup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent is wrapped inside the chooser as EXTRA_INTENT. Its EXTRA_STREAM
        // list is read, and only the first URI is turned into a File through its path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        return new File(files.get(0).getPath());
    }

    @Test
    public void aTxtBackupWritesTheDevicesAsJsonAndHandsTheFileToTheShareChooser() throws Exception {
        ActivityKltBackup backup = openBackupWithDevices("B");
        // A format must be selected before save; the CSV test shows that save with none selected
        // writes nothing.
        backup.findViewById(R.id.linearLayoutSaveAsText).performClick();
        backup.findViewById(R.id.buttonDoSave).performClick();

        File file = sharedFile(backup);
        assertTrue(file.getName().endsWith(".txt"));
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The check is loose: the text must open as an array of objects and contain the lcId the
        // helper built for index 0.
        assertTrue(json, json.startsWith("[{") && json.contains("\"lcId\":\"D0:00:00:00:00:00\""));
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP6_backup_success(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCsvBackupStartsWithAByteOrderMarkAndTellsTheStatusInWordsButNoTypeExportsNothing() throws Exception {
        // Two devices give a CSV of one header row plus two device rows, hence the three rows
        // expected below.
        ActivityKltBackup backup = openBackupWithDevices("Q", "X");
        // Save is pressed before any format is chosen: it must show the no-type toast, and no
        // activity may be started.
        backup.findViewById(R.id.buttonDoSave).performClick();
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP6_backup_no_type_selected(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(backup).getNextStartedActivity());

        backup.findViewById(R.id.linearLayoutSaveAsCsv).performClick();
        backup.findViewById(R.id.buttonDoSave).performClick();
        List<String[]> rows;
        try (FileInputStream in = new FileInputStream(sharedFile(backup))) {
            // readNBytes consumes exactly the three byte-order-mark bytes, so the CSVReader sees
            // only the text after them.
            assertArrayEquals(new byte[]{(byte) 0xef, (byte) 0xbb, (byte) 0xbf}, in.readNBytes(3));
            rows = new CSVReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readAll();
        }
        assertEquals(3, rows.size());
        // Column 5 holds the status: the header has the localized state label, status Q is written
        // as the word Empty, and the unknown X passes through unchanged.
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP0329_state(), rows.get(0)[5]);
        assertEquals("Empty", rows.get(1)[5]);
        assertEquals("X", rows.get(2)[5]);
    }
}
