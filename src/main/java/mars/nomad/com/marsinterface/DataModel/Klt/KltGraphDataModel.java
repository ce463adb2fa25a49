/*
 * Serializable point for a device's discharge-count graph: an lc_id, a log_date string and a
 * count. getFormattedDate turns the string into a Date through NSDate.dateFormatDate.
 */
package mars.nomad.com.marsinterface.DataModel.Klt;

import java.io.Serializable;
import java.util.Date;

import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.NSDate;

public class KltGraphDataModel implements Serializable {

    private String lc_id;
    private String log_date;
    private int current_discharge_count;

    public KltGraphDataModel() {

    }

    public KltGraphDataModel(String lc_id, String log_date, int current_discharge_count) {
        this.lc_id = lc_id;
        this.log_date = log_date;
        this.current_discharge_count = current_discharge_count;
    }

    public String getLc_id() {
        return lc_id;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    public String getLog_date() {
        return log_date;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public int getCurrent_discharge_count() {
        return current_discharge_count;
    }

    public void setCurrent_discharge_count(int current_discharge_count) {
        this.current_discharge_count = current_discharge_count;
    }

    public Date getFormattedDate() {
        // The value starts as the current time, so a log_date that fails to parse yields "now"
        // rather than null. The parse error is reported through ErrorController.showError, and the
        // caller still gets a Date to plot.
        Date formattedDate = new Date();
        try {
            // The format of log_date must match NSDate.dateFormatDate; any other format falls
            // through to the catch and keeps the current-time default.
            formattedDate = NSDate.dateFormatDate.parse(log_date);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return formattedDate;
    }

    @Override
    public String toString() {
        return "KltGraphDataModel{" +
                "lc_id='" + lc_id + '\'' +
                ", log_date='" + log_date + '\'' +
                ", current_discharge_count=" + current_discharge_count +
                '}';
    }
}
