/*
 * Builds, once and lazily, a Retrofit ApiService on OkHttp that converts with Gson and returns
 * RxJava Observables, and hands it out through a synchronized singleton. An interceptor adds the
 * api_token header to each request by looking up the online user at send time, so a login or
 * logout takes effect on the next call without rebuilding the client.
 */
package com.raldelor.xunpao.api;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;

import greendao.entity.User;
import greendao.manager.UserManager;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one way to the app's server (base URL: the string resource api_base_url). Every request carries the online
 * user's api_token as a header.
 */
public class ApiClient {

    private static ApiClient instance;

    private final ApiService service;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read per request rather than cached; with no online user or no token the
                        // request goes out unchanged.
                        User user = UserManager.getInstance().findOnlineUser();
                        if (user != null && user.getApiToken() != null) {
                            // header() replaces any api_token value the request already had rather
                            // than adding a second one.
                            request = request.newBuilder().header("api_token", user.getApiToken()).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.api_base_url))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so two threads calling at once cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
