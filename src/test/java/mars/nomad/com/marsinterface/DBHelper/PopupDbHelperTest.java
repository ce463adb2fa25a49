/*
 * Checks that a popup marked "never show again" stays hidden after the server sends it again with
 * new content. Popups arrive as a JSON list parsed with Gson and pass through PopupDbHelper's
 * singleton, which stores them with LitePal.
 */
package mars.nomad.com.marsinterface.DBHelper;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PopupDbHelperTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * The TypeToken keeps the generic List element type, so Gson builds PopupDataModel items.
     */
    private static List<PopupDataModel> fromServer(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PopupDataModel>>() {}.getType());
    }

    @Test
    public void neverShowAgainOutlivesServerUpdateOfThePopup() {
        PopupDbHelper db = PopupDbHelper.getInstance();
        db.updatePopupDB(fromServer("[{\"pn_seq\":1,\"type\":1,\"title\":\"A\"},{\"pn_seq\":2,\"type\":2,\"title\":\"B\"}]"));
        db.neverShowAgain(1);
        // The second update carries only pn_seq 1 with a new title. pn_seq 2 is missing from it,
        // yet the count of 2 below shows it is still stored.
        db.updatePopupDB(fromServer("[{\"pn_seq\":1,\"type\":1,\"title\":\"A2\"}]"));

        List<PopupDataModel> all = db.getAll();
        assertEquals(2, all.size());
        assertEquals("A2", all.get(0).getTitle());
        // Of the two stored popups only pn_seq 2 is showable, because pn_seq 1 kept its flag
        // through the update.
        List<PopupDataModel> showable = db.getShowablePopup();
        assertEquals(1, showable.size());
        assertEquals(2, showable.get(0).getPn_seq());
    }
}
