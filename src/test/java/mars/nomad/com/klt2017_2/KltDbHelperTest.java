/*
 * Exercises KltDbHelper against the LitePal database, feeding it readings the way the scan
 * callback does and naming devices the way the main screen does. Each test clears the helper's and
 * the list worker's static state and saves a plain user, so tests do not share a cached helper.
 * The test registers itself on EventBus to collect the time-update events that saveItem posts.
 * Results of group and share calls are collected through one callback. Expected numbers follow
 * from each type's capacity and daily use: for example, count 100 of 360 at 2 a day gives remain
 * 27 and a stop date 50 days ahead.
 */
package mars.nomad.com.klt2017_2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Thread.UiUpdateThread;
import mars.nomad.com.klt2017_2.Ble.Thread.UpdateDataModel;
import mars.nomad.com.klt2017_2.p2_main.Adapter.AdapterNonGroupList;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.klt2017_2.p2_main.callback.IDbReadCallback;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.ShareDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Event.KltTimeUpdateEvent;
import mars.nomad.com.marsinterface.Language.BaseLanguage;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Util.NSDate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local data rules of KltDbHelper as the scan callback, the main screen, the share import and
 * the backup call them. The user is a plain user (type 1), so the presenter sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KltDbHelperTest {

    /**
     * A refresh date far in the past, used to make a device count as not heard recently, and so as
     * offline or silent.
     */
    private static final String OLD = "2017-01-01 00:00:00";

    private final List<KltTimeUpdateEvent> mTimeEvents = new ArrayList<>();
    /**
     * A failure is stored as an AssertionError, so the equality checks on this list fail and show
     * the helper's message.
     */
    private final List<Object> mResults = new ArrayList<>();
    private final CommonCallback.SingleObjectCallback<Object> mCallback = new CommonCallback.SingleObjectCallback<Object>() {
        @Override
        public void onSuccess(Object o) {
            mResults.add(o);
        }

        @Override
        public void onFailed(String message) {
            mResults.add(new AssertionError(message));
        }
    };

    @Before
    public void setUp() throws Exception {
        // Clearing the singleton makes getInstance build a fresh helper for each test, over the
        // same Robolectric database.
        AppTestBase.resetStatics(KltDbHelper.class);
        AppTestBase.resetStatics(UiUpdateThread.class);
        MyDbModel me = new MyDbModel();
        me.setUserId("user@demo.test");
        me.setUserType(1);
        MyInfoDb.getInstance().saveMe(me);
        // Registration lets the helper's KltTimeUpdateEvent posts reach onTimeUpdate. It is undone
        // in tearDown, because otherwise the default bus would keep delivering to this finished
        // test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTimeUpdate(KltTimeUpdateEvent event) {
        mTimeEvents.add(event);
    }

    private static KltDbHelper db() {
        return KltDbHelper.getInstance();
    }

    /** One advertisement as NsBleScanCallback2 hands it on: running 48 hours, no error time. */
    private static void scan(String lcId, String type, String term, String count, String status) {
        // Error time "0", one fixed address and 48 running hours, so every scanned device gets an
        // install date two days back.
        db().saveItem(lcId, type, term, count, status, "0", "00:11:22:33:44:55", "48");
    }

    /** Names a device (and dates its last signal when refreshDate is given) as the main screen does. */
    private static KltDeviceDataModel name(String lcId, String name, String refreshDate) {
        KltDeviceDataModel device = db().getDeviceById(lcId);
        device.setName(name);
        if (refreshDate != null) {
            device.setRefreshDate(refreshDate);
        }
        // renameItem stores the whole model, so a refresh date set above is stored with the name.
        // The row is then read back to return what was saved.
        db().renameItem(device);
        return db().getDeviceById(lcId);
    }

    private static String day(int fromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, fromToday);
        // Date-only format, matching how install and stop dates are stored.
        return NSDate.dateFormatDate.format(cal.getTime());
    }

    private static List<String> ids(List<KltDeviceDataModel> list) {
        List<String> result = new ArrayList<>();
        for (KltDeviceDataModel item : list) {
            // An unnamed device shows its lcId, so one list can mix named and unnamed rows.
            result.add(item.getName() != null ? item.getName() : item.getLcId());
        }
        return result;
    }

    @Test
    public void aNewDeviceGetsRemainStopAndStartDatesFromItsReading() {
        // Stop date is today plus count divided by daily use: 100 / 2 = 50 days. Remain is count
        // over capacity, truncated: 100 * 100 / 360 = 27.
        scan("BT0001", "4", "6", "100", "B");  // 360 per pouch, 2 a day
        scan("BT0002", "8", "12", "90", "B");  // 180 per pouch, 0.5 a day
        scan("BT0003", "2", "0", "720", "B");  // no term: ends today

        KltDeviceDataModel first = db().getDeviceById("BT0001");
        assertEquals("27", first.getRemain());
        assertEquals(day(50), first.getStopDate());
        assertEquals(day(-2), first.getInstallDate());
        // 90 of 180 is 50, and 90 / 0.5 gives a stop date 180 days ahead.
        assertEquals("50", db().getDeviceById("BT0002").getRemain());
        assertEquals(day(180), db().getDeviceById("BT0002").getStopDate());
        assertEquals("100", db().getDeviceById("BT0003").getRemain());
        assertEquals(day(0), db().getDeviceById("BT0003").getStopDate());
    }

    @Test
    public void aNewCountUpdatesTheSameRowWithNewRemainAndStopDate() {
        scan("BT0001", "4", "6", "100", "B");
        // A second reading of the same id updates its row: 50 gives 13 (50 * 100 / 360, truncated)
        // and 50 / 2 = 25 days.
        scan("BT0001", "4", "6", "50", "B");

        assertEquals(1, db().getAll().size());
        assertEquals("13", db().getDeviceById("BT0001").getRemain());
        assertEquals(day(25), db().getDeviceById("BT0001").getStopDate());
    }

    @Test
    public void aStatusOrTermChangeKeepsRemainAndATermChangeMovesTheStopDate() {
        scan("BT0001", "4", "6", "100", "B");
        scan("BT0001", "4", "6", "100", "E");
        assertEquals("E", db().getDeviceById("BT0001").getStatus());
        // A status change alone posts no time event.
        assertTrue(mTimeEvents.isEmpty());

        scan("BT0001", "4", "3", "100", "E");  // 4 a day
        KltDeviceDataModel device = db().getDeviceById("BT0001");
        assertEquals("3", device.getTerm());
        // Term 3 means 4 a day, so 100 / 4 = 25 days. Remain stays 27 because the count did not
        // change.
        assertEquals(day(25), device.getStopDate());
        assertEquals("27", device.getRemain());
        assertEquals(1, mTimeEvents.size());
        assertEquals("3", mTimeEvents.get(0).month);
    }

    @Test
    public void theSameReadingOnlyRefreshesTheDate() {
        scan("BT0001", "4", "6", "100", "B");
        KltDeviceDataModel device = db().getDeviceById("BT0001");
        device.setRefreshDate(OLD);
        device.setStopDate("2030-01-01");
        // saveItemNoUiChangeEvent stores the OLD date and a far stop date, so the next scan's
        // effect on them can be seen.
        db().saveItemNoUiChangeEvent(device);

        scan("BT0001", "4", "6", "100", "B");
        device = db().getDeviceById("BT0001");
        assertNotEquals(OLD, device.getRefreshDate());
        // An identical reading leaves the stop date alone and only moves the refresh date, which
        // the single event carries.
        assertEquals("2030-01-01", device.getStopDate());
        assertEquals(1, mTimeEvents.size());
        assertEquals(device.getRefreshDate(), mTimeEvents.get(0).time);
    }

    @Test
    public void theMainScreenGetsOnlineUnnamedNamedAndGroupsEachSorted() {
        for (String id : new String[]{"BT0003", "bt0002", "BT0009", "BT0010", "BT0011", "BT0020", "BT0021"}) {
            // Every device starts with a fresh refresh date from its scan, and is therefore online
            // until changed below.
            scan(id, "4", "6", "100", "B");
        }
        KltDeviceDataModel silent = db().getDeviceById("BT0009");
        silent.setRefreshDate(OLD);
        db().saveItemNoUiChangeEvent(silent);
        name("BT0010", "Zeta", null);
        name("BT0011", "alpha", OLD);
        // The grouped devices are named, and one of them is dated OLD, to show that group children
        // are also sorted and can be offline.
        db().createGroup(Arrays.asList(name("BT0020", "b-pump", null), name("BT0021", "A-pump", OLD)),
                "Line B", "1234", "2", mCallback);
        db().createGroup(new ArrayList<KltDeviceDataModel>(), "line a", "1234", "1", mCallback);

        final List<List<?>> lists = new ArrayList<>();
        db().getOnLineDevice(new IDbReadCallback() {
            @Override
            public void onNoGroupDevice(List<KltDeviceDataModel> list) {
                lists.add(list);
            }

            @Override
            public void onNoGroupWithNameDevice(List<KltDeviceDataModel> list) {
                lists.add(list);
            }

            @Override
            public void onGroupList(List<KltGroupDataModel> list) {
                lists.add(list);
            }
        });

        // The casts rely on the helper calling the three callbacks in the order unnamed, named,
        // groups, since each call appends to one list.
        List<KltDeviceDataModel> unnamed = (List<KltDeviceDataModel>) lists.get(0);
        List<KltDeviceDataModel> named = (List<KltDeviceDataModel>) lists.get(1);
        List<KltGroupDataModel> groups = (List<KltGroupDataModel>) lists.get(2);
        // "bt0002" sorts before "BT0003", so the order ignores case. Silent BT0009 is missing, and
        // named and grouped devices are kept out of this list.
        assertEquals(Arrays.asList("bt0002", "BT0003"), ids(unnamed));
        // A named device dated OLD is still listed, only marked offline, unlike the silent unnamed
        // one.
        assertEquals(Arrays.asList("alpha", "Zeta"), ids(named));
        assertFalse(named.get(0).isOnline());
        assertTrue(named.get(1).isOnline());
        // "line a" comes before "Line B" ignoring case, and a group with no devices is still
        // listed, with an empty child list.
        assertEquals("line a", groups.get(0).getGroupName());
        assertTrue(groups.get(0).getChild().isEmpty());
        assertEquals(Arrays.asList("A-pump", "b-pump"), ids(groups.get(1).getChild()));
        assertFalse(groups.get(1).getChild().get(0).isOnline());
    }

    @Test
    public void updatesQueuedBeforeTheListWorkerWaitsAreEachHandedToTheList() throws Exception {
        final List<Object> handed = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the setup ran what earlier tests' screen timers left queued for the main thread
        AppTestBase.resetStatics(UiUpdateThread.class);
        UiUpdateThread worker = UiUpdateThread.getInstance();
        worker.setActivity(activity);
        worker.setAdapterNonGroup(new AdapterNonGroupList(activity, new ArrayList<KltDeviceDataModel>(), (RecyclerViewClickListener<KltDeviceDataModel>) null) {
            @Override
            public void clearAndAdd(List<KltDeviceDataModel> list) {
                handed.add(list);
            }
        });
        // Both updates are queued before start, so the worker must hand on each queued item, not
        // only those arriving while it waits.
        worker.enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
        worker.enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
        worker.start();
        // what other screens of this test run queue goes to another worker from here on
        AppTestBase.resetStatics(UiUpdateThread.class);
        AppTestBase.waitFor("both updates", () -> handed.size() == 2);
        // Stops the worker so that its thread does not outlive the test.
        worker.destroyThread();
    }

    @Test
    public void uploadableAreNamedDevicesHeardAfterTheTime() throws Exception {
        // The comparison is against the parsed time in milliseconds, in the default format's time
        // zone.
        long threshold = NSDate.dateFormatDefault.parse("2020-01-01 00:00:00").getTime();
        for (String id : new String[]{"BT0001", "BT0002", "BT0003", "BT0004"}) {
            scan(id, "4", "6", "100", "B");
        }
        name("BT0001", "now", null);
        name("BT0002", "before", "2019-12-31 23:59:59");
        name("BT0003", "at", "2020-01-01 00:00:00");

        // "before" and "at" are left out, so a device must be heard strictly after the time.
        // Unnamed BT0004 is left out even though it was heard now.
        assertEquals(Arrays.asList("now"), ids(db().getUploadable(threshold)));
    }

    @Test
    public void creatingAGroupTagsItsDevicesAndNamesTheUnnamedOnes() {
        scan("BT0001", "4", "6", "100", "B");
        scan("BT0002", "4", "6", "100", "B");
        name("BT0001", "Pump 1", null);
        for (String id : new String[]{"BT0001", "BT0002"}) {
            KltDeviceDataModel device = db().getDeviceById(id);
            device.setSelected(true);
            db().saveItemNoUiChangeEvent(device);
        }

        // The group is built from the devices flagged as selected, one named and one not.
        db().createGroup(db().getSelectedDevice(), "Line A", "1234", "5", mCallback);

        // The single empty-string success is createGroup's result.
        assertEquals(Arrays.<Object>asList(""), mResults);
        KltGroupDataModel group = db().getAllGroup().get(0);
        assertEquals("user@demo.test", group.getOwnerId());
        assertEquals("5", group.getGroupKey());
        // An unnamed member is given its lcId as its name.
        assertEquals("BT0002", db().getDeviceById("BT0002").getName());
        for (KltDeviceDataModel device : db().getAll()) {
            assertEquals("5", device.getGroupKey());
            assertEquals("Line A", device.getGroupName());
            // Every device is tagged with the group's key and name, and its selection is cleared.
            assertFalse(device.isSelected());
        }
    }

    @Test
    public void releasingAGroupKeepsItAndDeletingRemovesIt() {
        scan("BT0001", "4", "6", "100", "B");
        scan("BT0002", "4", "6", "100", "B");
        db().createGroup(Arrays.asList(name("BT0001", "Pump 1", null)), "Line A", "1234", "1", mCallback);
        db().createGroup(Arrays.asList(name("BT0002", "Pump 2", null)), "Line B", "1234", "2", mCallback);

        db().releaseGroupDevice("1", mCallback);
        // Release clears the device's group key but leaves the group, so two groups remain.
        assertEquals("", db().getDeviceById("BT0001").getGroupKey());
        assertEquals(2, db().getAllGroup().size());

        db().deleteGroup("2", mCallback);
        assertEquals("", db().getDeviceById("BT0002").getGroupKey());
        assertEquals(1, db().getAllGroup().size());
        assertEquals("1", db().getAllGroup().get(0).getGroupKey());
        // Four successes, one each for the two creates, the release and the delete.
        assertEquals(Arrays.<Object>asList("", "", "", ""), mResults);
    }

    @Test
    public void aReceivedShareUpdatesByKeyAndAddsTheRest() {
        scan("BT0001", "4", "6", "100", "B");
        name("BT0001", "Old", null);
        db().createGroup(new ArrayList<KltDeviceDataModel>(), "Old group", "1234", "7", mCallback);
        // The entries without an lcId or a groupKey are there to show that such entries are
        // skipped.
        String contents = "{\"device\":[{\"lcId\":\"BT0001\",\"name\":\"Pump 1\",\"groupKey\":\"7\",\"type\":\"4\"},"
                + "{\"lcId\":\"BT0005\",\"name\":\"Pump 5\",\"type\":\"2\"},{\"name\":\"no id\"}],"
                + "\"group\":[{\"groupKey\":\"7\",\"groupName\":\"Shared\"},{\"groupKey\":\"8\",\"groupName\":\"New\"},"
                + "{\"groupName\":\"no key\"}]}";
        JsonObject share = new JsonObject();
        share.addProperty("cloud_seq", 3);
        share.addProperty("contents", contents);

        // Gson maps cloud_seq and contents onto ShareDataModel, and the helper parses the contents
        // JSON string itself.
        db().saveShareList(new Gson().fromJson(share, ShareDataModel.class), mCallback);

        // The first success is from createGroup, the second from saveShareList.
        assertEquals(Arrays.<Object>asList("", ""), mResults);
        // BT0001 is updated by its lcId rather than added twice, BT0005 is added, and the entry
        // without an id adds nothing.
        assertEquals(Arrays.asList("Pump 1", "Pump 5"), ids(db().getAll()));
        assertEquals("7", db().getDeviceById("BT0001").getGroupKey());
        List<KltGroupDataModel> groups = db().getAllGroup();
        assertEquals(2, groups.size());
        // Group 7 is renamed in place by its key, group 8 is added, and the group without a key is
        // dropped.
        assertEquals("Shared", groups.get(0).getGroupName());
        assertEquals("New", groups.get(1).getGroupName());
    }

    @Test
    public void theBackupRowsFollowTheHeader() {
        scan("BT0001", "4", "6", "100", "B");
        scan("BT0002", "8", "12", "90", "E");
        db().createGroup(Arrays.asList(name("BT0001", "Pump 1", null)), "Line A", "1234", "1", mCallback);

        List<String[]> rows = db().getAsStringArray();

        BaseLanguage text = NsLanguageWrapper.getInstance().getStringSet();
        // One header row followed by one row per device, in lcId order here.
        assertEquals(3, rows.size());
        assertEquals(11, rows.get(0).length);
        assertEquals(text.getP0329_group_name(), rows.get(0)[0]);
        assertEquals(text.getP0329_end_date(), rows.get(0)[10]);
        KltDeviceDataModel pump = db().getDeviceById("BT0001");
        // Remain is shown with a percent sign, and status B shows as "Normal".
        assertArrayEquals(new String[]{"Line A", "BT0001", "Pump 1", "1", "120", "Normal", pump.getRefreshDate(),
                day(-2), "6", "27%", day(50)}, rows.get(1));
        // A device outside any group has a null first column.
        assertNull(rows.get(2)[0]);
        assertEquals("60", rows.get(2)[4]);
        assertEquals("Overload", rows.get(2)[5]);
        assertEquals("50%", rows.get(2)[9]);
    }

    @Test
    public void theDataOutlivesAFreshHelperOnTheSameDatabase() throws Exception {
        scan("BT0001", "4", "6", "100", "B");
        db().createGroup(Arrays.asList(name("BT0001", "Pump 1", null)), "Line A", "1234", "1", mCallback);

        // With the cached helper gone, the values below can only come from what was written to the
        // database.
        AppTestBase.resetStatics(KltDbHelper.class);
        // LitePal is initialized again for the new helper, much as at application start.
        LitePal.initialize(RuntimeEnvironment.getApplication());

        assertEquals("Pump 1", db().getDeviceById("BT0001").getName());
        assertEquals("27", db().getDeviceById("BT0001").getRemain());
        assertEquals("Line A", db().getAllGroup().get(0).getGroupName());
    }
}
