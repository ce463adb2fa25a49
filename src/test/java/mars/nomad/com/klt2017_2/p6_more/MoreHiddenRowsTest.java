/*
 * Exercises the More rows that setUI hides by clicking them directly, which View.performClick
 * allows regardless of visibility. The rows cover sharing local data with another account,
 * ordering pouches and paging the order history. Each test logs in through openMore and then reads
 * what reached the test server with mServer.lastRequest, keyed by method and path.
 */
package mars.nomad.com.klt2017_2.p6_more;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Map;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.klt2017_2.p8_order.ActivityKltOrder;
import mars.nomad.com.klt2017_2.p8_order.ActivityOrderHistory;
import mars.nomad.com.marsinterface.DataModel.Klt.KltShareWrapper;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Util.Sha256Enc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** More's rows that setUI keeps hidden (share, order, order history), clicked as the row would be. */
public class MoreHiddenRowsTest extends AppTestBase {

    private ActivityKltMore openMore() {
        ActivityMain main = (ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true);
        main.findViewById(R.id.buttonSetting).performClick();
        return follow(main, ActivityKltMore.class);
    }

    @Test
    public void theShareRowSendsTheLocalDevicesAndGroupsToAnotherAccount() throws Exception {
        // The share target must already exist, so a second account is created through the join
        // endpoint, with a hashed password, before More is opened.
        RetrofitSender.getEndPointsKLT().join("Other Plant", "Korea", "2 Other Street", "other@demo.test",
                Sha256Enc.getHeshKey("other-password-1"), "000", "", "", "US").execute();
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutShare).performClick();
        // The share row asks for the target account's id in an input dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.editTextInput)).setText("other@demo.test");
        ask.findViewById(R.id.buttonConfirm).performClick();

        String success = NsLanguageWrapper.getInstance().getStringSet().getP8_share_request_success();
        // The share is sent in the background, so the test polls for the success toast instead of
        // asserting at once.
        waitFor("the share to be sent", () -> success.equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = mServer.lastRequest("POST /api/user/share");
        assertEquals(ADMIN_ID, sent.get("userId"));
        assertEquals("other@demo.test", sent.get("targetId"));
        assertEquals("Demo Admin", sent.get("userName"));
        // The contents must equal the Gson form of the share object built from the local database,
        // serialized as KltShareWrapper on both sides.
        assertEquals(new Gson().toJson(KltDbHelper.getInstance().getShareObject(), KltShareWrapper.class), sent.get("contents"));
    }

    @Test
    public void theOrderRowSendsTheCountsOfEachPouchSize() {
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutOrder).performClick();
        ActivityKltOrder order = follow(more, ActivityKltOrder.class);
        // Two taps on +60 and one on +240 give the total of 3 shown below.
        order.findViewById(R.id.buttonPlus60).performClick();
        order.findViewById(R.id.buttonPlus60).performClick();
        order.findViewById(R.id.buttonPlus240).performClick();
        assertEquals("3", ((TextView) order.findViewById(R.id.textViewTotal)).getText().toString());

        order.findViewById(R.id.buttonOrder).performClick();
        waitFor("the order screen to close", order::isFinishing);
        Map<String, String> sent = mServer.lastRequest("POST /api/order");
        // In the sent chart the 60 button maps to type 1 with count 2, and the 240 button maps to
        // type 3 with count 1; both fields are sent as strings.
        assertEquals("[{\"type\":\"1\",\"count\":\"2\"},{\"type\":\"3\",\"count\":\"1\"}]", sent.get("chart"));
        assertEquals("1", sent.get("companySeq"));
        assertEquals("sales01", sent.get("managerId"));
    }

    @Test
    public void theOrderHistoryRowLoadsTheNextPageAtTheEndOfTheList() throws Exception {
        // One manual order with 21 chart entries is expected to yield 21 history rows: one more
        // than the first page of 20, so a second page is needed.
        StringBuilder chart = new StringBuilder("[");
        for (int i = 0; i < 21; i++) {
            chart.append(i == 0 ? "" : ",").append("{\"type\":\"1\",\"count\":\"1\"}");
        }
        RetrofitSender.getEndPointsKLT().manualOrder(ADMIN_ID, chart + "]", 1, "sales01").execute();
        ActivityKltMore more = openMore();
        more.findViewById(R.id.linearLayoutOrderHistory).performClick();
        ActivityOrderHistory history = follow(more, ActivityOrderHistory.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);

        // Scrolling to row 19, the last of the first page, must trigger the next request; page 2
        // brings the one remaining row, for a total of 21.
        list.scrollToPosition(19);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        assertEquals("2", mServer.lastRequest("GET /api/order").get("page"));
    }
}
