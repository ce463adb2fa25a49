/*
 * Stores popup notices locally and tracks which ones the user has dismissed. updatePopupDB merges
 * an incoming list into the table by pn_seq, neverShowAgain marks one popup as read, and
 * getShowablePopup returns only unread rows. For this to work, the read flag must survive merges.
 * The class is a lazily created singleton with no state besides its instance.
 */
package mars.nomad.com.marsinterface.DBHelper;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.Predicate;

import org.litepal.crud.DataSupport;

public class PopupDbHelper {

    private static PopupDbHelper instance;

    public static PopupDbHelper getInstance(){
        if (instance == null) {
            instance = new PopupDbHelper();
        }

        return instance;
    }

    private PopupDbHelper(){

    }

    public void updatePopupDB (final List<PopupDataModel> models){


        try{
            List<PopupDataModel> localData = getAll();

            // With an empty table every incoming model is inserted directly; otherwise each one is
            // matched against the local rows by pn_seq.
            if (localData!= null && localData.size() != 0){

                for (final PopupDataModel newItem : models){
                    PopupDataModel res = FilterUtil.isItemExistReturnObj(localData, new Predicate<PopupDataModel>() {
                        @Override
                        public boolean apply(PopupDataModel item) {
                            return item.getPn_seq() == newItem.getPn_seq();
                        }
                    });

                    if (res != null){
                        // isRead만 제외하고 나머지 전체 update!
                        res.updateWithoutIsRead(newItem);
                        // Keeping the stored isRead means a popup dismissed through neverShowAgain
                        // stays hidden after the same pn_seq arrives again.
                        res.save();

                    }else{
                        // 없으면 추가
                        newItem.save();

                    }
                }

            }else{
                for (PopupDataModel model : models){
                    model.save();
                }
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Unlike the other methods, this one catches nothing. Callers in this class wrap it in try
     * blocks, so a failure there ends as an error log and an unchanged or empty result.
     */
    public List<PopupDataModel> getAll(){
        return DataSupport.findAll(PopupDataModel.class);
    }

    public void neverShowAgain(int mSeq) {
        try{
            // pn_seq is passed as text. Only the first matching row is marked read, and an unknown
            // sequence changes nothing.
            List<PopupDataModel> list = DataSupport.where("pn_seq = ?", ""+ mSeq).find(PopupDataModel.class);
            if (list!= null && list.size() > 0){
                list.get(0).setRead(true);
                list.get(0).save();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }


    public List<PopupDataModel> getShowablePopup(){

        List<PopupDataModel> models = new ArrayList<>();

        try{
            List<PopupDataModel> popups = getAll();
            for (PopupDataModel popup : popups){
                if (popup.isRead()) continue;

                models.add(popup);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return models;
    }

    public void wipePopupDb(){
        try {
            CommonDbManager.wipe(PopupDataModel.class);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

}
