/*
 * Serializable holder for a single lc_id string, with accessors and a toString that prints that
 * id.
 */
package mars.nomad.com.marsinterface.DataModel.Klt;

import java.io.Serializable;

public class IgnoreDataModel implements Serializable {

    private String lc_id;

    public String getLc_id() {
        return lc_id;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    @Override
    public String toString() {
        return "IgnoreDataModel{" +
                "lc_id='" + lc_id + '\'' +
                '}';
    }
}
