/*
 * Serializable holder for one order history entry: sequence numbers, user, company and manager
 * ids, order and item type codes, an item count, a status and four date strings, tied to one lc id
 * and name. It does no conversion or checking: each getter returns the field as stored. toString
 * lists every field in declaration order.
 */
package mars.nomad.com.marsinterface.DataModel.Klt;

import java.io.Serializable;

public class KltOrderHistoryDataModel implements Serializable {

    /**
     * int fields read as 0 and String fields as null until set, because nothing here assigns
     * defaults.
     */
    private int ou_seq;
    private int order_seq;
    private String user_id;
    private int company_seq;
    private String manager_id;
    /**
     * Order and item types are kept as raw int codes; nothing in this class maps them to names.
     */
    private int order_type;
    private String status;
    private int item_type;
    private int item_count;
    /**
     * All four dates stay as plain strings. No parsing happens here, so their format is whatever
     * the source supplied, and an unset date prints as null.
     */
    private String order_date;
    private String check_date;
    private String out_date;
    private String cancel_date;
    private String lc_id;
    private String lc_name;

    public int getOu_seq() {
        return ou_seq;
    }

    public void setOu_seq(int ou_seq) {
        this.ou_seq = ou_seq;
    }

    public int getOrder_seq() {

        return order_seq;
    }

    public void setOrder_seq(int order_seq) {
        this.order_seq = order_seq;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCompany_seq() {
        return company_seq;
    }

    public void setCompany_seq(int company_seq) {
        this.company_seq = company_seq;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getItem_count() {
        return item_count;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getOut_date() {
        return out_date;
    }

    public void setOut_date(String out_date) {
        this.out_date = out_date;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getLc_id() {
        return lc_id;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    public String getLc_name() {
        return lc_name;
    }

    public void setLc_name(String lc_name) {
        this.lc_name = lc_name;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes except status, which is printed bare like the
        // int fields. A null string prints as 'null' in quotes, while a null status prints as
        // null.
        return "KltOrderHistoryDataModel{" +
                "ou_seq=" + ou_seq +
                ", order_seq=" + order_seq +
                ", user_id='" + user_id + '\'' +
                ", company_seq=" + company_seq +
                ", manager_id='" + manager_id + '\'' +
                ", order_type=" + order_type +
                ", status=" + status +
                ", item_type=" + item_type +
                ", item_count=" + item_count +
                ", order_date='" + order_date + '\'' +
                ", check_date='" + check_date + '\'' +
                ", out_date='" + out_date + '\'' +
                ", cancel_date='" + cancel_date + '\'' +
                ", lc_id='" + lc_id + '\'' +
                ", lc_name='" + lc_name + '\'' +
                '}';
    }


}
