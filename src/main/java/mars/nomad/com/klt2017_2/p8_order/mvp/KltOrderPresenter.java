/*
 * Holds the counts chosen for three order item kinds and submits them as a manual order. The
 * screen computes new counts with increaseCnt and decreaseCnt, which change no fields, and stores
 * them through the setters; order then packs the nonzero counts into JSON and sends them with the
 * current user's identifiers, reporting the server message or failure text through the callback.
 */
package mars.nomad.com.klt2017_2.p8_order.mvp;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltOrderDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class KltOrderPresenter {
    private int mCnt60;
    private int mCnt120;
    private int mCnt240;

    public KltOrderPresenter() {
        mCnt60 = 0;
        mCnt120 = 0;
        mCnt240 = 0;
    }

    public int getCnt60() {
        return mCnt60;
    }

    public int getCnt120() {
        return mCnt120;
    }

    public int getCnt240() {
        return mCnt240;
    }

    public void setCnt60(int mCnt60) {
        this.mCnt60 = mCnt60;
    }

    public void setCnt120(int mCnt120) {
        this.mCnt120 = mCnt120;
    }

    public void setCnt240(int mCnt240) {
        this.mCnt240 = mCnt240;
    }

    /**
     * order treats a zero sum as an empty request and sends nothing.
     */
    public int getTotal(){
        return mCnt60 + mCnt120 + mCnt240;
    }


    /**
     * The request is asynchronous, so the callback fires later through NSCallback; exceptions
     * while building or enqueuing go to ErrorController rather than to the callback.
     */
    public void order(final CommonCallback.SingleObjectCallback<String> callback){

        try{
            if(getTotal() == 0) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP7_order_empty());
                return;
            }

            // Type codes "1", "2" and "3" stand for the 60, 120 and 240 counts; counts 2, 0 and 1
            // yield two entries, type "1" count "2" and type "3" count "1", both as strings.
            List<KltOrderDataModel> data = new ArrayList<>();


            if(mCnt60 > 0){
                KltOrderDataModel item = new KltOrderDataModel();
                item.setType("1");
                item.setCount(""+mCnt60);
                data.add(item);
            }

            if(mCnt120 > 0){
                KltOrderDataModel item = new KltOrderDataModel();
                item.setType("2");
                item.setCount(""+mCnt120);
                data.add(item);
            }

            if(mCnt240 > 0){
                KltOrderDataModel item = new KltOrderDataModel();
                item.setType("3");
                item.setCount(""+mCnt240);
                data.add(item);
            }
            String param = new Gson().toJson(data);

            // User id, company code and manager id come from the locally stored profile.
            MyDbModel me = MyInfoDb.getInstance().getMe();
            RetrofitSender.getEndPointsKLT().manualOrder(me.getUserId(), param, me.getCompanyCode(), me.getManager_id()).enqueue(
                    new NSCallback<>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel object) {
                            callback.onSuccess(object.getMessage());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    })
            );
        } catch (Exception e){
            ErrorController.showError(e);
        }

    }


    /**
     * Floors at zero: 3 gives 2 and 0 stays 0. The caller must store the result with a setter.
     */
    public int decreaseCnt(int cnt){
        if(cnt != 0)
            return --cnt;
        return cnt;
    }

    /**
     * No upper bound is applied; 5 simply becomes 6.
     */
    public int increaseCnt(int cnt){

        return ++cnt;
    }

}
