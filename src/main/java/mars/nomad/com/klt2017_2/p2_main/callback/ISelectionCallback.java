/*
 * Notifies that a device item at a given position has changed.
 */
package mars.nomad.com.klt2017_2.p2_main.callback;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;

public interface ISelectionCallback {
    void onItemChanged(KltDeviceDataModel item, int position);
}
