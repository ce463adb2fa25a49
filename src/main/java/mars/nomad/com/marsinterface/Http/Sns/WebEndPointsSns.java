/*
 * Declares the Retrofit calls for the social feed, covering pages, membership, follows, posts, ad
 * posts, replies, likes, reports and profiles. Each method only builds a Call, and nothing reaches
 * the network until the caller executes or enqueues it. The configured converter turns each reply
 * into the named response model. Reads use GET with query values. Writes send form-encoded fields:
 * PUT adds, POST edits, lists or submits, and DELETE undoes on the same path. Every path starts
 * with a slash, so it resolves from the base URL's host and drops any path the base URL carries.
 */
package mars.nomad.com.marsinterface.Http.Sns;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WebEndPointsSns {
    
    
    /**
     * Fetches replies under one parent comment with no page value, unlike getCommentList, which
     * pages by page and orders by sortType.
     */
    @GET("/api/sns/post/rereply")
    Call<SnsCommentReplyResponseModel> getCommentReplyList(@Query("parentSeq") int parentSeq, @Query("userId") String userId);
    
    @GET("/api/sns/post/reply")
    Call<SnsCommentReplyResponseModel> getCommentList(@Query("postSeq") int postSeq, @Query("userId") String userId,
                                                      @Query("page") int page, @Query("sortType") int sortType);
    
    /**
     * Records a like or dislike chosen by type; postDeleteLike sends the same three fields to the
     * same path to remove it.
     */
    @FormUrlEncoded
    @PUT("/api/sns/post/like")
    Call<SnsLikeResponseModel> postLike(@Field("userId") String userId, @Field("postSeq") int postSeq, @Field("type") int type);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/post/like", method =  "DELETE", hasBody = true)
    Call<SnsLikeResponseModel> postDeleteLike(@Field("userId") String userId, @Field("postSeq") int postSeq, @Field("type") int type);
    
    /**
     * Ad posts mirror the normal like endpoints under /api/sns/ad and identify the target by
     * adpostSeq instead of postSeq.
     */
    @FormUrlEncoded
    @PUT("/api/sns/ad/post/like")
    Call<SnsLikeResponseModel> postAdLike(@Field("userId") String userId, @Field("adpostSeq") int adpostSeq, @Field("type") int type);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/ad/post/like", method =  "DELETE", hasBody = true)
    Call<SnsLikeResponseModel> postAdDeleteLike(@Field("userId") String userId, @Field("adpostSeq") int adpostSeq, @Field("type") int type);
    
    /**
     * Creates a page with PUT despite the get prefix; getEditPage POSTs the same fields plus
     * pageSeq to the same path to change an existing page.
     */
    @FormUrlEncoded
    @PUT("/api/sns/page")
    Call<BaseResponseModel> getAddPage(@Field("userId") String userId, @Field("name") String name, @Field("review") String review,
                                       @Field("joinType") String joinType, @Field("writeType") String writeType,
                                       @Field("image") String image, @Field("category") String category, @Field("hash") String hash);
    
    /**
     * Changes a member's status by POST, while setPageJoin and setPageJoinCancel use PUT and
     * DELETE on this same path.
     */
    @FormUrlEncoded
    @POST("/api/sns/page/member")
    Call<BaseResponseModel> getEditPageMember(@Field("userId") String userId, @Field("status") String status,
                                       @Field("pageSeq") String pageSeq);
    @FormUrlEncoded
    @POST("/api/sns/page/manager")
    Call<BaseResponseModel> getTrancePageMember(@Field("userId") String userId, @Field("targetId") String targetId,
                                              @Field("pageSeq") String pageSeq);
    
    @FormUrlEncoded
    @POST("/api/sns/page")
    Call<BaseResponseModel> getEditPage(@Field("userId") String userId, @Field("name") String name, @Field("review") String review,
                                        @Field("joinType") String joinType, @Field("writeType") String writeType,
                                        @Field("image") String image, @Field("pageSeq") String pageSeq,
                                        @Field("category") String category, @Field("hash") String hash);
    
    /**
     * Removes a whole page; only userId and pageSeq are sent.
     */
    @FormUrlEncoded
    @HTTP(path = "/api/sns/page", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> setDeletePage(@Field("userId") String userId, @Field("pageSeq") String pageSeq);
    
    
    @FormUrlEncoded
    @PUT("/api/sns/page/member")
    Call<BaseResponseModel> setPageJoin(@Field("pageSeq") String pageSeq, @Field("userId") String userId);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/page/member", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> setPageJoinCancel(@Field("pageSeq") String pageSeq, @Field("userId") String userId);
    
    
    /**
     * Follow and unfollow share one path, with userId as the follower and followId as the target.
     */
    @FormUrlEncoded
    @PUT("/api/sns/follow")
    Call<BaseResponseModel> setFollow(@Field("userId") String userId, @Field("followId") String followId);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/follow", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> setFollowCancel(@Field("userId") String userId, @Field("followId") String followId);
    
    
    /**
     * Disabling alarms adds an unscript entry with PUT, and enablePostAlarm removes it with
     * DELETE, so the two calls undo each other on the same path.
     */
    @FormUrlEncoded
    @PUT("/api/sns/post/unscript")
    Call<BaseResponseModel> disablePostAlarm(@Field("userId") String userId, @Field("postSeq") int postSeq);
    
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/post/unscript", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> enablePostAlarm(@Field("userId") String userId, @Field("postSeq") int postSeq);
    
    
    /**
     * Each report puts its reason text in the because field; post, reply and ad reply reports each
     * use their own path.
     */
    @FormUrlEncoded
    @PUT("/api/sns/post/report")
    Call<BaseResponseModel> reportPost(@Field("postSeq") int postSeq, @Field("userId") String userId, @Field("because") String because);
    
    @FormUrlEncoded
    @PUT("/api/sns/reply/report")
    Call<BaseResponseModel> reportComment(@Field("replySeq") int replySeq, @Field("userId") String userId, @Field("because") String because);
    
    @FormUrlEncoded
    @PUT("/api/sns/ad/reply/report")
    Call<BaseResponseModel> reportAdComment(@Field("replySeq") int replySeq, @Field("userId") String userId, @Field("because") String because);
    
    /**
     * Deletion sends only the sequence number, with no user field.
     */
    @FormUrlEncoded
    @HTTP(path = "/api/sns/post", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> deletePost(@Field("postSeq") int postSeq);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/reply", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> deleteReply(@Field("replySeq") int replySeq);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/ad/reply", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> deleteAdReply(@Field("replySeq") int replySeq);
    
    
    /**
     * Feed listing uses POST with form fields even though it only reads; the coordinates travel as
     * strings, and page picks which page comes back.
     */
    @FormUrlEncoded
    @POST("/api/sns/post/list")
    Call<SnsListResponseModel> getSnsList(@Field("userId") String userId, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("keyword") String keyword, @Field("page") int page);
    
    
    
    @GET("/api/sns/follow")
    Call<FollowListResponseModel> getFollowList(@Query("userId")String userId, @Query("target")String target,@Query("keyword")String keyword, @Query("page") int page);
    
    
    /**
     * Returns the page's data and its posts together in one PageDetailResponseModel.
     */
    @GET("/api/sns/page")
    Call<PageDetailResponseModel> getPageDetail(@Query("userId")String userId, @Query("pageSeq")String pageSeq, @Query("latitude")String latitude,@Query("longitude")String longitude,@Query("page") int page);
    
    /**
     * getPageAllList and getPageMyList take the same three values in different orders, so match
     * arguments by position with care.
     */
    @GET("/api/sns/page/all")
    Call<PageListResponseModel> getPageAllList(@Query("page")int page,@Query("userId")String userId, @Query("keyword")String keyword);
    

    @GET("/api/sns/page/my")
    Call<PageListResponseModel> getPageMyList(@Query("userId")String userId,@Query("page")int page, @Query("keyword")String keyword);
    
    
    /**
     * Normal and ad post details share SnsPostDetailResponseModel and differ only in path and in
     * postSeq versus adpostSeq.
     */
    @GET("/api/sns/post")
    Call<SnsPostDetailResponseModel> getPostDetail(@Query("postSeq")int postSeq,@Query("userId")String userId, @Query("latitude")String latitude,@Query("longitude")String longitude );
    
    
    @GET("/api/sns/ad/post")
    Call<SnsPostDetailResponseModel> getAdPostDetail(@Query("adpostSeq")int adpostSeq,@Query("userId")String userId, @Query("latitude")String latitude,@Query("longitude")String longitude );
    
    
    /**
     * Fetches both like and dislike lists for one post in a single reply; the ad variant below
     * does the same by adpostSeq.
     */
    @GET("/api/sns/post/like")
    Call<SnsLikeDislikeTotalResponseModel> getPostLikeDislikeList(@Query("postSeq")int postSeq);

    @GET("/api/sns/ad/post/like")
    Call<SnsLikeDislikeTotalResponseModel> getAdPostLikeDislikeList(@Query("adpostSeq")int adpostSeq);
    
    
    /**
     * Ad comments page and sort like getCommentList, and their replies come unpaged by parentSeq,
     * mirroring the normal post endpoints.
     */
    @GET("/api/sns/ad/post/reply")
    Call<SnsCommentReplyResponseModel> getAdCommentList(@Query("adpostSeq")int adpostSeq, @Query("userId") String userId,
                                                        @Query("page") int page, @Query("sortType") int sortType);
    
    @GET("/api/sns/ad/post/rereply")
    Call<SnsCommentReplyResponseModel> getAdCommentReplyList(@Query("parentSeq")int parentSeq, @Query("userId")String userId );
    
    @GET("/api/sns/page/member")
    Call<PageMemberResponseModel> getPageMemberList(@Query("pageSeq")String pageSeq, @Query("status") String status);
    
    
    /**
     * replySeq and parentSeq are primitive ints, so both always appear in the form body, and
     * callers must pass some value even when one does not apply.
     */
    @FormUrlEncoded
    @POST("/api/sns/ad/post/reply")
    Call<SnsCommentAddResponseModel> sendAdReply(@Field("userId") String userId, @Field("adpostSeq") int adpostSeq,
                                               @Field("replySeq")int replySeq,@Field("parentSeq")int parentSeq, @Field("contents")String contents);
    
    @FormUrlEncoded
    @POST("/api/sns/post/reply")
    Call<SnsCommentAddResponseModel> sendReply(@Field("userId") String userId, @Field("postSeq") int postSeq,
                                               @Field("replySeq")int replySeq,@Field("parentSeq")int parentSeq, @Field("contents")String contents);
    
    
    /**
     * Comment likes send no type field, unlike post likes, so these calls only add or remove a
     * plain like.
     */
    @FormUrlEncoded
    @PUT("/api/sns/ad/reply/like")
    Call<BaseResponseModel> commentAdLike(@Field("userId") String userId, @Field("replySeq") int replySeq);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/ad/reply/like", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> deleteAdCommentLike(@Field("userId") String userId, @Field("replySeq") int replySeq);

    @FormUrlEncoded
    @PUT("/api/sns/reply/like")
    Call<BaseResponseModel> commentLike(@Field("userId") String userId, @Field("replySeq") int replySeq);
    
    @FormUrlEncoded
    @HTTP(path = "/api/sns/reply/like", method =  "DELETE", hasBody = true)
    Call<BaseResponseModel> deleteCommentLike(@Field("userId") String userId, @Field("replySeq") int replySeq);
    
    
    
    /**
     * pageSeq is an int here while the page endpoints take it as a String; both end up as text in
     * the form body, and isScret is likewise sent as an int.
     */
    @FormUrlEncoded
    @POST("/api/sns/post")
    Call<BaseResponseModel> sendSnsPost(@Field("postSeq") int postSeq, @Field("postType")int postType,
                               @Field("userId") String userId,
                               @Field("pageSeq") int pageSeq,
                               @Field("contentsDetail") String contentsDetail,
                               @Field("contentsPlain") String contentsPlain,
                               @Field("tag") String tag,
                               @Field("latitude") String latitude,
                               @Field("longitude") String longitude,
                               @Field("isScret") int isScret);
    
    /**
     * Sends the viewing userId and the profileId, plus coordinates and page, as query values.
     */
    @GET("/api/sns/profile")
    Call<SNSProfileResposeModel> getSNSProfile(@Query("userId")String userId, @Query("profileId") String profileId,
                                               @Query("latitude") String latitude,@Query("longitude") String longitude,@Query("page") int page);
    
    /**
     * Checks one user's blind status; the reply reports it as the integer is_blind.
     */
    @GET("/api/sns")
    Call<SnsBlindCheckResponseModel> checkIsBlind (@Query("userId")String userId);


    
}
