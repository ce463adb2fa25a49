/*
 * Extends SLKeyDataModel with status, company, date, view, duplicate and counter fields, so one
 * instance carries both the base key values and these details. It only stores values. Its toString
 * prints the base block first, then a second block for these fields.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

/**
 * Inherits every base accessor and stays Serializable through SLKeyDataModel, so serializing it
 * writes the base and detail fields together.
 */
public class SLKeyDetailDataModel extends SLKeyDataModel {

    private int k_status; 	                        //등록,재등록,삭제
    private int k_company_seq;                      //광고회사 고유번호
    /**
     * The registration, modification, open and close dates are unparsed Strings that stay null
     * until set.
     */
    private String k_reg_date; 		                //등록날짜
    private String k_modify_date; 		            //수정날짜
    private int k_view_cnt;                         //조회수

    private String k_open_date;                     //시작날짜
    private String k_close_date;                    //종료날짜
    /**
     * k_allow_duplicate is an int, not a boolean, so any value, not only 0 or 1, is kept as given.
     */
    private int k_allow_duplicate; 	                //중복허용
    /**
     * charge_cnt and k_charge_cnt are separate ints, and setting one leaves the other unchanged;
     * for example, setCharge_cnt(3) still leaves getK_charge_cnt() at 0, so code must read the
     * field it wrote.
     */
    private int charge_cnt; 	                    //충전 회수
    private int k_charge_cnt; 	                    //충전 회수
    private int k_used_cnt; 	                    //사용 회수


    public int getCharge_cnt() {
        return charge_cnt;
    }

    public void setCharge_cnt(int charge_cnt) {
        this.charge_cnt = charge_cnt;
    }

    public int getK_status() {
        return k_status;
    }

    public void setK_status(int k_status) {
        this.k_status = k_status;
    }

    public int getK_company_seq() {
        return k_company_seq;
    }

    public void setK_company_seq(int k_company_seq) {
        this.k_company_seq = k_company_seq;
    }

    public String getK_reg_date() {
        return k_reg_date;
    }

    public void setK_reg_date(String k_reg_date) {
        this.k_reg_date = k_reg_date;
    }

    public String getK_modify_date() {
        return k_modify_date;
    }

    public void setK_modify_date(String k_modify_date) {
        this.k_modify_date = k_modify_date;
    }

    public int getK_view_cnt() {
        return k_view_cnt;
    }

    public void setK_view_cnt(int k_view_cnt) {
        this.k_view_cnt = k_view_cnt;
    }

    public String getK_open_date() {
        return k_open_date;
    }

    public void setK_open_date(String k_open_date) {
        this.k_open_date = k_open_date;
    }

    public String getK_close_date() {
        return k_close_date;
    }

    public void setK_close_date(String k_close_date) {
        this.k_close_date = k_close_date;
    }

    public int getK_allow_duplicate() {
        return k_allow_duplicate;
    }

    public void setK_allow_duplicate(int k_allow_duplicate) {
        this.k_allow_duplicate = k_allow_duplicate;
    }

    public int getK_charge_cnt() {
        return k_charge_cnt;
    }

    public void setK_charge_cnt(int k_charge_cnt) {
        this.k_charge_cnt = k_charge_cnt;
    }

    public int getK_used_cnt() { return k_used_cnt; }

    public void setK_used_cnt(int k_used_cnt) { this.k_used_cnt = k_used_cnt; }

    /**
     * The output spans two lines: the base SLKeyDataModel{...} text, a newline, then
     * SLKeyDetailDataModel{k_status=0, ...} for a fresh instance.
     */
    @Override
    public String toString() {
        return super.toString() +
                "\nSLKeyDetailDataModel{" +
                "k_status=" + k_status +
                ", k_company_seq=" + k_company_seq +
                ", k_reg_date='" + k_reg_date + '\'' +
                ", k_modify_date='" + k_modify_date + '\'' +
                ", k_view_cnt=" + k_view_cnt +
                ", k_open_date='" + k_open_date + '\'' +
                ", k_close_date='" + k_close_date + '\'' +
                ", k_allow_duplicate=" + k_allow_duplicate +
                ", k_charge_cnt=" + k_charge_cnt +
                ", k_used_cnt=" + k_used_cnt +
                '}';
    }
}
