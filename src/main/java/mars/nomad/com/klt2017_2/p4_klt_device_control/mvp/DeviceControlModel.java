package mars.nomad.com.klt2017_2.p4_klt_device_control.mvp;

/**
 * <pre>
 * Model.
 * </pre>
 */
public class DeviceControlModel {
}
