/*
 * Checks how ResponseSubscriber turns server replies and transport errors into callbacks and
 * toasts. Probe keeps the reply that reaches onSuccess and lets a test decide whether a 400 is
 * claimed by the subclass. answersByCode feeds JSON replies through onNext one status code at a
 * time. showsNetworkErrors feeds exceptions through onError, and both tests check the latest toast
 * after each step.
 */
package com.raldelor.xunpao.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.util.JsonHelper;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ResponseSubscriberTest {
    /**
     * Stores the parsed reply on success. Its handleBadRequest override returns handlesBadRequest,
     * so a test can switch between the default 400 toast and a subclass taking the reply over.
     */
    static class Probe extends ResponseSubscriber {
        JsonHelper.JsonResponse success;
        boolean handlesBadRequest;

        @Override
        protected void onSuccess(JsonHelper.JsonResponse response) {
            success = response;
        }

        @Override
        protected boolean handleBadRequest(JsonHelper.JsonResponse resp) {
            return handlesBadRequest;
        }
    }

    /**
     * Builds a reply with the given code and message. gold is added as a string, and the assertion
     * on optDouble shows it still reads back as 12.5.
     */
    static JsonObject reply(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.addProperty("gold", "12.5");
        return json;
    }

    @Test
    public void answersByCode() {
        Probe probe = new Probe();
        probe.onNext(reply(200, "ok"));
        assertEquals(12.5, probe.success.optDouble("gold"), 0);
        // A 200 reaches onSuccess and raises no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        probe.onNext(reply(400, "bad phone"));
        assertEquals("bad phone", ShadowToast.getTextOfLatestToast());
        // Once the override claims the 400, no toast with its message appears.
        probe.handlesBadRequest = true;
        probe.onNext(reply(400, "handled"));
        assertFalse(ShadowToast.showedToast("handled"));

        probe.onNext(reply(401, "no token"));
        assertEquals("no token", ShadowToast.getTextOfLatestToast());

        // logout repeats until nobody is online, so the 403 check starts from exactly one known
        // online user, 9003.
        while (UserManager.getInstance().findOnlineUser() != null) {
            UserManager.getInstance().logout();
        }
        User user = new User();
        user.setUserId(9003);
        user.setOnline(true);
        UserManager.getInstance().save(user);
        // A 403 shows the server's message and logs the online user out, so findOnlineUser returns
        // null afterwards.
        probe.onNext(reply(403, "logged out"));
        assertEquals("logged out", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().findOnlineUser());

        // A 500 shows a fixed text instead of the server's message.
        probe.onNext(reply(500, "server"));
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsNetworkErrors() {
        Probe probe = new Probe();
        // Each row pairs an error with the toast it must raise. The two IOExceptions differ only
        // by having a message. The HttpException wraps a 502 with an empty body.
        Object[][] cases = {
                {new UnknownHostException(), "您的网络不可用，请检查网络链接..."},
                {new SocketTimeoutException(), "网络链接不稳定，请重试"},
                {new ConnectException(), "网络链接异常"},
                {new IllegalStateException(), "网络链接失败"},
                {new HttpException(Response.error(502, ResponseBody.create(null, ""))), "网络链接不稳定"},
                {new IOException(), "未知错误"},
                {new IOException("reset"), "%>_<% 请求失败了呀"},
        };
        // One Probe takes every error in turn, so each check reads the latest toast.
        for (Object[] c : cases) {
            probe.onError((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
