package mars.nomad.com.marsinterface.DataModel.Klt;

/**
 * One line of a manual order, sent as JSON: the pouch type and how many.
 */
public class KltOrderDataModel {

    private String type;
    private String count;

    public void setType(String type) {
        this.type = type;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
