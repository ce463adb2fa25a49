/*
 * Static helpers that keep sample-lab state in LitePal tables on the device. The tables hold sets
 * of hunted item and key sequences, one selected AR item built from a place, place rows queried by
 * adv_type, and popup info rows. The sequence inserts first call the matching isInside method and
 * save a row only when no row with that prizeSeq exists, so repeated calls leave one row per
 * sequence. The class keeps no state of its own; callers share everything through the database.
 * Each boolean method catches any exception, reports it through ErrorController.showError and
 * returns false.
 */
package mars.nomad.com.marsinterface.DBHelper;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P6Login.P6PopupInfoDataModel;
import mars.nomad.com.marsinterface.DataModel.SampleLab.SLARItemDataModel;
import mars.nomad.com.marsinterface.DataModel.SampleLab.SLCanceledPlace;
import mars.nomad.com.marsinterface.DataModel.SampleLab.SLHuntedItemDataModel;
import mars.nomad.com.marsinterface.DataModel.SampleLab.SLHuntedKeyDataModel;
import mars.nomad.com.marsinterface.DataModel.SampleLab.SLPlaceDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;

import org.litepal.crud.DataSupport;

public class SampleLabDbHelper {

    /**
     * 히든 아이템을 추가하는 함수이다.
     *
     * @param prizeSeq 아이템 시퀀스
     * @return 결과
     */
    public static boolean insertHuntedItem(int prizeSeq) {
        try {

            // If the lookup throws, isInsideHuntedList returns false, so an error there leads to
            // an insert attempt rather than a skip. True is returned both when a row is added and
            // when the sequence was already stored.
            if (!isInsideHuntedList(prizeSeq)) {
                SLHuntedItemDataModel newItem = new SLHuntedItemDataModel();
                newItem.setPrizeSeq(prizeSeq);
                newItem.save();
            }

            return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return false;
    }

    /**
     * 히든 키를 추가하는 함수이다.
     *
     * @param prizeSeq 아이템 시퀀스
     * @return 결과
     */
    public static boolean insertHuntedKey(int prizeSeq) {
        try {

            // Same flow as insertHuntedItem but against the hunted key table. For example, calling
            // it twice with 7 saves one row and returns true both times.
            if (!isInsideHuntedKeyList(prizeSeq)) {
                SLHuntedKeyDataModel newItem = new SLHuntedKeyDataModel();
                newItem.setPrizeSeq(prizeSeq);
                newItem.save();
            }

            return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return false;
    }

    /**
     * 히든 키 리스트 포함 여부를 반환하는 함수이다.
     *
     * @param prizeSeq 아이템 시퀀스
     * @return 포함여부
     */
    public static boolean isInsideHuntedKeyList(int prizeSeq) {
        try {
            // The int is joined to "" because LitePal's where placeholders take String arguments,
            // so prizeSeq 42 queries "prizeSeq=?" with "42". Any matching row gives true; an empty
            // result or an exception gives false.
            List<SLHuntedKeyDataModel> hunteditemList = DataSupport.where("prizeSeq=?", "" + prizeSeq).find(SLHuntedKeyDataModel.class);
            if (hunteditemList.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return false;
    }

    /**
     * 히든 아이템 리스트 포함 여부를 반환하는 함수이다.
     *
     * @param prizeSeq 아이템 시퀀스
     * @return 포함여부
     */
    public static boolean isInsideHuntedList(int prizeSeq) {
        try {
            // Mirrors isInsideHuntedKeyList against the hunted item table, and also reports an
            // error as not present.
            List<SLHuntedItemDataModel> hunteditemList = DataSupport.where("prizeSeq=?", "" + prizeSeq).find(SLHuntedItemDataModel.class);
            if (hunteditemList.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return false;
    }

    /**
     * 존재하는 경우 스킵하고 없는 경우 넣는다.
     *
     * @param prixeSeq 시퀀스
     * @param dbRegDate 등록일
     * @param lat 위도
     * @param lon 경도
     * @return 결과
     */
    @Deprecated
    public static boolean checkAndInsertToList(int prixeSeq, long dbRegDate, double lat, double lon) {
        try {
            // The insert is skipped when any canceled place row already has this sequence. The
            // date and coordinates saved first for a sequence are kept, and later values for it
            // are dropped.
            List<SLCanceledPlace> list = DataSupport.where("prizeSeq = ?", "" + prixeSeq).find(SLCanceledPlace.class);
            if (list.size() == 0) {
                SLCanceledPlace newItem = new SLCanceledPlace();
                newItem.setPrizeSeq(prixeSeq);
                newItem.setDbRegDate(dbRegDate);
                newItem.setLat(lat);
                newItem.setLon(lon);
                newItem.save();
            }

            return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return false;
    }

    /**
     * 현재 Hunted List에 선택된 리스트를 추가한다.
     *
     * @param targetItem 선택된 아이템
     * @return 결과
     */
    public static boolean insertSeletedHunteditem(SLPlaceDataModel targetItem) {
        try {
            // Only seven advertising and company fields are copied from the place; every other
            // field of the new row keeps its default.
            SLARItemDataModel item = new SLARItemDataModel();
            item.setAdv_Type(targetItem.getAdv_type());
            item.setAdv_co_url(targetItem.getAdv_co_url());
            item.setAdv_co_name(targetItem.getAdv_co_name());
            item.setAdv_img_ref(targetItem.getAdv_img_ref());
            item.setAdv_img_popup(targetItem.getAdv_img_popup());
            item.setCompany_name(targetItem.getCompany_name());
            item.setAdv_name(targetItem.getAdv_name());
            // Deleting every row of the table before saving leaves at most one selected item
            // stored. The delete must run before save, or the new row would be removed along with
            // the old ones.
            item.deleteAll(SLARItemDataModel.class);
            return item.save();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }


    /**
     * 선택된 아이템을 가져오는 함수이다.
     */
    public static List<SLARItemDataModel> getSeletedHuntedItem() {
        try {
            // This query runs inside the try so that its error is reported. The list the caller
            // gets comes from the second findAll below, which runs outside the try, so an
            // exception there reaches the caller.
            DataSupport.findAll(SLARItemDataModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return DataSupport.findAll(SLARItemDataModel.class);
    }


    /**
     * 열쇠 리스트에 추가하는 함수이다.
     */
    public static boolean insertTodayKeyList(SLPlaceDataModel targetItem) {
        try {
            // The place row is saved as given. The boolean from save() is not read, so true means
            // only that no exception was thrown.
            targetItem.save();
            return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }


    /**
     * 오늘의 열쇠 리스트를 가져오는 함수이다.
     */
    public static List<SLPlaceDataModel> getTodayKeyList() {
        // The key list is the places whose adv_type column equals "2". There is no try here, so a
        // query error propagates to the caller.
        return DataSupport.where("adv_type = ?", "2")
                .find(SLPlaceDataModel.class);
    }

    /**
     * 현재 팝업 리스트에 포함되었는지 확인한다.
     */
    public static boolean isinsidePopup(int pnSeq) {

        try {
            // Matches on the pn_seq column. One or more rows means the popup is already stored; an
            // error counts as not stored.
            List<P6PopupInfoDataModel> popupList = DataSupport.where("pn_seq = ?", "" + pnSeq).find(P6PopupInfoDataModel.class);
            if (popupList.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }


        return false;
    }

    /**
     * 팝업을 지운다.
     */
    public static boolean clearPopup() {
        try {

            // The instance is created only to reach deleteAll, which removes every popup row in
            // the table.
            P6PopupInfoDataModel item = new P6PopupInfoDataModel();
            item.deleteAll(P6PopupInfoDataModel.class);
            return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }


    /**
     * 팝업 DataModel을 추가한다.
     */
    public static boolean insertPopup(P6PopupInfoDataModel item) {
        try {
            // Returns LitePal's save result directly. No isinsidePopup check is made, so saving
            // two models with the same pn_seq stores two rows.
            return item.save();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

}
