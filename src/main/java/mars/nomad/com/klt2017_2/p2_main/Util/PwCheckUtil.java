/*
 * Answers password questions for device groups, using the local LitePal store and the signed-in
 * user. requiresPasswordCheck decides from the current user's type and id whether a prompt is
 * needed. getPasswordById and getOwnerById look up the first stored group with a given groupKey
 * and return values of the kind requiresPasswordCheck takes as passwordStr and ownerId. All three
 * methods pass exceptions to ErrorController and fall back to false or an empty string.
 */
package mars.nomad.com.klt2017_2.p2_main.Util;

import java.util.List;

import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

import org.litepal.crud.DataSupport;

/**
 * 비밀번호 확인 관련 유틸 클래스
 */

public class PwCheckUtil {
    /**
     * A null ownerId skips the owner comparison, so isPwChecked alone decides; otherwise ids are
     * compared ignoring case. If getMe() returns null, the resulting exception is caught and false
     * is returned. Example: password "1234", user type 10, ownerId "u1", current id "U1" and
     * isPwChecked false give true.
     */
    public static boolean requiresPasswordCheck(String ownerId, String passwordStr, boolean isPwChecked){
        /**
         * 비밀번호가 있고 유저 타입이 10인 경우에만 확인이 필요하다.
         * 소유자가 현재 유저가 아니면 항상 필요하고, 그 외에는 아직 확인하지 않은 경우에 필요하다.
         */
        try{
            if(StringChecker.isStringNotNull(passwordStr)){
                if(MyInfoDb.getInstance().getMe().getUserType() == 10){
                    if(ownerId != null && !ownerId.equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUserId())){
                        return true;
                    }
                    if(!isPwChecked){
                        return true;
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
            }else{
                return  false;
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return false;
    }

    public static String getPasswordById(String groupKey){
        String pw = "";
        try {
            // Only the first matching row is used. No match, an empty password or an exception all
            // yield an empty string.
            List<KltGroupDataModel> groupDataModelList = DataSupport.where("groupKey = ?", groupKey).find(KltGroupDataModel.class);
            if(groupDataModelList != null && groupDataModelList.size() > 0){
                if(StringChecker.isStringNotNull(groupDataModelList.get(0).getPassword())){
                    pw = groupDataModelList.get(0).getPassword();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return pw;
    }

    public static String getOwnerById(String groupKey){
        String ownerId = "";
        try {
            List<KltGroupDataModel> groupDataModelList = DataSupport.where("groupKey = ?", groupKey).find(KltGroupDataModel.class);
            if(groupDataModelList != null && groupDataModelList.size() > 0){
                // The owner is returned only when the first matching group also has a non-empty
                // password; otherwise the result stays an empty string.
                if(StringChecker.isStringNotNull(groupDataModelList.get(0).getPassword())){
                    ownerId = groupDataModelList.get(0).getOwnerId();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return ownerId;
    }
}
