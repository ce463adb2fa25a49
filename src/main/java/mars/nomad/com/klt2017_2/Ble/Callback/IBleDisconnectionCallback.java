/*
 * Single-method contract that implementers use to react when a disconnection occurs.
 */
package mars.nomad.com.klt2017_2.Ble.Callback;

public interface IBleDisconnectionCallback {
    public abstract void onDisconnection();
}
