package mars.nomad.com.marsinterface.Http.File;

import mars.nomad.com.marsinterface.Http.File.ResponseModel.UploadPictureResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * P1 파일/사진 관련 Response API
 */
public interface WebEndPointsFile {

    /**
     * URL : "baseUrl + file"
     * 설명 : 유저 프로필 사진 및 이미지 전송
     **/
    @Multipart
    @POST("/file")
    Call<UploadPictureResponseModel> sendPicture3(@Part("isProfile") RequestBody isProfile, @Part("filePath") RequestBody thumbPath, @Part MultipartBody.Part file);

    /**
     * URL : "baseUrl + file"
     * 설명 : 유저 프로필 사진 및 이미지 전송
     **/
    @Multipart
    @POST("/file")
    Call<UploadPictureResponseModel> sendPicture2(
            @Header("Authorization") String token,
            @Part("filePath") RequestBody file_path,
            @Part("orgName") RequestBody org_name,
            @Part("isProfile") RequestBody is_profile,
            @Part("thumbPath") RequestBody thumb_path,
            @Part MultipartBody.Part file
    );

    /**
     * URL : "baseUrl + file"
     * 설명 : 유저 프로필 사진 및 이미지 전송
     **/
    @Multipart
    @POST("/file")
    Call<UploadPictureResponseModel> sendChatPicture(
            @Header("Authorization") String token,
            @Part("filePath") RequestBody file_path,
            @Part("useUniqueFileName") RequestBody uniqueFileName,
            @Part("useDateFolder") RequestBody dateFolder,
            @Part("orgName") RequestBody org_name,
            @Part("isProfile") RequestBody is_profile,
            @Part MultipartBody.Part file
    );

    /**
     * URL : "baseUrl + file 파일명"
     * 설명 : 유저 프로필 사진 및 이미지 다운로드
     **/
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Header("Authorization") String token, @Url String fileUrl);
}
