/*
 * Shows every displayable popup for an activity. The presenter fetches the list, and each entry is
 * routed by its numeric type to one of three dialog classes. The presenter is created once per
 * view and queried again on each showPopup call. Exceptions are passed to the shared error
 * reporter instead of reaching the caller.
 */
package mars.nomad.com.klt2017_2.p9_popup.mvp;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import mars.nomad.com.klt2017_2.p9_popup.DialogPopup;
import mars.nomad.com.klt2017_2.p9_popup.DialogPopupLink;
import mars.nomad.com.klt2017_2.p9_popup.DialogPopupWebView;
import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class PopupView {


    //---------------------------------------------------------------------------------------------
    //  !Objects
    //---------------------------------------------------------------------------------------------
    private PopupPresenter mPresenter;



    //---------------------------------------------------------------------------------------------
    //  !Constructor
    //---------------------------------------------------------------------------------------------
    public PopupView(){
        // Each view owns its own presenter; the presenter has no fields, so there is no shared
        // state between views.
        mPresenter = new PopupPresenter();
    }



    //---------------------------------------------------------------------------------------------
    //  !Functions : public
    //---------------------------------------------------------------------------------------------
    public void showPopup(Activity activity){
        try {
            List<PopupDataModel> popups = mPresenter.getDisplayablePopup();
            // A null or empty list means there is nothing to show, so no dialog is opened.
            if(popups != null && popups.size() != 0){
                for(PopupDataModel popup : popups){
                    // 1: simple popup, 2: popup with link, 3: web page popup
                    switch (popup.getType()){
                        // Types other than 1, 2 and 3 match no case, so the popup is skipped
                        // silently and the loop moves on to the next one.
                        case 1:
                            showNormalPopup(activity, popup);
                            break;
                        case 2:
                            // The link dialog is the only one that needs an Activity rather than a
                            // plain Context.
                            showLinkPopup(activity, popup);
                            break;
                        case 3:
                            showWebViewPopup(activity, popup);
                            break;
                    }
                }
            }
        }catch (Exception e){
            // This catches failures in fetching the list or reading a popup's type, and such a
            // failure stops the remaining popups. A failure inside one dialog is caught in its
            // helper instead, so the loop continues.
            ErrorController.showError(e);
        }
    }



    //---------------------------------------------------------------------------------------------
    //  !Functions : private
    //---------------------------------------------------------------------------------------------
    private void showNormalPopup(Context context, PopupDataModel popupDataModel){
        try {
            DialogPopup dialogPopup = new DialogPopup(context, popupDataModel);
            dialogPopup.show();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
    private void showLinkPopup(Activity context, PopupDataModel popupDataModel){
        try {
            DialogPopupLink dialogPopup = new DialogPopupLink(context, popupDataModel);
            dialogPopup.show();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
    private void showWebViewPopup(Context context, PopupDataModel popupDataModel){
        try {
            DialogPopupWebView dialogPopup = new DialogPopupWebView(context, popupDataModel);
            dialogPopup.show();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

}
