/*
 * Holds one place entry with its advertisement, location, company and per-user fields, as plain
 * state with no behaviour beyond accessors and toString. Extending LitePal's DataSupport lets the
 * LitePal ORM map the non-static fields to a table and save or query instances. Implementing
 * Serializable lets whole instances go through Java serialization, for example between Android
 * components. The only constructor takes the coordinates, so every other field starts at 0, 0.0 or
 * null until its setter is called. No field is derived from another, so setters may be called in
 * any order.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class SLPlaceDataModel extends DataSupport implements Serializable {


    /**
     * Fields with the adv_ prefix describe the advertisement; the seq, type and status values are
     * raw ints that are stored without any range check.
     */
    private int adv_seq;
    private int adv_co_seq;
    private int adv_type;
    private int adv_status;
    private String adv_name;
    private String adv_map_pin;
    private String adv_img_ref;
    /**
     * Open and close dates are kept as unparsed Strings, so nothing here enforces a format or that
     * the close date follows the open date; comparing them needs parsing by the caller.
     */
    private String adv_open_date;
    private String adv_close_date;
    private String adv_co_name;

    private String adv_img_popup;
    private String adv_img_logo;
    private String adv_co_url;
    private int adv_key_cnt;

    /**
     * Fields with the p_ prefix describe the place itself; the visit and win counts are ints.
     */
    private int p_seq;
    private int p_visit_cnt;
    private int p_win_cnt;
    /**
     * The spelling latitute and longitute is repeated in the accessor names and in the toString
     * keys, so renaming one of these without the others splits them.
     */
    private double p_latitute;
    private double p_longitute;
    private String p_address;
    /**
     * Unlike the other counts, the like count is a String, so callers must parse it before doing
     * arithmetic and must handle null when it was never set.
     */
    private String p_like_cnt;

    private String c_img_logo;

    private String c_url_intro;

    /**
     * The pu_ status and retry count are also Strings rather than numbers, and nothing in this
     * class parses them.
     */
    private String pu_status;
    private String pu_retry_cnt;

    /**
     * Distance is only stored: nothing here recomputes it from p_latitute and p_longitute, so it
     * goes stale if the coordinates change after it was set.
     */
    private double distance;

    private String company_name;

    /**
     * is_like is an int rather than a boolean; this class gives no meaning to particular values
     * and it defaults to 0.
     */
    private int is_like;

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getAdv_img_popup() {
        return adv_img_popup;
    }

    public void setAdv_img_popup(String adv_img_popup) {
        this.adv_img_popup = adv_img_popup;
    }

    public String getAdv_img_logo() {
        return adv_img_logo;
    }

    public void setAdv_img_logo(String adv_img_logo) {
        this.adv_img_logo = adv_img_logo;
    }

    @Override
    public String toString() {
        return "SLPlaceDataModel{" +
                "adv_seq=" + adv_seq +
                ", adv_co_seq=" + adv_co_seq +
                ", adv_type=" + adv_type +
                ", adv_status=" + adv_status +
                ", adv_name='" + adv_name + '\'' +
                ", adv_map_pin='" + adv_map_pin + '\'' +
                ", adv_img_ref='" + adv_img_ref + '\'' +
                ", adv_open_date='" + adv_open_date + '\'' +
                ", adv_close_date='" + adv_close_date + '\'' +
                ", adv_co_name='" + adv_co_name + '\'' +
                ", adv_img_popup='" + adv_img_popup + '\'' +
                ", adv_img_logo='" + adv_img_logo + '\'' +
                ", adv_co_url='" + adv_co_url + '\'' +
                ", adv_key_cnt=" + adv_key_cnt +
                ", p_seq=" + p_seq +
                ", p_visit_cnt=" + p_visit_cnt +
                ", p_win_cnt=" + p_win_cnt +
                ", p_latitute=" + p_latitute +
                ", p_longitute=" + p_longitute +
                ", p_address='" + p_address + '\'' +
                ", p_like_cnt='" + p_like_cnt + '\'' +
                ", c_img_logo='" + c_img_logo + '\'' +
                ", c_url_intro='" + c_url_intro + '\'' +
                ", pu_status='" + pu_status + '\'' +
                ", pu_retry_cnt='" + pu_retry_cnt + '\'' +
                ", distance=" + distance +
                ", company_name='" + company_name + '\'' +
                ", is_like=" + is_like +
                '}';
    }

    /**
     * As the only constructor, it forces callers to supply coordinates; e.g. new
     * SLPlaceDataModel(37.5, 127.0) yields p_latitute 37.5 and p_longitute 127.0, with p_seq 0 and
     * adv_name null.
     */
    public SLPlaceDataModel(double p_latitute, double p_longitute) {
        this.p_latitute = p_latitute;
        this.p_longitute = p_longitute;
    }

    public double getP_latitute() {
        return p_latitute;
    }

    public void setP_latitute(double p_latitute) {
        this.p_latitute = p_latitute;
    }

    public double getP_longitute() {
        return p_longitute;
    }

    public void setP_longitute(double p_longitute) {
        this.p_longitute = p_longitute;
    }

    public int getP_seq() {
        return p_seq;
    }

    public void setP_seq(int p_seq) {
        this.p_seq = p_seq;
    }

    public String getAdv_co_name() {
        return adv_co_name;
    }

    public void setAdv_co_name(String adv_co_name) {
        this.adv_co_name = adv_co_name;
    }

    public String getAdv_co_url() {
        return adv_co_url;
    }

    public void setAdv_co_url(String adv_co_url) {
        this.adv_co_url = adv_co_url;
    }

    public int getP_visit_cnt() {
        return p_visit_cnt;
    }

    public void setP_visit_cnt(int p_visit_cnt) {
        this.p_visit_cnt = p_visit_cnt;
    }

    public int getP_win_cnt() {
        return p_win_cnt;
    }

    public void setP_win_cnt(int p_win_cnt) {
        this.p_win_cnt = p_win_cnt;
    }

    public String getP_address() {
        return p_address;
    }

    public void setP_address(String p_address) {
        this.p_address = p_address;
    }

    public int getAdv_seq() {
        return adv_seq;
    }

    public void setAdv_seq(int adv_seq) {
        this.adv_seq = adv_seq;
    }

    public int getAdv_co_seq() {
        return adv_co_seq;
    }

    public void setAdv_co_seq(int adv_co_seq) {
        this.adv_co_seq = adv_co_seq;
    }

    public int getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(int adv_type) {
        this.adv_type = adv_type;
    }

    public int getAdv_status() {
        return adv_status;
    }

    public void setAdv_status(int adv_status) {
        this.adv_status = adv_status;
    }

    public String getAdv_name() {
        return adv_name;
    }

    public void setAdv_name(String adv_name) {
        this.adv_name = adv_name;
    }

    public String getAdv_map_pin() {
        return adv_map_pin;
    }

    public void setAdv_map_pin(String adv_map_pin) {
        this.adv_map_pin = adv_map_pin;
    }

    public String getAdv_img_ref() {
        return adv_img_ref;
    }

    public void setAdv_img_ref(String adv_img_ref) {
        this.adv_img_ref = adv_img_ref;
    }

    public String getAdv_open_date() {
        return adv_open_date;
    }

    public void setAdv_open_date(String adv_open_date) {
        this.adv_open_date = adv_open_date;
    }

    public String getAdv_close_date() {
        return adv_close_date;
    }

    public void setAdv_close_date(String adv_close_date) {
        this.adv_close_date = adv_close_date;
    }

    public int getAdv_key_cnt() {
        return adv_key_cnt;
    }

    public void setAdv_key_cnt(int adv_key_cnt) {
        this.adv_key_cnt = adv_key_cnt;
    }

    public String getPu_status() {
        return pu_status;
    }

    public void setPu_status(String pu_status) {
        this.pu_status = pu_status;
    }

    public String getPu_retry_cnt() {
        return pu_retry_cnt;
    }

    public void setPu_retry_cnt(String pu_retry_cnt) {
        this.pu_retry_cnt = pu_retry_cnt;
    }

    public String getC_img_logo() {
        return c_img_logo;
    }

    public void setC_img_logo(String c_img_logo) {
        this.c_img_logo = c_img_logo;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Stores the value exactly as given, with no unit conversion and no sign check.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getP_like_cnt() {
        return p_like_cnt;
    }

    public void setP_like_cnt(String p_like_cnt) {
        this.p_like_cnt = p_like_cnt;
    }

    public String getC_url_intro() {
        return c_url_intro;
    }

    public void setC_url_intro(String c_url_intro) {
        this.c_url_intro = c_url_intro;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }


}
