package mars.nomad.com.marsinterface.DataModel.Klt;

import org.litepal.crud.DataSupport;

/**
 * One lc_id that the register-mode scan may list.
 */
public class KltScannableDataModel extends DataSupport {

    private String lcId;

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }
}
