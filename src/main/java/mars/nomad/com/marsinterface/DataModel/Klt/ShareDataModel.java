package mars.nomad.com.marsinterface.DataModel.Klt;

/**
 * A device list shared by another user. contents is the JSON of a KltShareWrapper; msg is the
 * text shown to the receiver; cloud_seq acknowledges the share.
 */
public class ShareDataModel {

    private int cloud_seq;
    private String msg;
    private String contents;

    public int getCloud_seq() {
        return cloud_seq;
    }

    public String getMsg() {
        return msg;
    }

    public String getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return "ShareDataModel{" +
                "cloud_seq=" + cloud_seq +
                ", msg='" + msg + '\'' +
                ", contents='" + contents + '\'' +
                '}';
    }
}
