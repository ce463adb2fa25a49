/*
 * Stores one typed, ordered piece of post content through LitePal. Extending DataSupport makes
 * instances persistable, and the empty constructor lets LitePal create them. Each piece has a type
 * string, its contents, a sortNum for ordering and an isFirstLoaded flag.
 */
package mars.nomad.com.marsinterface.DataModel.P25Sns;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class P25SnsContentDataModel extends DataSupport implements Serializable {
    private String type;
    private String contents;
    private int sortNum;
    /**
     * The initializer runs for both constructors, so every new instance starts with isFirstLoaded
     * true until setFirstLoaded changes it.
     */
    private boolean isFirstLoaded = true;

    public P25SnsContentDataModel() {
        // Empty constructor for litepal
    }

    public P25SnsContentDataModel(String type, String contents, int sortNum) {
        this.type = type;
        this.contents = contents;
        this.sortNum = sortNum;
    }

    /**
     * Resets the piece to type "txt" with empty contents. It keeps sortNum and isFirstLoaded, so
     * the piece's place in the order does not move.
     */
    public void setAsTextCell() {
        this.type = "txt";
        this.contents = "";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public boolean isFirstLoaded() {
        return isFirstLoaded;
    }

    public void setFirstLoaded(boolean firstLoaded) {
        isFirstLoaded = firstLoaded;
    }


    @Override
    public String toString() {
        return "P25SnsContentDataModel{" +
                "type='" + type + '\'' +
                ", contents='" + contents + '\'' +
                ", sortNum=" + sortNum +
                ", isFirstLoaded=" + isFirstLoaded +
                '}';
    }
}
