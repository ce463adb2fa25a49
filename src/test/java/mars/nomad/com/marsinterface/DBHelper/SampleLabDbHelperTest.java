/*
 * Checks three SampleLab stores. The hunted item list keeps each item once, today's key list takes
 * only places of adv_type 2, and the selected hunted item holds only the last place given. Every
 * assert reads back through SampleLabDbHelper or LitePal's DataSupport.
 */
package mars.nomad.com.marsinterface.DBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mars.nomad.com.marsinterface.DataModel.SampleLab.SLHuntedItemDataModel;
import mars.nomad.com.marsinterface.DataModel.SampleLab.SLPlaceDataModel;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleLabDbHelperTest {

    /**
     * Every place sits at latitude 37.5 and longitude 127.0; only the name and adv_type vary.
     */
    private static SLPlaceDataModel place(String name, int advType) {
        SLPlaceDataModel place = new SLPlaceDataModel(37.5, 127.0);
        place.setAdv_name(name);
        place.setAdv_type(advType);
        return place;
    }

    @Test
    public void huntedItemsStayUniqueAndTodaysKeysAndTheSelectionAreKept() {
        assertTrue(SampleLabDbHelper.insertHuntedItem(5));
        // Inserting 5 a second time still returns true, yet leaves only one row.
        assertTrue(SampleLabDbHelper.insertHuntedItem(5));
        assertTrue(SampleLabDbHelper.isInsideHuntedList(5));
        assertEquals(1, DataSupport.findAll(SLHuntedItemDataModel.class).size());

        SampleLabDbHelper.insertTodayKeyList(place("key place", 2));
        // A place of adv_type 1 is not added, so the list stays at one entry.
        SampleLabDbHelper.insertTodayKeyList(place("ad place", 1));
        assertEquals(1, SampleLabDbHelper.getTodayKeyList().size());
        assertEquals("key place", SampleLabDbHelper.getTodayKeyList().get(0).getAdv_name());
        // The latitude given to the constructor comes back through getP_latitute, and a delta of 0
        // demands an exact match.
        assertEquals(37.5, SampleLabDbHelper.getTodayKeyList().get(0).getP_latitute(), 0);

        SampleLabDbHelper.insertSeletedHunteditem(place("first", 2));
        // The second selection replaces the first rather than adding to it.
        SampleLabDbHelper.insertSeletedHunteditem(place("second", 2));
        assertEquals(1, SampleLabDbHelper.getSeletedHuntedItem().size());
        assertEquals("second", SampleLabDbHelper.getSeletedHuntedItem().get(0).getAdv_name());
    }
}
