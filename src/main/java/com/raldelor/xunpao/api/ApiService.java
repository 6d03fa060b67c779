/*
 * Declares the server endpoints as Retrofit methods, each returning an Observable of the raw JSON
 * body, which callers then read by field name. Form posts send @Field values, or a whole @FieldMap
 * for login, sign-up and taneda; GETs send @Query values. Pages, sizes and ids are all passed as
 * strings, so callers format numbers themselves. Paths have no leading slash and resolve against
 * the base URL set in ApiClient, which also adds the token header.
 */
package com.raldelor.xunpao.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's server API. Every answer is HTTP 200 with a body {"code", "message", ...payload fields}.
 */
public interface ApiService {

    // login and sign-up
    @FormUrlEncoded @POST("sms/send")
    Observable<JsonObject> sendSmsCode(@Field("mobile") String mobile, @Field("purpose") String purpose);

    /**
     * The map's keys become form field names exactly as the caller writes them; nothing here
     * checks them.
     */
    @FormUrlEncoded @POST("user/login")
    Observable<JsonObject> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("user/signup")
    Observable<JsonObject> signUp(@FieldMap Map<String, String> params);

    @POST("user/logout")
    Observable<JsonObject> logout();

    // user and profile
    @GET("user/info")
    Observable<JsonObject> getUserInfo(@Query("fields") String fields);

    @FormUrlEncoded @POST("user/name")
    Observable<JsonObject> updateName(@Field("name") String name);

    @FormUrlEncoded @POST("user/avatar")
    Observable<JsonObject> updateAvatar(@Field("key") String key);

    @FormUrlEncoded @POST("user/taneda")
    Observable<JsonObject> submitTaneda(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("user/realname")
    Observable<JsonObject> verifyRealName(@Field("realname") String realname, @Field("id_card") String idCard);

    /**
     * Despite its name it calls user/invitees, with page as its only parameter.
     */
    @GET("user/invitees")
    Observable<JsonObject> getSukuraList(@Query("page") String page);

    @FormUrlEncoded @POST("feedback")
    Observable<JsonObject> submitFeedback(@Field("content") String content);

    @GET("faq")
    Observable<JsonObject> getFaqList();

    @GET("messages")
    Observable<JsonObject> getMessages(@Query("page") String page);

    @GET("messages/count")
    Observable<JsonObject> getMessageCount();

    // news and ads
    @GET("news")
    Observable<JsonObject> getNews(@Query("key") String key);

    @GET("news/jx")
    Observable<JsonObject> getJxNews();

    @GET("news/list")
    Observable<JsonObject> getNewsList(@Query("key") String key, @Query("page") String page, @Query("size") String size);

    @GET("ad/list")
    Observable<JsonObject> getAdList(@Query("page") String page, @Query("size") String size);

    @GET("ad/detail")
    Observable<JsonObject> getAdDetail(@Query("ad_id") String adId);

    @GET("news/detail")
    Observable<JsonObject> getNewsDetail(@Query("news_id") String newsId);

    /**
     * answers travels as one form field; any structure inside it is left to the caller.
     */
    @FormUrlEncoded @POST("ad/answer")
    Observable<JsonObject> submitAdAnswer(@Field("answers") String answers, @Field("ad_id") String adId);

    // collections
    @FormUrlEncoded @POST("collect")
    Observable<JsonObject> collect(@Field("type") String type, @Field("id") String id);

    @GET("collect/list")
    Observable<JsonObject> getCollectionList(@Query("key") String key, @Query("page") String page);

    // daily sign-in
    @GET("signin")
    Observable<JsonObject> getSignInInfo();

    /**
     * Same path as getSignInInfo; only the method, POST rather than GET, tells the two apart.
     */
    @POST("signin")
    Observable<JsonObject> signIn();

    // wallet
    @GET("account")
    Observable<JsonObject> getAccountInfo();

    /**
     * The gold and balance record calls take the same three query parameters and differ only in
     * path.
     */
    @GET("account/gold")
    Observable<JsonObject> getGoldRecords(@Query("page") String page, @Query("size") String size, @Query("condition") String condition);

    @GET("account/balance")
    Observable<JsonObject> getBalanceRecords(@Query("page") String page, @Query("size") String size, @Query("condition") String condition);

    @GET("card/list")
    Observable<JsonObject> getWithdrawCards(@Query("type") String type);

    @FormUrlEncoded @POST("card/add")
    Observable<JsonObject> addWithdrawCard(@Field("type") String type, @Field("name") String name, @Field("card") String card, @Field("bank") String bank);

    @FormUrlEncoded @POST("card/delete")
    Observable<JsonObject> deleteWithdrawCard(@Field("withdraw_card_id") String withdrawCardId);

    @FormUrlEncoded @POST("withdraw")
    Observable<JsonObject> withdraw(@Field("amount") String amount, @Field("withdraw_card_id") String withdrawCardId, @Field("type") String type);

    @FormUrlEncoded @POST("recharge")
    Observable<JsonObject> rechargePhone(@Field("phone") String phone, @Field("money") String money);

    // app
    @GET("version")
    Observable<JsonObject> checkVersion(@Query("version") String version);

    /**
     * Takes no parameters; only the token header, when present, goes with it.
     */
    @GET("startup")
    Observable<JsonObject> getStartupInfo();
}
