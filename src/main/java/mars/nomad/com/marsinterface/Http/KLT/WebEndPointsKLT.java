/*
 * Declares the Retrofit service for the KLT backend. Each method maps to one HTTP request, and
 * Retrofit turns the interface into a client whose methods return Call objects that send nothing
 * until they are executed or enqueued. Most requests send application/x-www-form-urlencoded bodies
 * built from the @Field keys, while the GET calls use query parameters or no inputs. Paths that
 * start with a slash resolve against the host root of the base URL, and each reply is converted
 * into the declared response model type.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebEndPointsKLT {
    @FormUrlEncoded
    @POST("/api/user/login")
    Call<KltLoginResponseModel> login(@Field("userId") String userId, @Field("password") String password, @Field("mode") String mode);

    /**
     * Sends only the user ID and decodes into its own reply type rather than the generic
     * BaseResponseModel used by most write calls.
     */
    @FormUrlEncoded
    @POST("/api/user/pw_temp")
    Call<KltSendCodeResponseModel> sendCode(@Field("userId") String userId);

    /**
     * The form key newPw carries the newPassword parameter; the server reads the keys, not the
     * Java parameter names, so a parameter can be renamed freely but a key cannot.
     */
    @FormUrlEncoded
    @POST("/api/user/pw_change")
    Call<KltChangePasswordResponseModel> changePassword(@Field("userId") String userId, @Field("newPw") String newPassword, @Field("code") String code);

    @GET("/api/country_list")
    Call<KltCountryResponseModel> getCountryList();

    /**
     * Nine form fields go into a single company join request, and each key must match the name the
     * server expects.
     */
    @FormUrlEncoded
    @POST("/api/company/join")
    Call<BaseResponseModel> join(@Field("companyName") String name,
                                 @Field("country") String country,
                                 @Field("address") String address,
                                 @Field("adminId") String adminId,
                                 @Field("adminPw") String adminPw,
                                 @Field("phone") String phone,
                                 @Field("managerId") String managerId,
                                 @Field("comment") String comment,
                                 @Field("adminLanguage") String adminLanguage
    );
    /**
     * Sent as PUT with a form body; usePushService is a String, so the caller chooses its textual
     * form.
     */
    @FormUrlEncoded
    @PUT("/api/user/update")
    Call<BaseResponseModel> updateUserInfo(
            @Field("userId") String userId,
            @Field("osType") String osType,
            @Field("osVersion") String osVersion,
            @Field("appVersion") String appVersion,
            @Field("deviceName") String deviceName,
            @Field("deviceId") String deviceID,
            @Field("pushKey") String pushKey,
            @Field("usePushService") String usePushService);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/lube/remove", hasBody = true)
    Call<BaseResponseModel> deleteDevice(
            @Field("lcId") String lcId,
            @Field("userId") String userId,
            @Field("refreshDate") String refreshDate);

    /**
     * Uses the same body-carrying DELETE pattern as deleteDevice, but without refreshDate and at
     * remove_force.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/lube/remove_force", hasBody = true)
    Call<BaseResponseModel> deleteDeviceForce(
            @Field("lcId") String lcId,
            @Field("userId") String accountID);

    /**
     * getDeviceList and getDeviceListAsRegisterMode post the same single field and decode the same
     * KltDeviceResponseModel; only the path differs (download versus all).
     */
    @FormUrlEncoded
    @POST("/api/lube/download")
    Call<KltDeviceResponseModel> getDeviceList(
            @Field("userId") String userId
    );

    @FormUrlEncoded
    @POST("/api/lube/all")
    Call<KltDeviceResponseModel> getDeviceListAsRegisterMode(
            @Field("userId") String userId
    );

    /**
     * lcIds takes the devices argument as one string, so the caller packs several IDs into it
     * before the call.
     */
    @FormUrlEncoded
    @POST("/api/lube/graph")
    Call<KLTGraphResponseModel> getGraphList(@Field("userId") String userId,
                                             @Field("lcIds") String devices);

    /**
     * register and getIgnoreList both decode KltCheckDeviceIgnoreResponseModel; register sends
     * lcData with a user, while getIgnoreList sends only lcIds.
     */
    @FormUrlEncoded
    @POST("/api/lube/register")
    Call<KltCheckDeviceIgnoreResponseModel> register(
            @Field("userId") String userId,
            @Field("lcData") String devices);

    @FormUrlEncoded
    @POST("/api/lube/filter")
    Call<KltCheckDeviceIgnoreResponseModel> getIgnoreList(
            @Field("lcIds") String devices);

    /**
     * updateMultipleItems and updateMultipleItemsWithGroupName send identical fields and differ
     * only in path.
     */
    @FormUrlEncoded
    @POST("/api/lube/refresh")
    Call<BaseResponseModel> updateMultipleItems(
            @Field("userId") String userId,
            @Field("lcData") String devices);

    @FormUrlEncoded
    @POST("/api/lube/updateMultiple")
    Call<BaseResponseModel> updateMultipleItemsWithGroupName(
            @Field("userId") String userId,
            @Field("lcData") String devices);

    /**
     * Some parameter names differ from their keys, for example lastDischargeDate is sent as
     * stopDate and expiryDate as term. The fourteen keys from name to oilCustom reappear in
     * insertDeviceAccessLog, so a change to a key must be made in both methods.
     */
    @FormUrlEncoded
    @POST("/api/lube/update")
    Call<BaseResponseModel> updateSingleDevice(
            @Field("userId") String userId,
            @Field("lcId") String lcId,
            @Field("name") String name,
            @Field("type") String type,
            @Field("status") String status,
            @Field("refreshDate") String refreshData,
            @Field("installDate") String installData,
            @Field("stopDate") String lastDischargeDate,
            @Field("term") String expiryDate,
            @Field("groupName") String group,
            @Field("oilType") String oilType,
            @Field("remain") String remain,
            @Field("groupKey") String groupKey,
            @Field("elaspedTime") String elaspedTime,
            @Field("currentDischargeCount") String currentDischargeCount,
            @Field("oilCustom") String oilCustom
            );

    /**
     * A GET with query parameters instead of a form body; page is an int, so it is always sent, as
     * decimal text such as page=2.
     */
    @GET("/api/order")
    Call<KltOrderHistoryResponseModel> getOrderHistory(
            @Query("userId") String userId,
            @Query("page") int page);

    /**
     * autoOrder passes companySeq as a String, while manualOrder passes it as an int; both end up
     * as text in the form body.
     */
    @FormUrlEncoded
    @POST("/api/order/auto")
    Call<BaseResponseModel> autoOrder(
            @Field("userId") String userId,
            @Field("lcIds") String devices,
            @Field("companySeq") String company,
            @Field("managerId") String manager);

    @FormUrlEncoded
    @POST("/api/order")
    Call<BaseResponseModel> manualOrder(
            @Field("userId") String userId,
            @Field("chart") String orderInfo,
            @Field("companySeq") int company,
            @Field("managerId") String manager);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @GET("/api/appdata")
    Call<KltAppDataResponseModel> getApplicationData();

    @FormUrlEncoded
    @PUT("/api/user/language")
    Call<BaseResponseModel> changeLanguage(
            @Field("userId") String userId,
            @Field("language") String language);

    /**
     * The name key carries the deviceId parameter.
     */
    @FormUrlEncoded
    @PUT("/api/test/lub_log")
    Call<BaseResponseModel> doLogAdvertisingData(
            @Field("name") String deviceId,
            @Field("data") String data);

    /**
     * createOrModifyGroup (PUT) and deleteGroup (DELETE) share the /api/lube/group path, and only
     * the HTTP method selects the action. companySeq is bound from accountSeq and groupSeq from
     * groupKey.
     */
    @FormUrlEncoded
    @PUT("/api/lube/group")
    Call<KltCreateGroupResponseModel> createOrModifyGroup(
            @Field("companySeq") int accountSeq,
            @Field("groupName") String name,
            @Field("password") String password,
            @Field("groupSeq") String groupKey,
            @Field("userId") String accountID
    );

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/lube/group", hasBody = true)
    Call<BaseResponseModel> deleteGroup(
            @Field("groupSeq") String groupKey
    );

    /**
     * The cmd key carries accessType, and status carries the parameter named ignore.
     */
    @FormUrlEncoded
    @POST("/api/lube/log/insert")
    Call<BaseResponseModel> insertDeviceAccessLog(
            @Field("userId") String accountID,
            @Field("lcId") String deviceKey,
            @Field("cmd") String accessType,
            @Field("name") String name,
            @Field("type") String type,
            @Field("status") String ignore,
            @Field("refreshDate") String refreshDate,
            @Field("installDate") String installData,
            @Field("stopDate") String lastDischargeDate,
            @Field("term") String expiryDate,
            @Field("groupName") String group,
            @Field("oilType") String oilType,
            @Field("remain") String remain,
            @Field("groupKey") String groupKey,
            @Field("elaspedTime") String elapsedTime,
            @Field("currentDischargeCount") String currentDischargeCount,
            @Field("oilCustom") String oilCustom
    );

    /**
     * setAlarm (PUT) and confirmAlarm (POST) share /api/lube/alarm and the reply type;
     * alarmInterval is an int and is sent as decimal text.
     */
    @FormUrlEncoded
    @PUT("/api/lube/alarm")
    Call<KltSetIntervalResponseModel> setAlarm(
            @Field("lcId") String alarmKey,
            @Field("alarmInterval") int interval);

    @FormUrlEncoded
    @POST("/api/lube/alarm")
    Call<KltSetIntervalResponseModel> confirmAlarm(
            @Field("lcId") String alarmKey);

    /**
     * fromAccountID is sent under userId and toAccountID under targetId.
     */
    @FormUrlEncoded
    @POST("/api/user/share")
    Call<BaseResponseModel> share(
            @Field("userId") String fromAccountID,
            @Field("targetId") String toAccountID,
            @Field("contents") String data,
            @Field("userName") String userName
    );

    /**
     * shareAck sends cloudSeq as an int, while getShareDetail sends it as a String; on the wire
     * both are plain text.
     */
    @FormUrlEncoded
    @POST("/api/user/share_check")
    Call<BaseResponseModel> shareAck(
            @Field("cloudSeq") int cloudSeq
    );

    @FormUrlEncoded
    @POST("/api/user/share_info")
    Call<KltShareDetailResponseModel> getShareDetail(
            @Field("cloudSeq") String cloudSeq
    );

}
