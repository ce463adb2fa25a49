/*
 * Posts any object to the default EventBus, for its registered subscribers.
 */
package mars.nomad.com.marsinterface.Event;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
