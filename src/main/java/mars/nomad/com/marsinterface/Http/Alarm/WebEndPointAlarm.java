package mars.nomad.com.marsinterface.Http.Alarm;

import mars.nomad.com.marsinterface.Http.Alarm.ResponseModel.AlarmCountResponseModel;
import mars.nomad.com.marsinterface.Http.Alarm.ResponseModel.AlarmListResponseModel;
import mars.nomad.com.marsinterface.Http.Alarm.ResponseModel.AlarmReadResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Query;

/**
 * P1으로부터 받은 Push Message Response API
 */
public interface WebEndPointAlarm {

    /**
     * Push Message 개수
     */
    @GET("/api/push_message_count")
    Call<AlarmCountResponseModel> push_message_count(@Query("userId") String userId);

    /**
     * Push Message 리스트
     */
    @GET("/api/push_message_list")
    Call<AlarmListResponseModel> push_message_list(@Query("userId") String userId, @Query("page") int page);

    /**
     * Push Message 읽음
     */
    @FormUrlEncoded
    @HTTP(method = "PUT", path = "/api/push_message_read", hasBody = true)
    Call<AlarmReadResponseModel> push_message_read(@Field("seq") int seq);

    /**
     * Push Message 삭제
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/push_message_delete", hasBody = true)
    Call<AlarmReadResponseModel> push_message_delete(@Field("seq") int seq);

    /**
     * Push Message 전체 모두 읽음
     */
    @FormUrlEncoded
    @HTTP(method = "PUT", path = "/api/push_message_read_all", hasBody = true)
    Call<AlarmReadResponseModel> push_message_read_all(@Field("userId") String userId);

    /**
     * Push Message 전체 모두 삭제
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/push_message_delete_all", hasBody = true)
    Call<AlarmReadResponseModel> push_message_delete_all(@Field("userId") String userId);

}
