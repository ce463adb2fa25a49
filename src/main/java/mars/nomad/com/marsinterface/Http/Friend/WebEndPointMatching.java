package mars.nomad.com.marsinterface.Http.Friend;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.Friend.ResponseModel.MatchResponseModel;
import mars.nomad.com.marsinterface.Http.Friend.ResponseModel.SetContactDataResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * P1 으로부터 받는 매칭 Response API
 */
public interface WebEndPointMatching {

    /**
     * URL : "baseUrl + /api/match"
     * 설명 : 매칭할 친구 리스트 받기
     **/
    @FormUrlEncoded
    @POST("/api/match")
    Call<MatchResponseModel> match(@Field("userId") String userId, @Field("phoneNum") String phone, @Field("churchCode") String churchCode);

    /**
     * URL : "baseUrl + /api/setContactData"
     * 설명 : 연락처 데이터 전송 및 초기값 설정
     **/
    @FormUrlEncoded
    @POST("/api/setContactData")
    Call<SetContactDataResponseModel> setContactData(@Field("userId") String userId, @Field("contacts") String contacts, @Field("isFirst") int is_first);

    /**
     * URL : "baseUrl + /api/updateBuddyStatus"
     * 설명 : 연락처 1회 동기화 시작을 알림
     **/
    @FormUrlEncoded
    @POST("/api/updateBuddyStatus")
    Call<BaseResponseModel> updateBuddyStatus(@Field("userId") String userId);

}
