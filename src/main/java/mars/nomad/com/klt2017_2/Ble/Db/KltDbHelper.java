/*
 * Keeps the stored KLT device and group rows (through LitePal's DataSupport) in step with incoming
 * device readings and user actions, and derives schedule fields from the raw values. The
 * string-based saveItem is the path for each reading: it finds the row by lcId, stamps the refresh
 * date, picks an update branch by which value changed, and recomputes install date, stop date and
 * remain percentage through the calculate methods. It then either queues a UiUpdateThread entry or
 * posts a KltTimeUpdateEvent. getOnLineDevice turns all rows into three sorted lists for an
 * IDbReadCallback, and the group methods rewrite groupKey and groupName on device rows before
 * passing them to KltDevicePresenter. Most methods catch exceptions and log them through
 * ErrorController instead of throwing.
 */
package mars.nomad.com.klt2017_2.Ble.Db;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Thread.UiUpdateThread;
import mars.nomad.com.klt2017_2.Ble.Thread.UpdateDataModel;
import mars.nomad.com.klt2017_2.p2_main.KltDeviceMvp.KltDevicePresenter;
import mars.nomad.com.klt2017_2.p2_main.callback.IDbReadCallback;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltShareWrapper;
import mars.nomad.com.marsinterface.DataModel.Klt.ShareDataModel;
import mars.nomad.com.marsinterface.Event.EventPoster;
import mars.nomad.com.marsinterface.Event.KltTimeUpdateEvent;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.NSDate;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.Util.StringChecker;

import org.litepal.crud.DataSupport;

public class KltDbHelper {
    /**
     * Shared instance, created by the first getInstance call and returned by every later one.
     */
    private static KltDbHelper instance;

    /**
     * Creates the instance on first use; every later call returns that same object.
     */
    public static KltDbHelper getInstance() {
        if(instance == null){
            instance = new KltDbHelper();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private KltDbHelper(){
    }

    /**
     * ************************************************************************************************
     * ************************************************************************************************
     * update or save
     * ************************************************************************************************
     * ************************************************************************************************
     */
    public void saveItem(String lcId, String type, String term, String currentDischargeCount,
                         String status, String elapsedTime, String address, String operatingHour){
        // Branches are checked in a fixed order: a changed discharge count wins, then a changed
        // status, then a changed term, else only the dates are refreshed. Only the discharge-count
        // branch and a new insert recompute remain. If a stored count, status or term is null, the
        // equals call throws, the catch below logs it and nothing from this reading is saved.
        try{
            // Only the first row with this lcId is used, even if more exist.
            List<KltDeviceDataModel> list = DataSupport.where("lcId = ?", lcId)
                    .find(KltDeviceDataModel.class);
            //exist already
            if(list != null && list.size() > 0){
                KltDeviceDataModel model = list.get(0);
                // The refresh date is stamped (and the row marked online) before a branch is chosen,
                // so every branch saves it, including the date-only one.
                model.setRefreshDate(NSDate.dateFormatDefault.format(new Date(System.currentTimeMillis())));
                model.setOnline(true);
                //currentDischargeCount is different
                if(!model.getCurrentDischargeCount().equals(currentDischargeCount)){
                    model.setType(type);
                    model.setTerm(term);
                    model.setAddress(address);
                    model.setCurrentDischargeCount(currentDischargeCount);
                    model.setRunningHour(operatingHour);
                    // For example, operatingHour "48" gives an install date two days before now.
                    model.setInstallDate(calculateStartDate(operatingHour));
                    model.setStopDate(calculateEndDate(model));
                    model.setStatus(status);
                    // For example, type "4" and count "90" give 90 / 360 * 100 = 25, which is
                    // stored as "25".
                    model.setRemain(calculatePercentage(model) + "");
                    model.setElaspedTime(elapsedTime);
                    model.save();

                    ErrorController.showMessage("[KitDbHelper] update Item(currentDischargeCount) : " + model.toString());
                    // TYPE.all is used only for a discharge-count change; the other update paths
                    // queue TYPE.insert or no UI entry at all.
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, model));

                }
                //status is different
                else if (!model.getStatus().equals(status)){

                    // Status change keeps the stored discharge count and remain. The term is set
                    // before calculateEndDate runs, so the stop date uses the new term.
                    model.setType(type);
                    model.setAddress(address);
                    model.setTerm(term);
                    model.setStatus(status);
                    model.setElaspedTime(elapsedTime);
                    model.setRunningHour(operatingHour);
                    model.setStopDate(calculateEndDate(model));
                    model.setInstallDate(calculateStartDate(operatingHour));
                    model.save();
                    ErrorController.showMessage("[KitDbHelper] updateItem(status change) : " + model.toString());
                    //update inserted item
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.insert, model));
                } else if(!model.getTerm().equals(term)){
                    // The log is written before the setters, so it shows the stored values. The
                    // term is set before the stop date is recomputed. Besides the UI queue entry,
                    // a KltTimeUpdateEvent carries the new term and the refresh date stamped
                    // above.
                    ErrorController.showMessage("[KitDbHelper] updateItem(term change) : " + model.toString());
                    model.setType(type);
                    model.setAddress(address);
                    model.setElaspedTime(elapsedTime);
                    model.setTerm(term);
                    model.setRunningHour(operatingHour);
                    model.setInstallDate(calculateStartDate(operatingHour));
                    model.setStopDate(calculateEndDate(model));
                    model.save();
                    //update inserted item
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.insert, model));
                    EventPoster.post(new KltTimeUpdateEvent(model.getLcId(), model.getRefreshDate(), model.getTerm()));
                } else{
                    // update only date
                    ErrorController.showMessage("[KitDbHelper] updateItem(only date) : " + model.toString());
                    // Date-only path: stop date, remain, status and term stay as stored, nothing
                    // is queued to UiUpdateThread, and only the time event is posted.
                    model.setType(type);
                    model.setAddress(address);
                    model.setElaspedTime(elapsedTime);
                    model.setRunningHour(operatingHour);
                    model.setInstallDate(calculateStartDate(operatingHour));
                    model.save();
                    EventPoster.post(new KltTimeUpdateEvent(model.getLcId(),
                            model.getRefreshDate(),
                            model.getTerm()));
                }
            }
            //insert new
            else{
                // New row. Its stop date and remain are derived from the values set here, so the
                // setters must run before the calculate calls.
                KltDeviceDataModel model = new KltDeviceDataModel();
                model.setLcId(lcId);
                model.setType(type);
                model.setTerm(term);
                model.setAddress(address);
                model.setCurrentDischargeCount(currentDischargeCount);
                model.setStatus(status);
                model.setElaspedTime(elapsedTime);
                MyInfoDb.getInstance().getMe();
                model.setInstallDate(calculateStartDate(operatingHour));
                model.setStopDate(calculateEndDate(model));
                model.setRefreshDate(NSDate.dateFormatDefault.format(new Date(System.currentTimeMillis())));
                model.setRemain(calculatePercentage(model) + "");
                model.save();
                ErrorController.showMessage("[KitDbHelper] save New Item : " + model.toString());
                //update inserted item
                UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.insert, model));
            }
        }
        catch (Exception e){
            // Database failures and the null comparisons above end here; the reading is dropped
            // after logging.
            ErrorController.showError(e);
        }
    }

    /**
     * Builds the same fields as the insert path of saveItem but neither saves nor queues anything.
     * If a step throws, the partly filled model is still returned.
     */
    public KltDeviceDataModel getItem(String lcId, String type, String term, String currentDischargeCount,
                                      String status, String elapsedTime, String address, String operatingHour){
        KltDeviceDataModel model = new KltDeviceDataModel();
        try{
            model.setLcId(lcId);
            model.setType(type);
            model.setTerm(term);
            model.setAddress(address);
            model.setCurrentDischargeCount(currentDischargeCount);
            model.setStatus(status);
            model.setElaspedTime(elapsedTime);
            MyInfoDb.getInstance().getMe();
            model.setInstallDate(calculateStartDate(operatingHour));
            model.setStopDate(calculateEndDate(model));
            model.setRefreshDate(NSDate.dateFormatDefault.format(new Date(System.currentTimeMillis())));
            model.setRemain(calculatePercentage(model) + "");
            ErrorController.showMessage("[KitDbHelper] return item : " + model.toString());
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return model;
    }


    /**
     * Copies the given item onto the first stored row with its lcId and saves that row. An lcId
     * with no row is ignored, and nothing is inserted.
     */
    public void saveItem(KltDeviceDataModel item){
        try{
            List<KltDeviceDataModel> list = DataSupport.where("lcId = ?", item.getLcId())
                    .find(KltDeviceDataModel.class);
            if(list != null && list.size() > 0){
                list.get(0).copyUpdate(item);
                list.get(0).save();

                // The queued entry carries the passed item, not the stored row that was just
                // saved.
                UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.insert, item));
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Same upsert-by-copy as saveItem(item), but nothing is queued, so the UI is not told.
     */
    public void saveItemNoUiChangeEvent(KltDeviceDataModel item){
        try{
            List<KltDeviceDataModel> list = DataSupport.where("lcId = ?", item.getLcId())
                    .find(KltDeviceDataModel.class);
            if(list != null && list.size() > 0){
                list.get(0).copyUpdate(item);
                list.get(0).save();
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * use when renaming
     * @param item
     */
    public void renameItem(KltDeviceDataModel item){
        // saveOrUpdate writes the item onto rows matching its lcId, or inserts it when none match.
        // The loop then keeps index 0 and deletes the rest. For example, three rows for one lcId
        // leave one row after indices 1 and 2 are deleted.
        try{
            item.saveOrUpdate("lcId = ?", item.getLcId());
            //remove duplicate item
            List<KltDeviceDataModel> list = DataSupport.where("lcId = ?", item.getLcId())
                    .find(KltDeviceDataModel.class);
            for(int i = 0; i < list.size(); i++){
                if(i == 0){
                    continue;
                }
                list.get(i).delete();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
    /**
     * ************************************************************************************************
     * ************************************************************************************************
     * list all table. for DEBUG
     * ************************************************************************************************
     * ************************************************************************************************
     */

    public void listDbTable(){
        // Logs every device row between two banner lines.
        try{
            ErrorController.showMessage("====================[KltDbHelper DB]====================");
            for(KltDeviceDataModel model : DataSupport.findAll(KltDeviceDataModel.class)){
                ErrorController.showMessage(model.toString());
            }
            ErrorController.showMessage("========================================================");
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }



    /**
     * ************************************************************************************************
     * ************************************************************************************************
     * Redundent calculating function
     * ************************************************************************************************
     * ************************************************************************************************
     */

    /**
     * @param operatingHour number of hours the device has been running
     * @return start date, going back operatingHour hours from now
     */
    public String calculateStartDate(String operatingHour) {
        // Subtracts operatingHour hours from now and formats with dateFormatDate. For example,
        // "24" gives yesterday's date. A null or non-numeric value is logged and "" is returned.
        String result = "";
        try{
            int hours = Integer.parseInt(operatingHour);
            Calendar now = Calendar.getInstance();
            now.add(Calendar.HOUR, -hours);
            Date date = now.getTime();
            result = NSDate.dateFormatDate.format(date);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return result;
    }

    /**
     *  int day = (currentCount / dailyCount)
     * @return stop date, day days from now
     */
    public String calculateEndDate(KltDeviceDataModel model) {
        // Day count is the current discharge count divided by the daily rate, cut down to a whole
        // number. For example, type "4" gives 360, term "6" gives 360 / 180 = 2.0 a day, and count
        // "90" gives 45, so the stop date is 45 days from now. A term of 0 (or unparseable) makes
        // the daily rate infinite for a known type, so day becomes 0 and the stop date is today. A
        // parse failure of the count returns "".
        String result = "";
        try{
            int noOfDischarge = getMaxDischargeCount(model.getType());
            int currentCount = Integer.parseInt(model.getCurrentDischargeCount());
            double dailyCount = getDailyDischargeEventCount(noOfDischarge, model.getTerm());
            int day = (int)(currentCount / dailyCount);
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DATE, day);
            Date date = now.getTime();
            result = NSDate.dateFormatDate.format(date);
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }
    /**
     * The term is read as months of 30 days. For example, 720 discharges over term "12" give 720 /
     * 360 = 2.0 a day. An unparseable term is logged and treated as 0.
     */
    public double getDailyDischargeEventCount(int noOfDischarge, String termUnit){
        int term = 0;
        try {
            term = Integer.parseInt(termUnit);
        }catch(Exception e){
            ErrorController.showError(e);
        }
        double result = 0;
        //term is counted in months of 30 days
        result = (double)noOfDischarge / (term * 30.0);
        return result;
    }

    /**
     * Lookup by type string: "8" gives 180, "4" gives 360, "2" gives 720, and any other non-null
     * value gives 1440. For each listed type, type times count equals 1440. Null gives 0.
     */
    public int getMaxDischargeCount(String type){
        int result = 0;
        if(type == null){
            return result;
        }
        if(type.equals("8")){
            result = 180;
        }
        else if (type.equals("4")){
            result = 360;
        }
        else if (type.equals("2")){
            result = 720;
        }
        else{
            result = 1440;
        }
        return result;
    }

    /**
     * Same lookup shape as getMaxDischargeCount, with values 60, 120, 240 and 480, and 0 for null.
     * getAsStringArray uses it for the pouch column.
     */
    public int getMl(String type){
        int result = 0;
        if(type == null){
            return result;
        }
        if(type.equals("8")){
            result = 60;
        }
        else if (type.equals("4")){
            result = 120;
        }
        else if (type.equals("2")){
            result = 240;
        }
        else{
            result = 480;
        }
        return result;
    }

    /**
     * Unlike most methods here, this has no catch, so a query failure reaches the caller.
     */
    public List<KltDeviceDataModel> getAll(){
        return DataSupport.findAll(KltDeviceDataModel.class);
    }

   /**
    * Packs every device and group row into one wrapper. On failure, the wrapper is returned with
    * whatever was set before the error.
    */
   public KltShareWrapper getShareObject(){
       KltShareWrapper result = new KltShareWrapper();
        try{
            result.setDevice(DataSupport.findAll(KltDeviceDataModel.class));
            result.setGroup(DataSupport.findAll(KltGroupDataModel.class));
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return result;
    }
    /**
     * ************************************************************************************************
     * ************************************************************************************************
     * ui related
     * ************************************************************************************************
     * ************************************************************************************************
     */


    public void getOnLineDevice(IDbReadCallback callback){
        // Three output lists. resultGroup holds any device with a group key. resultNoGroup holds
        // unnamed, ungrouped devices seen recently. resultNoGroupWithName holds named, ungrouped
        // devices, whether online or not.
        List<KltDeviceDataModel> resultGroup = new ArrayList<>();
        List<KltDeviceDataModel> resultNoGroup = new ArrayList<>();
        List<KltDeviceDataModel> resultNoGroupWithName = new ArrayList<>();

        // Both queries run outside the try, so a failure here reaches the caller and no callback
        // is made.
        List<KltDeviceDataModel> deviceList = DataSupport.findAll(KltDeviceDataModel.class);
        List<KltGroupDataModel> groupResult = DataSupport.findAll(KltGroupDataModel.class);

        try{
            Date now = new Date(System.currentTimeMillis());
            ErrorController.showMessage("====================================[UI UPDATE]====================================");
            for(final KltDeviceDataModel item : deviceList){
                try{
                    // Defaults to now, so a missing refresh date gives a delta of 0.
                    Date itemDate = new Date(System.currentTimeMillis());


                    if(StringChecker.isStringNotNull(item.getRefreshDate())) {
                        itemDate = NSDate.dateFormatDefault.parse(item.getRefreshDate());
                    }
                    // Age of the last refresh in milliseconds. For example, a refresh 5 seconds
                    // ago gives 5000, which is within the 10000 limit. A named device with no
                    // refresh date gets 0 and counts as online.
                    long delta = now.getTime() - itemDate.getTime();
                    ErrorController.showMessage("id : " + item.getLcId() + ", last update : " + delta);

                    //device without a name
                    if(!StringChecker.isStringNotNull(item.getName())){
                        //shown only when a signal arrived within the last 10 seconds
                        if(item.getRefreshDate() != null && delta <= 10000) {
                            item.setOnline(true);
                            // The online flag is set only on these in-memory objects; no row is
                            // saved in this method.
                            if (StringChecker.isStringNotNull(item.getGroupKey())) {
                                // Each list holds a given lcId at most once, compared without
                                // regard to case.
                                if(!FilterUtil.isItemExist(resultGroup, new Predicate<KltDeviceDataModel>() {
                                    @Override
                                    public boolean apply(KltDeviceDataModel inner) {
                                        if(inner.getLcId().equalsIgnoreCase(item.getLcId())){
                                            return true;
                                        }
                                        return false;
                                    }
                                })){
                                    resultGroup.add(item);
                                }
                            }else {
                                if(!FilterUtil.isItemExist(resultNoGroup, new Predicate<KltDeviceDataModel>() {
                                    @Override
                                    public boolean apply(KltDeviceDataModel inner) {
                                        if(inner.getLcId().equalsIgnoreCase(item.getLcId())){
                                            return true;
                                        }
                                        return false;
                                    }
                                })){
                                    resultNoGroup.add(item);
                                }
                            }
                        }
                    }

                    //device with a name
                    else{
                        //signal received within the last 10 seconds, then online
                        if(delta <= 10000) {

                            item.setOnline(true);

                            if (StringChecker.isStringNotNull(item.getGroupKey())) {
                                if(!FilterUtil.isItemExist(resultGroup, new Predicate<KltDeviceDataModel>() {
                                    @Override
                                    public boolean apply(KltDeviceDataModel inner) {
                                        if(inner.getLcId().equalsIgnoreCase(item.getLcId())){
                                            return true;
                                        }
                                        return false;
                                    }
                                })){
                                    resultGroup.add(item);
                                }
                            }else {
                                if(!FilterUtil.isItemExist(resultNoGroupWithName, new Predicate<KltDeviceDataModel>() {
                                    @Override
                                    public boolean apply(KltDeviceDataModel inner) {
                                        if(inner.getLcId().equalsIgnoreCase(item.getLcId())){
                                            return true;
                                        }
                                        return false;
                                    }
                                })){
                                    // resultNoGroupWithName holds named, ungrouped devices. It is
                                    // passed to onNoGroupWithNameDevice.
                                    resultNoGroupWithName.add(item);
                                }
                            }

                        }else{
                            // A named device older than 10 seconds is still listed, marked
                            // offline. An unnamed one of that age is left out entirely.
                            item.setOnline(false);


                            if (StringChecker.isStringNotNull(item.getGroupKey())) {
                                if(!FilterUtil.isItemExist(resultGroup, new Predicate<KltDeviceDataModel>() {
                                    @Override
                                    public boolean apply(KltDeviceDataModel inner) {
                                        if(inner.getLcId().equalsIgnoreCase(item.getLcId())){
                                            return true;
                                        }
                                        return false;
                                    }
                                })){
                                    resultGroup.add(item);
                                }

                            } else{
                                if(!FilterUtil.isItemExist(resultNoGroupWithName, new Predicate<KltDeviceDataModel>() {
                                    @Override
                                    public boolean apply(KltDeviceDataModel inner) {
                                        if(inner.getLcId().equalsIgnoreCase(item.getLcId())){
                                            return true;
                                        }
                                        return false;
                                    }
                                })){
                                    resultNoGroupWithName.add(item);
                                }
                            }

                        }
                    }


                }catch(Exception e){
                    // A failure on one device, such as an unparseable refresh date, skips only
                    // that device.
                    ErrorController.showError(e);
                }
            }
            ErrorController.showMessage("====================================================================================");
            //reset children of each group
            for(KltGroupDataModel group : groupResult){
                // Children are emptied so each group carries only this pass's devices. A null
                // child list is replaced so that the add and sort below have a list to work on.
                if(group.getChild() != null){
                    group.getChild().clear();
                }else{
                    group.setChild(new ArrayList<KltDeviceDataModel>());
                }
            }
            //add each child item to parents
            for(KltDeviceDataModel item : resultGroup){
                // A device joins the first group with an equal key. A device whose key matches no
                // group appears in no output list.
                for(KltGroupDataModel group : groupResult){
                    if(group.getGroupKey().equals(item.getGroupKey())){
                        group.getChild().add(item);
                        break;
                    }
                }
            }


            /**
             * SORTING
             * 1. no group. id sorting
             * 2. no group but with name .sorting by name
             * 3. group sorting by name
             * 4. for each child in group. sort by name
             */
            Collections.sort(resultNoGroup, new Comparator<KltDeviceDataModel>() {
                @Override
                public int compare(KltDeviceDataModel t1, KltDeviceDataModel t2) {
                    // Unnamed devices are ordered by lcId, ignoring case, because they have no
                    // name to sort by.
                    return t1.getLcId().compareToIgnoreCase(t2.getLcId());
                }
            });

            Collections.sort(resultNoGroupWithName, new Comparator<KltDeviceDataModel>() {
                @Override
                public int compare(KltDeviceDataModel t1, KltDeviceDataModel t2) {
                    // Every entry here came from the named branch, so each has a name to compare.
                    return t1.getName().compareToIgnoreCase(t2.getName());
                }
            });

            Collections.sort(groupResult, new Comparator<KltGroupDataModel>() {
                @Override
                public int compare(KltGroupDataModel t1, KltGroupDataModel t2) {
                    return t1.getGroupName().compareToIgnoreCase(t2.getGroupName());
                }
            });

            for(KltGroupDataModel item : groupResult){
                Collections.sort(item.getChild(), new Comparator<KltDeviceDataModel>() {
                    @Override
                    public int compare(KltDeviceDataModel t1, KltDeviceDataModel t2) {
                        return t1.getName().compareToIgnoreCase(t2.getName());
                    }
                });
            }


            // The three callbacks fire in this order, and only when nothing in the outer try has
            // thrown.
            callback.onNoGroupDevice(resultNoGroup);
            callback.onNoGroupWithNameDevice(resultNoGroupWithName);
            callback.onGroupList(groupResult);
        }catch(Exception e){
            ErrorController.showError(e);
        }

    }

    /**
     * ************************************************************************************************
     * ************************************************************************************************
     * ui table update source calculating method
     * ************************************************************************************************
     * ************************************************************************************************
     */

    public int calculatePercentage(KltDeviceDataModel model){
        // Integer percent of the type's maximum count, rounded down. For example, type "8" and
        // count "45" give 45 / 180 * 100 = 25. A non-numeric count is logged and gives 0.
        int result = 0;
        try{
            int max = getMaxDischargeCount(model.getType());
            int current = Integer.parseInt(model.getCurrentDischargeCount());


            result = (int)(((double)current / (double)max) * 100);
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return result;
    }



    /**
     * ************************************************************************************************
     * ************************************************************************************************
     * select group function
     * ************************************************************************************************
     * ************************************************************************************************
     */

    public void clearSelection(){
        // Clears the selected flag on every device row, then every group row, saving each one.
        try{
            List<KltDeviceDataModel> list = DataSupport.findAll(KltDeviceDataModel.class);
            if(list != null){
                for(KltDeviceDataModel item : list){
                    item.setSelected(false);
                    item.save();
                }
            }
            List<KltGroupDataModel> groupList = DataSupport.findAll(KltGroupDataModel.class);
            for(KltGroupDataModel item : groupList){
                item.setSelected(false);
                item.save();
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

    }
    /**
     * Scans all device rows and keeps those flagged selected.
     */
    public List<KltDeviceDataModel> getSelectedDevice(){
        List<KltDeviceDataModel> result = new ArrayList<>();
        try{
            for(KltDeviceDataModel item : DataSupport.findAll(KltDeviceDataModel.class)){
                if(item.isSelected()) {
                    result.add(item);
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }


    /**
     * Saves the group header first, owned by the current user from MyInfoDb, then stamps each
     * device with the key and name and clears its selection. An unnamed device is given its lcId
     * as name, so it is treated as named from then on. The callback is reached only through the
     * presenter, so if anything here throws it is never called.
     */
    public void createGroup(List<KltDeviceDataModel> listDevice, String groupName, String password, final String groupKey, final CommonCallback.SingleObjectCallback callback){
        try{
            KltGroupDataModel headerModel = new KltGroupDataModel();
            headerModel.setGroupName(groupName);
            headerModel.setOwnerId(MyInfoDb.getInstance().getMe().getUserId());
            headerModel.setPassword(password);
            headerModel.setGroupKey(groupKey);
            headerModel.save();

            for(KltDeviceDataModel item : listDevice){
                if(StringChecker.isStringNotNull(item.getName())) {
                    item.setGroupKey(groupKey);
                    item.setGroupName(groupName);
                    item.setSelected(false);
                    item.save();
                }else{
                    item.setName(item.getLcId());
                    item.setGroupKey(groupKey);
                    item.setGroupName(groupName);
                    item.setSelected(false);
                    item.save();
                }
            }
            KltDevicePresenter.getInstance().updateMultipleDeviceWithGroupName(listDevice, callback);

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Saves the header row as given, with no lookup by key.
     */
    public void saveHeader(KltGroupDataModel item){
        try{
            item.save();

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * release all device in the group
     * change groupKey and groupName to ""
     * @param groupKey
     */
    public void releaseGroupDevice(String groupKey, final CommonCallback.SingleObjectCallback callback){
        // Blanks the group fields on every device with this key but leaves the group row in place.
        // The presenter then syncs the changed devices.
        try{
            List<KltDeviceDataModel> list = DataSupport.where("groupKey = ?", groupKey)
                    .find(KltDeviceDataModel.class);

            for(KltDeviceDataModel item : list){
                item.setGroupKey("");
                item.setGroupName("");
                item.save();
            }
            KltDevicePresenter.getInstance().updateMultipleDevice(list, callback);

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Devices are detached first. Group rows then have their child list cleared and saved before
     * all rows with this key are deleted. The presenter receives the detached devices.
     */
    public void deleteGroup(String groupKey, final CommonCallback.SingleObjectCallback callback){
        try{
            List<KltDeviceDataModel> list = DataSupport.where("groupKey = ?", groupKey)
                    .find(KltDeviceDataModel.class);

            for(KltDeviceDataModel item : list){
                item.setGroupKey("");
                item.setGroupName("");
                item.save();
            }


            List<KltGroupDataModel> groupList = DataSupport.where("groupKey = ?", groupKey)
                    .find(KltGroupDataModel.class);
            for(KltGroupDataModel item : groupList){
                item.setChild(null);
                item.save();
            }

            DataSupport.deleteAll(KltGroupDataModel.class, "groupKey = ?", groupKey);
            KltDevicePresenter.getInstance().updateMultipleDevice(list, callback);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    public void addToGroup(String groupKey, String groupName, List<KltDeviceDataModel> listDevice,
                           final CommonCallback.SingleObjectCallback callback){

        // As in createGroup, an unnamed device takes its lcId as its name before it joins the
        // group.
        try{
            final List<KltDeviceDataModel> toSync = new ArrayList<>();
            for(KltDeviceDataModel item : listDevice){
                if(StringChecker.isStringNotNull(item.getName())) {

                    item.setGroupKey(groupKey);
                    item.setGroupName(groupName);
                    item.setSelected(false);
                    item.save();
                }else{
                    item.setName(item.getLcId());

                    item.setGroupKey(groupKey);
                    item.setGroupName(groupName);
                    item.setSelected(false);
                    item.save();

                    toSync.add(item);
                }
            }

            // Only the first group row with this key has its selection cleared.
            List<KltGroupDataModel> groupList = DataSupport.where("groupKey = ?", String.valueOf(groupKey))
                    .find(KltGroupDataModel.class);
            if(groupList != null && groupList.size() > 0){
                groupList.get(0).setSelected(false);
                groupList.get(0).save();
            }

            KltDevicePresenter.getInstance().updateMultipleDeviceWithGroupName(listDevice, callback);
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Scans all group rows and keeps those flagged selected.
     */
    public List<KltGroupDataModel> getSelectedGroup(){
        List<KltGroupDataModel> result = new ArrayList<>();
        try{
            for(KltGroupDataModel item : DataSupport.findAll(KltGroupDataModel.class)){
                if(item.isSelected()) {
                    result.add(item);
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }


        return result;
    }

    /**
     * get named devices for upload: those without a refresh date or refreshed after the threshold time
     */
    public List<KltDeviceDataModel> getUploadable(long threshold){
        // Only named devices are considered. A missing group name is filled from the group table
        // in memory only. A device with no refresh date is stamped with now and always included.
        // Otherwise it is included only when its refresh date is strictly later than threshold, in
        // epoch milliseconds. For example, a refresh one second after threshold gives delta 1000
        // and is included.
        List<KltDeviceDataModel> result = new ArrayList<>();

        try{
            for(KltDeviceDataModel item : DataSupport.findAll(KltDeviceDataModel.class)) {
                if (!StringChecker.isStringNotNull(item.getName())) {
                    continue;
                }
                if (StringChecker.isStringNotNull(item.getGroupKey())) {
                    if (!StringChecker.isStringNotNull(item.getGroupName())) {
                        item.setGroupName(getGroupNameByKey(item.getGroupKey()));
                    }
                }
                //refresh date is key to upload or not
                if(item.getRefreshDate() == null){
                    item.setRefreshDate(NSDate.dateFormatDefault.format(new Date(System.currentTimeMillis())));
                    result.add(item);
                    continue;
                }
                try{
                    Date refreshDate = NSDate.dateFormatDefault.parse(item.getRefreshDate());
                    long delta = refreshDate.getTime() - threshold;
                    if (delta > 0) {
                        result.add(item);
                    }
                }catch(Exception e){
                    // An unparseable refresh date excludes that device and the scan goes on.
                    ErrorController.showError(e);
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }


    /**
     * get all named devices, with missing refresh date and group name filled in
     */
    public List<KltDeviceDataModel> getAllDevicesDebug(){
        // Same fill-ins as getUploadable, but every named device is returned with no time filter.
        // Unnamed devices are skipped.
        List<KltDeviceDataModel> result = new ArrayList<>();

        try{
            for(KltDeviceDataModel item : DataSupport.findAll(KltDeviceDataModel.class)) {
                if(!StringChecker.isStringNotNull(item.getName())) {
                    continue;
                }
                if(item.getRefreshDate() == null){
                    item.setRefreshDate(NSDate.dateFormatDefault.format(new Date(System.currentTimeMillis())));
                }
                if (StringChecker.isStringNotNull(item.getGroupKey())) {
                    if (!StringChecker.isStringNotNull(item.getGroupName())) {
                        item.setGroupName(getGroupNameByKey(item.getGroupKey()));
                    }
                }
                result.add(item);
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }


    /**
     * Returns the name of the first group with this key, or "" when none exists or the query
     * fails.
     */
    private String getGroupNameByKey(String groupKey){
        String result = "";
        try{
            List<KltGroupDataModel> list = DataSupport.where("groupKey = ?", groupKey)
                    .find(KltGroupDataModel.class);

            if(list != null && list.size() > 0){
                result = list.get(0).getGroupName();
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }


    /**
     * Returns the first row with this lcId, or null when there is none or the query fails.
     */
    public KltDeviceDataModel getDeviceById(String id){
        try{
            List<KltDeviceDataModel> list = DataSupport.where("lcId = ? ", id).find(KltDeviceDataModel.class);
            if(list != null && list.size() > 0){
                return list.get(0);
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return null;
    }

    /**
     * Saves the model directly, with no lcId lookup and no UI queue entry.
     */
    public void saveWithoutUIUpdate(KltDeviceDataModel modelFromServer){
        try {
            modelFromServer.save();
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * The order date is the stop date moved back autoTerm days. A device is included when that
     * date is now or earlier and its own auto_order_term is 0 or more. For example, a stop date 10
     * days ahead with autoTerm 14 gives an order date 4 days ago, so it is included. A device with
     * no stop date is skipped, and an unparseable stop date is logged and skipped.
     */
    public List<KltDeviceDataModel> getAutoOrderDevices(int autoTerm){
        List<KltDeviceDataModel> result = new ArrayList<>();

        try{
            List<KltDeviceDataModel> source = DataSupport.findAll(KltDeviceDataModel.class);

            Date today = new Date(System.currentTimeMillis());
            ErrorController.showMessage("");

            for(KltDeviceDataModel item : source){
                try{
                    String targetDateString = item.getStopDate();
                    //devices without a stop date are skipped
                    if(targetDateString == null){
                        continue;
                    }
                    Date targetDate = NSDate.dateFormatDate.parse(targetDateString);

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(targetDate);
                    cal.add(Calendar.DATE, -autoTerm);

                    Date orderDate = cal.getTime();

                    String dateStr = NSDate.dateFormatDate.format(orderDate);
                    ErrorController.showMessage("[KltDbHelper] getAutoOrderDevices - AUTO DATE : " + dateStr);

                    if(orderDate.getTime() <= today.getTime()){
                        if(item.getAuto_order_term() >= 0){

                            result.add(item);

                            ErrorController.showMessage("[ADD] STOP DATE : " + targetDateString
                                    + ", AUTO DATE STRING : " + dateStr + ", device_auto : " + item.getAuto_order_term());
                        }else{
                            ErrorController.showMessage("[NOTADD] STOP DATE : " + targetDateString
                                    + ", AUTO DATE STRING : " + dateStr + ", device_auto : " + item.getAuto_order_term());

                        }
                    }else{
                        ErrorController.showMessage("[NOTADD] STOP DATE : " + targetDateString
                                + ", AUTO DATE STRING : " + dateStr);
                    }
                }catch(Exception e){
                    ErrorController.showError(e);
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return result;
    }

    /**
     * @param model
     * @param callback
     */
    public void saveShareList(ShareDataModel model, final CommonCallback.SingleObjectCallback callback){
        try{
            // Imports shared contents as JSON into a KltShareWrapper. Devices are upserted by lcId
            // and groups by groupKey. If anything throws before the presenter call, the error is
            // logged and reported through onFailed.
            KltShareWrapper wrapper = new Gson().fromJson(model.getContents(), KltShareWrapper.class);
            // Holds only the result of the last group insert and is used only in the log line.
            boolean isSaved = false;
            // Devices without an lcId are ignored. A new row is filled by copyUpdate into a fresh
            // model, not saved from the parsed object itself.
            for(KltDeviceDataModel item : wrapper.getDevice()){
                if(item.getLcId() != null){
                    List<KltDeviceDataModel> list = DataSupport.where("lcId = ?", item.getLcId())
                            .find(KltDeviceDataModel.class);
                    if(list != null && list.size() > 0){
                        list.get(0).copyUpdate(item);
                        list.get(0).save();
                        ErrorController.showMessage("[Share] UPDATE : " + item.getLcId());

                    }else{
                        ErrorController.showMessage("[Share] INSERT : " + item.getLcId());
                        KltDeviceDataModel newDevice = new KltDeviceDataModel();
                        newDevice.copyUpdate(item);
                        newDevice.save();
                    }
                }
            }
            // Groups with an empty or null key are ignored.
            for(KltGroupDataModel item : wrapper.getGroup()){
                if(StringChecker.isStringNotNull(item.getGroupKey())) {
                    List<KltGroupDataModel> list = DataSupport.where("groupKey = ?", item.getGroupKey()).find(KltGroupDataModel.class);
                    if (list != null && list.size() > 0) {
                        list.get(0).copyUpdate(item);
                        list.get(0).save();
                        ErrorController.showMessage("[Share] UPDATE GRP: " + item.getGroupKey());
                    } else {
                        KltGroupDataModel newGroup = new KltGroupDataModel();
                        newGroup.copyUpdate(item);
                        isSaved = newGroup.save();
                        ErrorController.showMessage("[Share] INSERT GRP: " + item.getGroupKey() + ", isSaved : " + isSaved);
                    }
                }
            }

            // After the import, every named device is pushed to the presenter. Its success is
            // reported to the caller as "", and its failure message is passed through.
            List<KltDeviceDataModel> list = getInstance().getAllDevicesDebug();
            KltDevicePresenter.getInstance().updateMultipleDevice(list, new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object o) {
                    callback.onSuccess("");
                }

                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
            callback.onFailed(e.toString());
        }
    }

    /**
     * header row followed by one row per device
     * @return
     */
    public List<String[]> getAsStringArray(){
        // The first row holds 11 localized column titles. Each device row below follows the same
        // column order. The pouch column comes from getMl, the status from getStatusType, and
        // remain gets a "%" suffix. A failure leaves the rows built so far.
        List<String[]> result = new ArrayList<>();
        try{

            result.add(new String[]{NsLanguageWrapper.getInstance().getStringSet().getP0329_group_name(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_bt_id(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_bt_name(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_greese_type(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_pouch_type(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_state(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_last_update_date(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_start_date(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_term(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_remain(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0329_end_date()});

            for(KltDeviceDataModel item : getAll()){
                result.add(new String[]{item.getGroupName(), item.getLcId(), item.getName(), item.getOilType(),
                        getMl(item.getType()) + "", getStatusType(item.getStatus()), item.getRefreshDate(),
                        item.getInstallDate(), item.getTerm(), item.getRemain() + "%", item.getStopDate()});
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }

    /**
     * "B", "E" and "Q", in any case, become Normal, Overload and Empty. Other codes are returned
     * unchanged, and a null status is logged and returned as null.
     */
    private String getStatusType(String status){
        try{
            if(status.equalsIgnoreCase("B")){
                status = "Normal";
            }else if(status.equalsIgnoreCase("E")){
                status = "Overload";
            }else if(status.equalsIgnoreCase("Q")){
                status = "Empty";
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return status;
    }
    /**
     * One row per group: key, then name.
     */
    public List<String[]> getGroupAsStringArray(){
        List<String[]> result = new ArrayList<>();
        try{


            for(KltGroupDataModel item : DataSupport.findAll(KltGroupDataModel.class)){
                result.add(new String[]{item.getGroupKey(), item.getGroupName(),});
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }






    /**
     * Returns an empty list when the query throws.
     */
    public List<KltGroupDataModel> getAllGroup(){
        List<KltGroupDataModel> result = new ArrayList<>();
        try{
            result = DataSupport.findAll(KltGroupDataModel.class);
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return result;
    }


    /**
     * Renames the group only on its device rows; the group row itself is not changed here. The
     * presenter then syncs those devices.
     */
    public void changeGroupName(String groupKey, String groupName, final CommonCallback.SingleObjectCallback callback){

        try{

            List<KltDeviceDataModel> list = DataSupport.where("groupKey=?", groupKey).find(KltDeviceDataModel.class);
            for(KltDeviceDataModel item : list){
                item.setGroupName(groupName);
                item.save();
            }

            KltDevicePresenter.getInstance().updateMultipleDeviceWithGroupName(list, callback);
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }






    /**
     * wipe all tables
     */
    public void wipeAll(){
        // Clears the device table, then the group table. If the first wipe throws, the second does
        // not run.
        try{
            CommonDbManager.wipe(KltDeviceDataModel.class);
            CommonDbManager.wipe(KltGroupDataModel.class);
        }catch(Exception e){
            ErrorController.showError(e);
        }

    }


}
