/*
 * Declares the Retrofit service for the prize and key hunting API. Marker queries look up prizes
 * around a point. The apply, result, hunter and like calls act on a prize chosen by prizeSeq. The
 * key calls list, count, fetch and update keys, and requestDelivery submits delivery details. GET
 * calls carry their inputs as query parameters, the other calls send form-encoded bodies, and each
 * reply decodes into the declared model.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WebEndPointSampleLab {
    /**
     * The query keys latitute and longitute are sent exactly as written; lLatLng fills the first
     * key and rLatLng the second, and distance is passed as a string.
     */
    @GET("/api/prize_items")
    Call<MarkerListResponseModel> getMarkerList(@Query("userId") String userId,
                                                @Query("latitute") String lLatLng,
                                                @Query("longitute") String rLatLng,
                                                @Query("distance") String range,
                                                @Query("page") int page);


    /**
     * The same query as getMarkerList without page, sent to key_prize_items; a null argument drops
     * that query parameter from the URL.
     */
    @GET("/api/key_prize_items")
    Call<MarkerListResponseModel> getMarkerKeyList(@Query("userId") String userId,
                                                @Query("latitute") String lLatLng,
                                                @Query("longitute") String rLatLng,
                                                @Query("distance") String range);

    /**
     * requestApply and confirmApply post identical fields to different paths and decode the same
     * reply type.
     */
    @FormUrlEncoded
    @POST("/api/check_prize")
    Call<ApplyResponseModel> requestApply(@Field("userId") String userId,
                                           @Field("prizeSeq") int prizeSeq);
    @FormUrlEncoded
    @POST("/api/confirm_prize")
    Call<ApplyResponseModel> confirmApply(@Field("userId") String userId,
                                          @Field("prizeSeq") int prizeSeq);


    /**
     * The three result reports send userId, prizeSeq and an int result to separate paths:
     * result_hunter, key_hunt and result_hunter_event.
     */
    @FormUrlEncoded
    @POST("/api/result_hunter")
    Call<BaseCodeResponseModel> reportResultToServer(@Field("userId") String userId,
                                                     @Field("prizeSeq") int prizeSeq,
                                                     @Field("result") int result);


    @FormUrlEncoded
    @POST("/api/key_hunt")
    Call<BaseCodeResponseModel> reportResultKeyToServer(@Field("userId") String userId,
                                                     @Field("prizeSeq") int prizeSeq,
                                                     @Field("result") int result);

    @FormUrlEncoded
    @POST("/api/result_hunter_event")
    Call<BaseCodeResponseModel> reportEventResultToServer(@Field("userId") String userId,
                                                          @Field("prizeSeq") int prizeSeq,
                                                     @Field("result") int result);

    @GET("/api/hunter_items")
    Call<HuntersResponseModel> getHunterList(@Query("userId") String userId,
                                           @Query("prizeSeq") int prizeSeq,
                                             @Query("page") int page);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * /api/... paths resolve from the host root. With a base path of /v1/, this call becomes
     * /v1/api/my_items, but getKeyList still goes to /api/key/list.
     */
    @GET("api/my_items")
    Call<MyItemListResponseModel> getMyItemList(@Query("userId") String userId,
                                                @Query("listType") int listType,
                                                @Query("page") int page);

    @FormUrlEncoded
    @POST("/api/regist_hunter")
    Call<RegisterHunterResponseModel> getRegisterAndAskPrizeAvailable(@Field("userId") String userId,
                                           @Field("prizeSeq") int prizeSeq);

    /**
     * getKeyList, getAbleKeyCount and getKeyDetail decode into KeyListResponseModel,
     * AbleKeyResponseModel and KeyDetailResponseModel respectively.
     */
    @GET("/api/key/list")
    Call<KeyListResponseModel> getKeyList(@Query("userId") String userId,
                                          @Query("page") int page);

    @GET("/api/key/all")
    Call<AbleKeyResponseModel> getAbleKeyCount(@Query("userId") String userId);

    @GET("/api/key")
    Call<KeyDetailResponseModel> getKeyDetail(@Query("userId") String userId,
                                              @Query("keySeq") int keySeq);

    /**
     * skipTime is a long and is sent as decimal text in the PUT form body.
     */
    @FormUrlEncoded
    @PUT("/api/key/read")
    Call<BaseResponseModel> chargeKey(@Field("userId") String userId,
                                      @Field("keySeq") int keySeq,
                                        @Field("skipTime") long skipTime);

    @GET("/api/key_count")
    Call<MyKeyCountResponseModel> getMyKeyCount(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("/api/lik_prize")
    Call<LikePrizeResponseModel> processLike(
            @Field("userId") String userId,
            @Field("prizeSeq") int prizeSeq,
            @Field("likeType") int likeType);

    /**
     * Also a relative path, resolved against the base URL path like getMyItemList. The rd-prefixed
     * keys are sent as named, ints are written as decimal text, and null strings are omitted.
     */
    @FormUrlEncoded
    @POST("api/req_delivery")
    Call<BaseCodeResponseModel> requestDelivery(
            @Field("rdUserId") String userId,
            @Field("rdStatus") int rdStatus,
            @Field("rdAdvSeq") int rdAdvSeq,
            @Field("rdPSeq") int prizeSeq,
            @Field("rdRcvName") String rdRcvName,
            @Field("rdSndName") String rdSndName,
            @Field("rdPhone1") String rdPhone1,
            @Field("rdPhone2") String rdPhone2,
            @Field("rdSecreteNum") int rdSecreteNum,
            @Field("rdRcvPostcode") String rdRcvPostcode,
            @Field("rdAddress1") String rdAddress1,
            @Field("rdAddress2") String rdAddress2,
            @Field("rdMemo") String rdMemo);

}
