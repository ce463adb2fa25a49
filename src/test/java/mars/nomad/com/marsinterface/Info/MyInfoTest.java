/*
 * Checks that the last update time starts at 0, keeps the later of two writes, and still reads
 * 2000 after LitePal is initialised again on the same context.
 */
package mars.nomad.com.marsinterface.Info;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    @Test
    public void lastUpdateTimeSurvivesReopeningTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        LitePal.initialize(context);
        assertEquals(0, MyInfo.getLastUpdateTime(context));
        MyInfo.setLastUpdateTime(context, 1000L);
        MyInfo.setLastUpdateTime(context, 2000L);

        // Initialising again stands for reopening the database, so the read after it shows what
        // was stored.
        LitePal.initialize(context);
        assertEquals(2000L, MyInfo.getLastUpdateTime(context));
    }
}
