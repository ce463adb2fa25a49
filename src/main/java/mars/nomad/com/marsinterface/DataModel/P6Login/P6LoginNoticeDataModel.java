/*
 * Holds a login notice response as a Serializable bean: a result flag plus lists of
 * P6VersionInfoDataModel and P6PopupInfoDataModel entries, whose setters store the caller's list
 * references without copying.
 */
package mars.nomad.com.marsinterface.DataModel.P6Login;

import java.io.Serializable;
import java.util.List;

public class P6LoginNoticeDataModel implements Serializable {

    boolean result;
    List<P6VersionInfoDataModel> version;
    List<P6PopupInfoDataModel> popup;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<P6VersionInfoDataModel> getVersion() {
        return version;
    }

    public void setVersion(List<P6VersionInfoDataModel> version) {
        this.version = version;
    }

    public List<P6PopupInfoDataModel> getPopup() {
        return popup;
    }

    public void setPopup(List<P6PopupInfoDataModel> popup) {
        this.popup = popup;
    }


    /**
     * Lists print through their own toString, so with result true, version null and an empty
     * ArrayList for popup this yields P6LoginNoticeDataModel{result=true, version=null, popup=[]}.
     */
    @Override
    public String toString() {
        return "P6LoginNoticeDataModel{" +
                "result=" + result +
                ", version=" + version +
                ", popup=" + popup +
                '}';
    }

}
