/*
 * Pairs one AddressCommonObject with a list of AddressDataModel entries in a serializable holder,
 * and DetailAddressResponseModel wraps one of these under its results field.
 */
package mars.nomad.com.marsinterface.Http.Common.Address;

import java.io.Serializable;
import java.util.List;

public class AddressResult implements Serializable {
    private AddressCommonObject common;
    /**
     * Stays null until setJuso is called, and the getter hands back the same list reference rather
     * than a copy.
     */
    private List<AddressDataModel> juso;

    public AddressCommonObject getCommon() {
        return common;
    }

    public void setCommon(AddressCommonObject common) {
        this.common = common;
    }

    public List<AddressDataModel> getJuso() {
        return juso;
    }

    public void setJuso(List<AddressDataModel> juso) {
        this.juso = juso;
    }

    @Override
    public String toString() {
        return "AddressResult{" +
                "common=" + common +
                ", juso=" + juso +
                '}';
    }
}
