/*
 * Serializable pair of lists, devices and groups, carried together as one object. Both lists stay
 * null until set.
 */
package mars.nomad.com.marsinterface.DataModel.Klt;

import java.io.Serializable;
import java.util.List;

public class KltShareWrapper implements Serializable {

    private List<KltDeviceDataModel> device;
    private List<KltGroupDataModel> group;

    public List<KltDeviceDataModel> getDevice() {
        return device;
    }

    public void setDevice(List<KltDeviceDataModel> device) {
        this.device = device;
    }

    public List<KltGroupDataModel> getGroup() {
        return group;
    }

    public void setGroup(List<KltGroupDataModel> group) {
        this.group = group;
    }

    @Override
    public String toString() {
        // Each list is printed through List.toString, which in turn uses every element's own
        // toString, so the output for a device or group depends on that element type.
        return "KltShareWrapper{" +
                "device=" + device +
                ", group=" + group +
                '}';
    }
}
