/*
 * Device record that LitePal persists through DataSupport and that is also Serializable. It is
 * built either empty or from a KltServerDevice. The server constructor stores non-string server
 * values as strings, clears local state and sets runningHour to "0". copyUpdate overwrites this
 * record with another's values field by field, so a stored object can be refreshed in place from a
 * newer model. The folded, fromServer and header flags are set by neither constructor nor
 * copyUpdate, so only their setters change them.
 */
package mars.nomad.com.marsinterface.DataModel.Klt;

import java.io.Serializable;

import mars.nomad.com.marsinterface.Http.KLT.KltServerDevice;

import org.litepal.crud.DataSupport;

/**
 * @extends DataSupport: litepal의 상속받고 DB사용함/
 */
public class KltDeviceDataModel extends DataSupport implements Serializable {

    private String lcId;
    private String name;
    private String type;
    private String status;
    private String installDate;
    private String currentDischargeCount;
    private String stopDate;
    private String term;
    private String elaspedTime;
    private String address;
    private String refreshDate;
    private boolean isOnline = false;
    /**
     * The no-arg constructor leaves this as an empty string; the server constructor replaces it
     * with whatever the server's group key returns.
     */
    private String groupKey = "";
    private String groupName;
    private String oil_custom;
    private String alarmDate;
    private int alarmInterval;

    /**
     * Neither constructor nor copyUpdate touches these three flags. They start as Java's false and
     * keep their value on the target when copyUpdate runs.
     */
    private boolean isFolded;
    private boolean isFromServer;
    private boolean isHeader;

    private int auto_order_term = -1;
    private boolean isSelected = false;

    /**
     * These defaults apply only to the no-arg constructor; the server constructor overwrites both
     * with the string form of the server values.
     */
    private String oilType = "1";
    private String remain = "0";
    private String runningHour;


    public KltDeviceDataModel() {

    }

    /**
     * Builds a record from one server device. Values are turned into strings by joining them to
     * "", so a server value of 3 is stored as "3".
     */
    public KltDeviceDataModel(KltServerDevice newItem) {
        lcId = newItem.getLc_id();
        name = newItem.getLc_name();
        type = newItem.getItem_type() + "";
        status = newItem.getStatus();
        installDate = newItem.getInstall_date();
        currentDischargeCount = newItem.getCurrent_discharge_count() + "";
        stopDate = newItem.getStop_date();
        term = newItem.getTerm() + "";
        elaspedTime = newItem.getElasped_time() + "";
        address = newItem.getLc_id();
        refreshDate = newItem.getRefresh_date();
        // Each build from the server resets local state: offline, not selected, auto order term -1
        // and running hours "0". Earlier local values therefore survive only if the caller copies
        // them back.
        isOnline = false;
        groupKey = newItem.getGroup_key();
        groupName = newItem.getGroup_name();
        auto_order_term = -1;
        isSelected = false;
        oilType = newItem.getOil_type() + "";
        remain = newItem.getRemain() + "";
        runningHour = "0";
        oil_custom = newItem.getOil_custom();
        alarmDate = newItem.getAlarm_date();
        // The alarm interval is kept as an int, unlike most other numeric server values, which
        // become strings.
        alarmInterval = newItem.getAlarm_interval();
    }

    public String getOil_custom() {
        return oil_custom;
    }

    public void setOil_custom(String oil_custom) {
        this.oil_custom = oil_custom;
    }

    public boolean isFolded() {
        return isFolded;
    }

    public void setFolded(boolean folded) {
        isFolded = folded;
    }

    public boolean isFromServer() {
        return isFromServer;
    }

    public void setFromServer(boolean fromServer) {
        isFromServer = fromServer;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getCurrentDischargeCount() {
        return currentDischargeCount;
    }

    public void setCurrentDischargeCount(String currentDischargeCount) {
        this.currentDischargeCount = currentDischargeCount;
    }

    public String getElaspedTime() {
        return elaspedTime;
    }

    public void setElaspedTime(String elaspedTime) {
        this.elaspedTime = elaspedTime;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getAuto_order_term() {
        return auto_order_term;
    }

    public void setAuto_order_term(int auto_order_term) {
        this.auto_order_term = auto_order_term;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOilType() {
        // A stored "0" is rewritten to "1" in the field itself, so this getter changes the
        // object's state. For example, if oilType holds "0", the call returns "1" and the field
        // now holds "1". A null value is returned unchanged.
        if (oilType != null && oilType.equalsIgnoreCase("0")) {
            oilType = "1";
        }
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getRunningHour() {
        return runningHour;
    }

    public void setRunningHour(String runningHour) {
        this.runningHour = runningHour;
    }

    public int getAlarmInterval() {
        return alarmInterval;
    }

    public void setAlarmInterval(int alarmInterval) {
        this.alarmInterval = alarmInterval;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    /**
     * 다른 모델의 값을 이 모델에 복사한다.
     *
     * @param item 복사할 모델
     */
    public void copyUpdate(KltDeviceDataModel item) {
        // Every field is copied except isFolded, isFromServer and isHeader. Those keep the
        // target's values, so a refresh does not change how the record is shown or grouped on the
        // target.
        lcId = item.lcId;
        name = item.name;
        type = item.type;
        status = item.status;
        installDate = item.installDate;
        currentDischargeCount = item.currentDischargeCount;
        stopDate = item.stopDate;
        term = item.term;
        elaspedTime = item.elaspedTime;
        refreshDate = item.refreshDate;
        isOnline = item.isOnline;
        groupKey = item.groupKey;
        groupName = item.groupName;
        isSelected = item.isSelected;
        auto_order_term = item.auto_order_term;
        address = item.getAddress();
        // Reading through getOilType means a source value of "0" arrives here as "1". The source
        // object's own oilType is also rewritten to "1" by that call.
        oilType = item.getOilType();
        remain = item.getRemain();
        runningHour = item.getRunningHour();
        oil_custom = item.oil_custom;
        alarmInterval = item.alarmInterval;
        alarmDate = item.alarmDate;
    }
}
