/*
 * Serializable record of one device as the server returns it, holding identifiers, group
 * membership, type codes, status, several date strings and counters. KltDeviceResponseModel
 * carries a list of these under lubeList. Every field is a plain property with an unchecked getter
 * and setter. Dates are kept as strings, and the int fields read 0 when absent.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import java.io.Serializable;

/******************************************************************************
 * 서버로 부터 받은 설비
 ******************************************************************************/

public class KltServerDevice implements Serializable {

	/**
	 * A String identifier, with no format or uniqueness rule enforced here.
	 */
	private String lc_id;
	/**
	 * Kept as a String here but as an int in KltLoginResponseModel, so matching a device to a
	 * login's company needs a conversion.
	 */
	private String company_seq;
	private String manager_id;
	private String lc_name;
	private String group_name;
	/**
	 * Separate from group_name, and nothing here keeps the two consistent, so code that matches
	 * devices to groups must choose which one to compare.
	 */
	private String group_key;
	/**
	 * item_type and oil_type are integer codes that this class does not define, and 0 is also
	 * their value when never set.
	 */
	private int item_type;
	private int oil_type;
	/**
	 * Free text rather than an enum, so any value in the response is accepted.
	 */
	private String status;
	/**
	 * All the date fields from here down, including alarm_date, are raw strings with no parsing or
	 * format check in this class.
	 */
	private String refresh_date;
	private String reg_date;
	private String install_date;//설치 일자
	private String stop_date;
	/**
	 * term, remain, current_discharge_count and the elapsed-time field are plain ints with no
	 * range checks, so negative values are stored as given.
	 */
	private int term;
	private int auto_order_seq;
	private int remain;
	private int current_discharge_count;
	private int elasped_time;
	private String oil_custom;
	/**
	 * An int interval whose unit is not stated in this class.
	 */
	private int alarm_interval;
	private String alarm_date;

	public String getLc_id() {
		return lc_id;
	}

	public void setLc_id(String lc_id) {
		this.lc_id = lc_id;
	}

	public String getCompany_seq() {
		return company_seq;
	}

	public void setCompany_seq(String company_seq) {
		this.company_seq = company_seq;
	}

	public String getManager_id() {
		return manager_id;
	}

	public void setManager_id(String manager_id) {
		this.manager_id = manager_id;
	}

	public String getLc_name() {
		return lc_name;
	}

	public void setLc_name(String lc_name) {
		this.lc_name = lc_name;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getGroup_key() {
		return group_key;
	}

	public void setGroup_key(String group_key) {
		this.group_key = group_key;
	}

	public int getItem_type() {
		return item_type;
	}

	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}

	public int getOil_type() {
		return oil_type;
	}

	public void setOil_type(int oil_type) {
		this.oil_type = oil_type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRefresh_date() {
		return refresh_date;
	}

	public void setRefresh_date(String refresh_date) {
		this.refresh_date = refresh_date;
	}

	public String getReg_date() {
		return reg_date;
	}

	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}

	public String getInstall_date() {
		return install_date;
	}

	public void setInstall_date(String install_date) {
		this.install_date = install_date;
	}

	public String getStop_date() {
		return stop_date;
	}

	public void setStop_date(String stop_date) {
		this.stop_date = stop_date;
	}

	public int getTerm() {
		return term;
	}

	public void setTerm(int term) {
		this.term = term;
	}

	public int getAuto_order_seq() {
		return auto_order_seq;
	}

	public void setAuto_order_seq(int auto_order_seq) {
		this.auto_order_seq = auto_order_seq;
	}

	public int getRemain() {
		return remain;
	}

	public void setRemain(int remain) {
		this.remain = remain;
	}

	public int getCurrent_discharge_count() {
		return current_discharge_count;
	}

	public void setCurrent_discharge_count(int current_discharge_count) {
		this.current_discharge_count = current_discharge_count;
	}

	public int getElasped_time() {
		return elasped_time;
	}

	public void setElasped_time(int elasped_time) {
		this.elasped_time = elasped_time;
	}

	public String getOil_custom() {
		return oil_custom;
	}

	public void setOil_custom(String oil_custom) {
		this.oil_custom = oil_custom;
	}

	public int getAlarm_interval() {
		return alarm_interval;
	}

	public void setAlarm_interval(int alarm_interval) {
		this.alarm_interval = alarm_interval;
	}

	public String getAlarm_date() {
		return alarm_date;
	}

	public void setAlarm_date(String alarm_date) {
		this.alarm_date = alarm_date;
	}

	/**
	 * Quotes the String fields and prints the ints bare, so a null string shows as 'null' inside
	 * quotes, for example lc_id='null'.
	 */
	@Override
	public String toString() {
		return "KltServerDevice{" +
				"lc_id='" + lc_id + '\'' +
				", company_seq='" + company_seq + '\'' +
				", manager_id='" + manager_id + '\'' +
				", lc_name='" + lc_name + '\'' +
				", group_name='" + group_name + '\'' +
				", group_key='" + group_key + '\'' +
				", item_type=" + item_type +
				", oil_type=" + oil_type +
				", status='" + status + '\'' +
				", refresh_date='" + refresh_date + '\'' +
				", reg_date='" + reg_date + '\'' +
				", install_date='" + install_date + '\'' +
				", stop_date='" + stop_date + '\'' +
				", term=" + term +
				", auto_order_seq=" + auto_order_seq +
				", remain=" + remain +
				", current_discharge_count=" + current_discharge_count +
				", elasped_time=" + elasped_time +
				", oil_custom='" + oil_custom + '\'' +
				'}';
	}
}
