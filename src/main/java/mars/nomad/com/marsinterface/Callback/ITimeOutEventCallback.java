/*
 * Callback that runs an event through doEvent, then reports a typed result or a failure message.
 */
package mars.nomad.com.marsinterface.Callback;

public interface ITimeOutEventCallback<T> {

    void doEvent();
    void onEventSuccess(T result);
    void onEventFailure(String message);



}
