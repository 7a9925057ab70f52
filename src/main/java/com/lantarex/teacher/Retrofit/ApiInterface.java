/*
 * Declares the Retrofit HTTP endpoints of the school server. Each path is relative to the
 * configured base URL, every call carries an Auth header, and each response body is parsed as a
 * list of model objects. Reads use GET with query parameters, writes use form-encoded POST fields,
 * and the profile photo goes up as a multipart POST. Methods return unexecuted Call objects, so
 * the caller chooses execute or enqueue.
 */
package com.lantarex.teacher.Retrofit;

import com.lantarex.teacher.model.DeviceModel;
import com.lantarex.teacher.model.RangeModel;
import com.lantarex.teacher.model.Result;
import com.lantarex.teacher.model.Status;
import com.lantarex.teacher.model.UserModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {


    // for login without devicode
    @GET("login")
    Call<List<UserModel>> login(@Header("Auth") String auth, @Query("username") String username, @Query("pass") String pass);


    // for login with deviceid
    @GET("loginwith")
    Call<List<UserModel>> loginwith(@Header("Auth") String auth, @Query("username") String username, @Query("deviceID") String deviceid, @Query("pass") String pass);


    // for device id
    @GET("deviceid")
    Call<List<DeviceModel>> deviceid(@Header("Auth") String auth, @Query("username") String username, @Query("pass") String pass);

    // for get user details
    @GET("userdetails")
    Call<List<UserModel>> userdetails(@Header("Auth") String auth, @Query("id") Integer id);

    // for get range
    @GET("getrange")
    Call<List<RangeModel>> getrange(@Header("Auth") String auth);


    //set photo
    @Multipart
    @POST("photoprofile")
    Call<List<Status>> photoprofile(@Header("Auth") String auth, @Part MultipartBody.Part image, @Part("user_id") Integer user_id);


    //get holiday
    @GET("getholidays")
    Call<List<Status>> getholidays(@Header("Auth") String auth, @Query("groupid") String group_id, @Query("date") String date);


    //update device id
    @POST("deviceupdate")
    @FormUrlEncoded
    Call<List<Status>> deviceupdate(@Header("Auth") String auth, @Field("username") String username, @Field("deviceID") String deviceid);


    //get result and attendence
    @GET("getmonthdetails")
    Call<List<Result>> getmonthdetails(@Header("Auth") String auth, @Query("year") Integer year, @Query("month") Integer month, @Query("id") Integer id);


    //get result and attendence by date
    @GET("userday")
    Call<List<Status>> userday(@Header("Auth") String auth, @Query("attend_date") String attend_date, @Query("id") Integer id);


    //get result and attendence by date
    @GET("userresult")
    Call<List<Result>> userresult(@Header("Auth") String auth, @Query("attend_date") String attend_date, @Query("id") Integer id);

    /**
     * Records a punch-in by sending the user id, device id, date, time, address and coordinates as
     * form fields. Latitude and longitude are sent as strings, so the caller formats them.
     */
    @POST("userpunchin")
    @FormUrlEncoded
    Call<List<Status>> userpunchin(@Header("Auth") String auth, @Field("user_id") Integer user_id, @Field("user_device_id") String user_device_id, @Field("attend_date") String attend_date,
                                   @Field("punch_in") String punch_in, @Field("punchin_address") String punchin_address, @Field("latitude") String latitude,
                                   @Field("longitude") String longitude);

    /**
     * The Java method punchout posts to the path userpunchout. Its fields match userpunchin, with
     * punch_out and punchout_address in place of the punch-in fields.
     */
    @POST("userpunchout")
    @FormUrlEncoded
    Call<List<Status>> punchout(@Header("Auth") String auth, @Field("user_id") Integer user_id, @Field("user_device_id") String user_device_id, @Field("attend_date") String attend_date,
                                @Field("punch_out") String punch_out, @Field("punchout_address") String punchout_address, @Field("latitude") String latitude,
                                @Field("longitude") String longitude);


    /**
     * The method userleave posts to the path userleav and sends only the user and device ids, the
     * date and a time string.
     */
    @POST("userleav")
    @FormUrlEncoded
    Call<List<Status>> userleave(@Header("Auth") String auth, @Field("user_id") Integer user_id, @Field("user_device_id") String user_device_id,
                                 @Field("attend_date") String attend_date, @Field("time") String time);


    /**
     * Sends the same fields as userleave to the path usercl.
     */
    @POST("usercl")
    @FormUrlEncoded
    Call<List<Status>> usercl(@Header("Auth") String auth, @Field("user_id") Integer user_id, @Field("user_device_id") String user_device_id,
                              @Field("attend_date") String attend_date, @Field("time") String time);
}
