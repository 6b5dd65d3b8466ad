package com.sj33333.wisdomtown.xingtan.network;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The portal API. Every call carries AppUtil.getHeaderMap; answers are plain strings.
 */
public interface ApiService {
    /** The shop page URL for the logged-in user. */
    @GET("shop")
    Observable<String> getShop(@HeaderMap Map<String, String> headers);

    /** The shop page URL for a guest; guest is "true". */
    @GET("shop")
    Observable<String> getShop(@HeaderMap Map<String, String> headers, @Query("guest") String guest);

    /** The user of the token in headers, as UserInfo JSON. */
    @GET("profile")
    Observable<String> getProfile(@HeaderMap Map<String, String> headers);

    /** Logs in and answers the user, with a new token, as UserInfo JSON. */
    @FormUrlEncoded
    @POST("login")
    Observable<String> login(@HeaderMap Map<String, String> headers, @Field("account") String account,
                             @Field("password") String password);
}
