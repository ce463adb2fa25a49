/*
 * Reports the outcome of a group-creation check: the devices for a new group, or an error message.
 */
package mars.nomad.com.klt2017_2.p2_main.callback;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;

public interface ICreateGroupCallback {
    void onCreateNewGroup(List<KltDeviceDataModel> selectedItem);
    void onFailed(String errMsg);
}
