/*
 * Holds one ad record as a LitePal-backed Serializable bean: a type code, a company URL and name,
 * three image references, and separate company and ad names. Accessors only move values in and
 * out, and nothing is derived or checked.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * DataSupport gives LitePal persistence with one column per field, so the field names here, not
 * the accessor names, decide the stored columns.
 */
public class SLARItemDataModel extends DataSupport implements Serializable {

    /**
     * The field is spelled adV_Type while its accessors use Adv_Type, and toString reports it
     * under the field's spelling.
     */
    private int adV_Type;
    private String adv_co_url;
    private String adv_co_name;
    /**
     * Image fields are plain Strings; the popup and logo accessors sit after the other getters but
     * touch only their own field.
     */
    private String adv_img_ref;
    private String adv_img_popup;
    private String adv_img_logo;

    private String company_name;
    private String adv_name;


    public void setAdv_Type(int adV_Type) {
        this.adV_Type = adV_Type;
    }

    public void setAdv_co_url(String adv_co_url) {
        this.adv_co_url = adv_co_url;
    }

    public void setAdv_co_name(String adv_co_name) {
        this.adv_co_name = adv_co_name;
    }

    public void setAdv_img_ref(String adv_img_ref) {
        this.adv_img_ref = adv_img_ref;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setAdv_name(String adv_name) {
        this.adv_name = adv_name;
    }

    public int getAdv_Type() {
        return adV_Type;
    }

    public String getAdv_co_url() {
        return adv_co_url;
    }

    public String getAdv_co_name() {
        return adv_co_name;
    }

    public String getAdv_img_ref() {
        return adv_img_ref;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getAdv_name() {
        return adv_name;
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

    /**
     * Unset Strings print as 'null' in quotes, and an unset type prints as adV_Type=0.
     */
    @Override
    public String toString() {
        return "SLARItemDataModel{" +
                "adV_Type=" + adV_Type +
                ", adv_co_url='" + adv_co_url + '\'' +
                ", adv_co_name='" + adv_co_name + '\'' +
                ", adv_img_ref='" + adv_img_ref + '\'' +
                ", adv_img_popup='" + adv_img_popup + '\'' +
                ", adv_img_logo='" + adv_img_logo + '\'' +
                ", company_name='" + company_name + '\'' +
                ", adv_name='" + adv_name + '\'' +
                '}';
    }
}
