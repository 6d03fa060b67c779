/*
 * Exercises login without any screen: Accounts.logIn registers and logs in through the shared
 * ApiClient, and a profile request with the saved token must then return the account's name.
 * Restarting the stub server on the port taken from api_base_url makes the next account request
 * fail. The ResponseSubscriber is expected to turn that failure into the login-prompt toast, with
 * no success callback and no user left online.
 */
package com.raldelor.xunpao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.util.JsonHelper;

import greendao.entity.User;
import greendao.manager.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/** Issue 4: the app's ApiClient and JsonHelper against the server, below the screens. */
public class ApiLoginTest extends ScreenTest {
    static final String MOBILE = "13911112222";

    @Test
    public void codeLoginSavesTokenAndForbiddenLogsOut() throws Exception {
        User user = Accounts.logIn(MOBILE);
        assertEquals(MOBILE, user.getMobile());
        assertFalse(user.getApiToken().isEmpty());
        JsonHelper.JsonResponse info = JsonHelper.getInstance().parse(ApiClient.getInstance().getService().getUserInfo("").toBlocking().first());
        assertEquals("用户2222", info.optString("name"));

        ApiServer.start(Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort()); // forgets every token
        // A one-element array lets the anonymous subscriber record a success, since it can only
        // capture effectively final locals.
        final boolean[] success = {false};
        ApiClient.getInstance().getService().getAccountInfo().subscribe(new ResponseSubscriber() {
            @Override
            protected void onSuccess(JsonHelper.JsonResponse response) {
                success[0] = true;
            }
        });
        assertFalse(success[0]);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isAnyUserOnline());
    }
}
