/*
 * Base subscriber for JSON API calls that sorts each response by its "code" field and routes
 * network failures to toasts. A 200 goes to onSuccess. A 400 or 403 first goes to a subclass hook
 * and shows the server's message only if that hook returns false. Before its hook runs, a 403 also
 * logs the user out. A 401 always shows the message, and any other code shows a generic failure.
 */
package com.raldelor.xunpao.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.util.JsonHelper;
import com.raldelor.xunpao.util.Logger;

import rx.Subscriber;

import greendao.manager.UserManager;

import retrofit2.adapter.rxjava.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class ResponseSubscriber extends Subscriber<JsonObject> {
    protected abstract void onSuccess(JsonHelper.JsonResponse response);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(JsonObject source) {
        // Each emitted object is handled on its own; onCompleted adds nothing after it.
        handleResponse(source);
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        showError(throwable);
    }

    public void handleResponse(JsonObject source) {
        logResponse(source);
        JsonHelper.JsonResponse resp = JsonHelper.getInstance().parse(source);
        int code = resp.optInt("code");
        if (code == 200) {
            onSuccess(resp);
        } else if (code == 400) {
            if (!handleBadRequest(resp)) {
                App.showToast(resp.optString("message"));
            }
        } else if (code == 401) {
            App.showToast(resp.optString("message"));
        } else if (code == 403) {
            // Logout happens whether or not the subclass handles the 403.
            UserManager.getInstance().logout();
            if (!handleForbidden()) {
                App.showToast(resp.optString("message"));
            }
        } else {
            App.showToast("请求失败");
        }
    }

    /**
     * Returning true tells handleResponse the subclass has dealt with the error, so the server
     * message toast is suppressed.
     */
    protected boolean handleBadRequest(JsonHelper.JsonResponse resp) {
        return false;
    }

    protected boolean handleForbidden() {
        return false;
    }

    protected void onRequestFinished() {
    }

    protected void logResponse(JsonObject resp) {
        Logger.logObject(resp);
    }

    protected void showError(Throwable e) {
        e.printStackTrace();
        String msg;
        // The first matching type picks the message, so the more specific network exceptions are
        // tested before the broad RuntimeException branch.
        if (e instanceof UnknownHostException) {
            msg = "您的网络不可用，请检查网络链接...";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络链接不稳定，请重试";
        } else if (e instanceof ConnectException) {
            msg = "网络链接异常";
        } else if (e instanceof RuntimeException) {
            msg = "网络链接失败";
        } else if (e instanceof HttpException) {
            msg = "网络链接不稳定";
        } else if (TextUtils.isEmpty(e.getMessage())) {
            msg = "未知错误";
        } else {
            msg = "%>_<% 请求失败了呀";
        }
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
