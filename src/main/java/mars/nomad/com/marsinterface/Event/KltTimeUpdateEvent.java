package mars.nomad.com.marsinterface.Event;

/**
 * A device's advertisement was stored: its id, the time of the update and its term in months.
 */
public class KltTimeUpdateEvent {
    public final String lcId, time, month;

    public KltTimeUpdateEvent(String lcId, String time, String month) {
        this.lcId = lcId;
        this.time = time;
        this.month = month;
    }
}
