/*
 * Checks FilterUtil's predicate helpers on lists of IgnoreDataModel. It covers existence, the
 * first matching object, the match count, a null list and a predicate that throws.
 */
package mars.nomad.com.marsinterface.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.IgnoreDataModel;

/**
 * The list rules that the register screen's ignore list and the main screen's lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterUtilTest {

    private static IgnoreDataModel ignored(String lcId) {
        IgnoreDataModel model = new IgnoreDataModel();
        model.setLc_id(lcId);
        return model;
    }

    @Test
    public void findsTheFirstMatchAndTellsNoMatchApart() {
        // BT02 appears twice so that first match and count differ: the returned object must be
        // index 1, and the count must be 2.
        final List<IgnoreDataModel> list = Arrays.asList(ignored("BT01"), ignored("BT02"), ignored("BT02"));
        // equalsIgnoreCase lets the lowercase "bt02" match the stored "BT02".
        Predicate<IgnoreDataModel> isBt02 = m -> m.getLc_id().equalsIgnoreCase("bt02");

        assertTrue(FilterUtil.isItemExist(list, isBt02));
        assertSame(list.get(1), FilterUtil.isItemExistReturnObj(list, isBt02));
        assertEquals(2, FilterUtil.getCount(list, isBt02));
        assertFalse(FilterUtil.isItemExist(list, m -> m.getLc_id().equals("BT09")));
        // A null list gives null from isItemSelected rather than an exception.
        assertNull(FilterUtil.isItemSelected(null, isBt02));
    }

    @Test
    public void aThrowingPredicateCountsAsNoMatch() {
        // A null lc_id makes the predicate throw a NullPointerException, and isItemExist must
        // answer false instead of passing it on.
        List<IgnoreDataModel> list = new ArrayList<>(Arrays.asList(ignored(null)));
        assertFalse(FilterUtil.isItemExist(list, m -> m.getLc_id().isEmpty()));
    }
}
