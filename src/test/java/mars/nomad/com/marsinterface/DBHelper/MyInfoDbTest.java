/*
 * Checks that saving the user record twice keeps a single row and copies its auto_order onto each
 * stored KLT device as auto_order_term. Runs LitePal on Robolectric's application, which is
 * initialised before each test.
 */
package mars.nomad.com.marsinterface.DBHelper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyInfoDbTest {

    @Before
    public void setUp() {
        // LitePal must have the application context before any save or find runs.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static MyDbModel user(int autoOrder) {
        MyDbModel me = new MyDbModel();
        me.setUserId("user1");
        me.setAuto_order(autoOrder);
        return me;
    }

    @Test
    public void changedAutoOrderIsSetOnEveryDevice() {
        // Two devices are stored first so that the later saves have device rows to update.
        for (String lcId : new String[]{"BT0001", "BT0002"}) {
            KltDeviceDataModel device = new KltDeviceDataModel();
            device.setLcId(lcId);
            device.save();
        }
        MyInfoDb.getInstance().saveMe(user(0));
        // The second save with 7 replaces the first with 0. One MyDbModel row remains, and both
        // devices then read 7.
        MyInfoDb.getInstance().saveMe(user(7));

        assertEquals(1, DataSupport.findAll(MyDbModel.class).size());
        assertEquals(7, MyInfoDb.getInstance().getMe().getAuto_order());
        List<KltDeviceDataModel> devices = DataSupport.findAll(KltDeviceDataModel.class);
        assertEquals(2, devices.size());
        assertEquals(7, devices.get(0).getAuto_order_term());
        assertEquals(7, devices.get(1).getAuto_order_term());
    }
}
