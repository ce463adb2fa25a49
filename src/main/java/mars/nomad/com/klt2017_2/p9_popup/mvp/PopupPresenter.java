/*
 * Supplies the popup view with the popups to show. The list is fetched from the shared popup
 * database helper on every call, with no caching or filtering here.
 */
package mars.nomad.com.klt2017_2.p9_popup.mvp;

import java.util.List;

import mars.nomad.com.marsinterface.DBHelper.PopupDbHelper;
import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;

public class PopupPresenter {


    //---------------------------------------------------------------------------------------------
    //  !Functions : public
    //---------------------------------------------------------------------------------------------
    public List<PopupDataModel> getDisplayablePopup(){
        return PopupDbHelper.getInstance().getShowablePopup();
    }
}
