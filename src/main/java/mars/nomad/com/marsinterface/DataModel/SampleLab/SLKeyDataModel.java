/*
 * Holds one key record as a Serializable bean: a sequence number, title, detail text, key count,
 * attachment and thumbnail Strings, a type code and a skip time, all through plain accessors.
 * SLKeyDetailDataModel extends it with status, date and counter fields.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

/**
 * Fields are private, so the subclass reaches them only through these accessors, and its toString
 * reuses this one.
 */
public class SLKeyDataModel implements Serializable {

    private int k_seq;
    private String k_title;
    private String k_detail;
    private int k_key_cnt;
    private String k_attatchment;
    private String k_thumb;
    /**
     * k_type and k_skip_time are ints with no range check, and both read 0 until set.
     */
    private int k_type;
    private int k_skip_time;


    public int getK_seq() {
        return k_seq;
    }

    public void setK_seq(int k_seq) {
        this.k_seq = k_seq;
    }

    public String getK_title() {
        return k_title;
    }

    public void setK_title(String k_title) {
        this.k_title = k_title;
    }

    public String getK_detail() {
        return k_detail;
    }

    public void setK_detail(String k_detail) {
        this.k_detail = k_detail;
    }

    public int getK_key_cnt() {
        return k_key_cnt;
    }

    public void setK_key_cnt(int k_key_cnt) {
        this.k_key_cnt = k_key_cnt;
    }

    public String getK_attatchment() {
        return k_attatchment;
    }

    public void setK_attatchment(String k_attatchment) {
        this.k_attatchment = k_attatchment;
    }

    public String getK_thumb() {
        return k_thumb;
    }

    public void setK_thumb(String k_thumb) {
        this.k_thumb = k_thumb;
    }

    public int getK_type() {
        return k_type;
    }

    public void setK_type(int k_type) {
        this.k_type = k_type;
    }

    public int getK_skip_time() {
        return k_skip_time;
    }

    public void setK_skip_time(int k_skip_time) {
        this.k_skip_time = k_skip_time;
    }

    /**
     * A fresh instance prints SLKeyDataModel{k_seq=0, k_title='null', ...}, and the subclass
     * appends its own block after this text.
     */
    @Override
    public String toString() {
        return "SLKeyDataModel{" +
                "k_seq=" + k_seq +
                ", k_title='" + k_title + '\'' +
                ", k_detail='" + k_detail + '\'' +
                ", k_key_cnt=" + k_key_cnt +
                ", k_attatchment='" + k_attatchment + '\'' +
                ", k_thumb='" + k_thumb + '\'' +
                ", k_type=" + k_type +
                ", k_skip_time=" + k_skip_time +
                '}';
    }
}
