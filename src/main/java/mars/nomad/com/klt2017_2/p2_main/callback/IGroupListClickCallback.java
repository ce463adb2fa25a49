/*
 * Receives user actions on a header/child list. There are click and long-click calls for a group
 * header and for a child device. Separate calls handle a child's error, detail and check-interval
 * actions, and each passes the touched model.
 */
package mars.nomad.com.klt2017_2.p2_main.callback;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;

public interface IGroupListClickCallback {
    void onClickHeader(KltGroupDataModel groupData);
    void onClickChild(KltDeviceDataModel childData);
    void onLongClickHeader(KltGroupDataModel groupData);
    void onLongClickChild(KltDeviceDataModel childData);
    void onClickChildError(KltDeviceDataModel childData);
    void onClickDetail(KltDeviceDataModel childData);
    void onChildClickCheckInterval(KltDeviceDataModel childData);
}
