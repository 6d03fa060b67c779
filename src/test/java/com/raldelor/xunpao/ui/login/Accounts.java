package com.raldelor.xunpao.ui.login;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.api.ApiService;
import com.raldelor.xunpao.api.ApiClient;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import stubs.server.ApiServer;

/** Accounts made through the app's own ApiClient, as a person would: SMS code from the server, invite code 888888. */
public final class Accounts {
    public static final String ICODE = "888888";

    /** Signs mobile up on the server with the inviter's code (nothing is saved on the device); returns the sign-up reply. */
    public static JsonObject register(String mobile, String icode) {
        ApiService api = ApiClient.getInstance().getService();
        // A "signup" code must be sent first; ApiServer.smsCode reads the code the server holds
        // for this mobile.
        api.sendSmsCode(mobile, "signup").toBlocking().first();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("text_code", ApiServer.smsCode(mobile));
        params.put("icode", icode);
        return api.signUp(params).toBlocking().first();
    }

    /** Registers mobile and logs it in with a login code, the reply mapped by LoginResponseFunc: the online user. */
    public static User logIn(String mobile) {
        // Every call signs the mobile up first, so callers pass a mobile not used before in the
        // test.
        register(mobile, ICODE);
        ApiService api = ApiClient.getInstance().getService();
        // Login needs its own "login" code; the sign-up code is not reused.
        api.sendSmsCode(mobile, "login").toBlocking().first();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("text_code", ApiServer.smsCode(mobile));
        // Mapping through LoginResponseFunc stores the user; first() waits for it, then the stored
        // user is read back.
        api.login(params).flatMap(reply -> new LoginResponseFunc(null).mapLoginResponse(reply)).toBlocking().first();
        return UserManager.getInstance().findOnlineUser();
    }
}
