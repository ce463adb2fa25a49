/*
 * Receives lists in three separate calls: two calls carry device models (onNoGroupDevice,
 * onNoGroupWithNameDevice) and one carries group models.
 */
package mars.nomad.com.klt2017_2.p2_main.callback;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;

public interface IDbReadCallback {
    void onNoGroupDevice(List<KltDeviceDataModel> list);
    void onNoGroupWithNameDevice(List<KltDeviceDataModel> list);
    void onGroupList(List<KltGroupDataModel> list);
}
