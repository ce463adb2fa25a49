package mars.nomad.com.marsinterface.Event;

/**
 * A push message as the push service received it.
 */
public class KltReceivePushEvent {
    public final String key, msg, type, title, option1;

    public KltReceivePushEvent(String key, String msg, String type, String title, String option1) {
        this.key = key;
        this.msg = msg;
        this.type = type;
        this.title = title;
        this.option1 = option1;
    }
}
