/*
 * Wraps a list of P12AttachmentDataModel items in one Serializable object. The constructor and
 * setter keep the caller's list reference, so later changes to that list show through getItems and
 * toString.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;
import java.util.List;

public class P12AttachmentContainer implements Serializable {
    private List<P12AttachmentDataModel> items;

    public P12AttachmentContainer(List<P12AttachmentDataModel> items) {
        this.items = items;
    }

    public List<P12AttachmentDataModel> getItems() {
        return items;
    }

    public void setItems(List<P12AttachmentDataModel> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "P12AttachmentContainer{" +
                "items=" + items +
                '}';
    }
}
