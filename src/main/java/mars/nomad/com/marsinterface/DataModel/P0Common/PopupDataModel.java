package mars.nomad.com.marsinterface.DataModel.P0Common;

import org.litepal.crud.DataSupport;

/**
 * A start-up popup of /api/appdata, kept locally by pn_seq. type 1 is a plain popup, 2 a popup
 * with a link button, 3 a web page. isRead is local only: set once the user chose not to see it
 * again.
 */
public class PopupDataModel extends DataSupport {

    private int pn_seq;
    private int type;
    private String title;
    private String message;
    private String link;
    private String btn_name;
    private boolean isRead = false;

    public int getPn_seq() {
        return pn_seq;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public String getBtn_name() {
        return btn_name;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Copies every field of the server's popup except isRead.
     */
    public void updateWithoutIsRead(PopupDataModel item) {
        pn_seq = item.pn_seq;
        type = item.type;
        title = item.title;
        message = item.message;
        link = item.link;
        btn_name = item.btn_name;
    }

    @Override
    public String toString() {
        return "PopupDataModel{" +
                "pn_seq=" + pn_seq +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", isRead=" + isRead +
                '}';
    }
}
