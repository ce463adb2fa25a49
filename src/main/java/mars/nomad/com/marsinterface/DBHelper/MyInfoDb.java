/*
 * Keeps single-row tables in the LitePal database for the user's own record and for version data,
 * behind a lazily created singleton. Each save replaces the table's contents: rows are deleted,
 * then the new model is saved. Readers take the first row found, or null. saveMe also pushes a
 * changed auto_order value into every stored device.
 */
package mars.nomad.com.marsinterface.DBHelper;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltVersionDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Log.ErrorController;

import org.litepal.crud.DataSupport;

public class MyInfoDb {
    private MyInfoDb(){

    }

    private static MyInfoDb instance;
    public static MyInfoDb getInstance(){
        if (instance == null) {
            instance = new MyInfoDb();
        }
        return instance;
    }

    /**
     *  Me
     * **/
    public MyDbModel getMe(){
        MyDbModel info = null;
        try {
            List<MyDbModel> mes = DataSupport.findAll(MyDbModel.class);
            if (mes!= null && mes.size() > 0) {
                info = mes.get(0);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return info;
    }

    /**
     * The three steps sit in separate try blocks, so a failure in one still lets the next run. If
     * info.save() fails after the delete, no row remains and getMe returns null.
     */
    public void saveMe(MyDbModel info){
        try{
            // 현재 내 정보 가져와 자동 업데이트 주기 설정 값을 비교해 온 값이 다르면 현재 등록되어 있는 장비들에 대해서 업데이트 주기를 변경해 줌.
            List<MyDbModel> mes = DataSupport.findAll(MyDbModel.class);

            if (mes!= null && mes.size() > 0) {
                MyDbModel myDbModel = mes.get(0);
                // Devices are updated only when a previous record exists and its auto_order
                // differs, so on the very first save no device is touched.
                if (info.getAuto_order() != myDbModel.getAuto_order()){

                    List<KltDeviceDataModel> list = DataSupport.findAll(KltDeviceDataModel.class);
                    for (KltDeviceDataModel item : list){
                        item.setAuto_order_term(info.getAuto_order());
                        item.save();
                    }
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }


        try {
            DataSupport.deleteAll(MyDbModel.class);
        }catch (Exception e){
            ErrorController.showError(e);
        }

        try {
            info.save();
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    public void delete(){
        try {
            DataSupport.deleteAll(MyDbModel.class);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 버전 정보 관련
     * **/

    public void saveVersionInfo(KltVersionDataModel model){
        // Same replace pattern as saveMe: the old version rows are cleared first, so when both
        // steps succeed getVersionInfo reads this model back.
        try {
            DataSupport.deleteAll(KltVersionDataModel.class);
        }catch (Exception e){
            ErrorController.showError(e);
        }



        try{
            model.save();
            ErrorController.showMessage("[MyInfoDb] AppData Saved : "+ model.toString());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    public KltVersionDataModel getVersionInfo(){
        List<KltVersionDataModel> models = new ArrayList<>();
        try{
            models = DataSupport.findAll(KltVersionDataModel.class);
            if (models!= null && models.size() > 0){
                return models.get(0);
            }

        }catch (Exception e){
            ErrorController.showError(e);
        }
        return null;
    }
}
