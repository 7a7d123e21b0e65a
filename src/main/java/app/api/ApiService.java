/*
 * Declares the Retrofit endpoints that ApiClient's service runs; each path is resolved against the
 * client's base URL and selects a server route through the r query value. Login is a form-encoded
 * POST, and the rest are GETs with their arguments appended as query parameters.
 */
package app.api;

import app.data.LevelResponse;
import app.data.PageListResponse;
import app.data.SimpleResponse;
import app.data.counting.CountingResponse;
import app.data.quiz.QuizResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @FormUrlEncoded
    @POST("index.php?r=user/login")
    Call<LoginResponse> loginUser(@Field("appname") String appName, @Field("username") String username, @Field("password") String password, @Field("deviceid") String deviceId, @Field("type") String type, @Field("country") String country, @Field("Name") String name, @Field("student_std") String studentStd, @Field("school_name") String schoolName, @Field("email") String email, @Field("school_address") String schoolAddress);

    @GET("index.php?r=level%2Flevel-achievement")
    Call<LevelResponse> getLevelAchievement(@Query("userid") String userId);

    @GET("index.php?r=toddler%2Fget-all-toddler")
    Call<CountingResponse> getToddlerData();

    @GET("index.php?r=page/get-all-page")
    Call<PageListResponse> getPageList(@Query("levelid") String levelId, @Query("userid") String userId);

    /**
     * Fully qualified because the simple name BaseResponse in this package would mean
     * app.api.BaseResponse.
     */
    @GET("index.php?r=page/update-user-status")
    Call<app.data.BaseResponse> updateUserStatus(@Query("pageid") String pageId, @Query("userid") String userId);

    @GET("index.php?r=abecuse/abecuse-by-page")
    Call<QuizResponse> getQuizByPage(@Query("pageid") String pageId);

    @GET("index.php?r=page/download-certificate")
    Call<SimpleResponse> getCertificate(@Query("isTesting") Integer isTesting, @Query("levelid") String levelId, @Query("userid") String userId);
}
