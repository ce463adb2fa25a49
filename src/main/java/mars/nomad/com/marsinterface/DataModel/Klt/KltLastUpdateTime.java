package mars.nomad.com.marsinterface.DataModel.Klt;

import org.litepal.crud.DataSupport;

/**
 * Time of the last device sync with the server, in epoch milliseconds. One row at most.
 */
public class KltLastUpdateTime extends DataSupport {

    private long savedTime;

    public long getSavedTime() {
        return savedTime;
    }

    public void setSavedTime(long savedTime) {
        this.savedTime = savedTime;
    }
}
