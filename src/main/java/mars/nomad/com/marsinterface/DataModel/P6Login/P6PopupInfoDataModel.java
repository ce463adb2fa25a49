/*
 * Describes one popup notice as a LitePal-backed, Serializable bean. It holds integer codes for
 * id, type, show type and status, then title, message, button label, content, link, date strings,
 * app version and target screen as Strings. Getters and setters only read and write fields.
 * Nothing parses the dates or checks the codes, and toString dumps every field for logging.
 */
package mars.nomad.com.marsinterface.DataModel.P6Login;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Extending LitePal's DataSupport makes instances storable rows whose columns come from the
 * non-static fields, so adding, renaming or retyping a field changes the local table LitePal
 * manages.
 */
public class P6PopupInfoDataModel extends DataSupport implements Serializable {

    /**
     * Fields carry no access modifier, so classes in this package can read or write them directly,
     * bypassing the accessors.
     */
    int pn_seq;                 // 공지 ID
    /**
     * These int codes default to 0 when a value is never set, and the setters store any int,
     * negatives included.
     */
    int pn_type;
    int pn_show_type;
    int pn_status;
    String pn_title;            // 제목
    String pn_message;          // 상단 메시지
    String pn_btn_name;         // 버튼명
    String pn_contents;         // 팝업 컨텐츠
    String pn_link;             // 링크
    /**
     * Date values are raw Strings, so ordering them as text is only correct when every value
     * shares one zero-padded format.
     */
    String pn_start_date;       // 시작일
    String pn_end_date;         // 끝날
    /**
     * The accessors and the toString label repeat this field's name exactly as spelled.
     */
    String pn_reg_datepn_reg_date;    // 들록일
    String pn_app_version;      // Anturl App 버전
    String pn_visible_date;     // 표시일자
    String pn_target;           // 표시 Activity

    public int getPn_seq() {
        return pn_seq;
    }

    public void setPn_seq(int pn_seq) {
        this.pn_seq = pn_seq;
    }

    public int getPn_type() {
        return pn_type;
    }

    public void setPn_type(int pn_type) {
        this.pn_type = pn_type;
    }

    public int getPn_show_type() {
        return pn_show_type;
    }

    public void setPn_show_type(int pn_show_type) {
        this.pn_show_type = pn_show_type;
    }

    public int getPn_status() {
        return pn_status;
    }

    public void setPn_status(int pn_status) {
        this.pn_status = pn_status;
    }

    public String getPn_title() {
        return pn_title;
    }

    public void setPn_title(String pn_title) {
        this.pn_title = pn_title;
    }

    public String getPn_message() {
        return pn_message;
    }

    public void setPn_message(String pn_message) {
        this.pn_message = pn_message;
    }

    public String getPn_btn_name() {
        return pn_btn_name;
    }

    public void setPn_btn_name(String pn_btn_name) {
        this.pn_btn_name = pn_btn_name;
    }

    public String getPn_contents() {
        return pn_contents;
    }

    public void setPn_contents(String pn_contents) {
        this.pn_contents = pn_contents;
    }

    public String getPn_link() {
        return pn_link;
    }

    public void setPn_link(String pn_link) {
        this.pn_link = pn_link;
    }

    public String getPn_start_date() {
        return pn_start_date;
    }

    public void setPn_start_date(String pn_start_date) {
        this.pn_start_date = pn_start_date;
    }

    public String getPn_end_date() {
        return pn_end_date;
    }

    public void setPn_end_date(String pn_end_date) {
        this.pn_end_date = pn_end_date;
    }

    public String getPn_reg_datepn_reg_date() {
        return pn_reg_datepn_reg_date;
    }

    public void setPn_reg_datepn_reg_date(String pn_reg_datepn_reg_date) {
        this.pn_reg_datepn_reg_date = pn_reg_datepn_reg_date;
    }

    public String getPn_app_version() {
        return pn_app_version;
    }

    public void setPn_app_version(String pn_app_version) {
        this.pn_app_version = pn_app_version;
    }


    public String getPn_visible_date() {
        return pn_visible_date;
    }

    public void setPn_visible_date(String pn_visible_date) {
        this.pn_visible_date = pn_visible_date;
    }


    public String getPn_target() {
        return pn_target;
    }

    public void setPn_target(String pn_target) {
        this.pn_target = pn_target;
    }

    /**
     * Each String is wrapped in single quotes, so an unset field prints as 'null' and looks the
     * same as the literal text null; ints print bare, for example pn_seq=0 on a fresh instance.
     */
    @Override
    public String toString() {
        return "P6PopupInfoDataModel{" +
                "pn_seq=" + pn_seq +
                ", pn_type=" + pn_type +
                ", pn_show_type=" + pn_show_type +
                ", pn_status=" + pn_status +
                ", pn_title='" + pn_title + '\'' +
                ", pn_message='" + pn_message + '\'' +
                ", pn_btn_name='" + pn_btn_name + '\'' +
                ", pn_contents='" + pn_contents + '\'' +
                ", pn_link='" + pn_link + '\'' +
                ", pn_start_date='" + pn_start_date + '\'' +
                ", pn_end_date='" + pn_end_date + '\'' +
                ", pn_reg_datepn_reg_date='" + pn_reg_datepn_reg_date + '\'' +
                ", pn_app_version='" + pn_app_version + '\'' +
                ", pn_visible_date='" + pn_visible_date + '\'' +
                ", pn_target='" + pn_target + '\'' +
                '}';
    }

}
