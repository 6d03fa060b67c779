/*
 * Tests RegisterActivity against the stub ApiServer. submit() fills in the mobile, a freshly sent
 * sign-up code and an invite code, so register must be set before it runs. One test opens the
 * screen from LoginActivity's register button with request code 10 and hands RESULT_OK back to
 * close login. The other covers an empty invite code, an unknown one refused by the server, and a
 * mobile that already has an account.
 */
package com.raldelor.xunpao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.testing.ScreenTest;

import greendao.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

public class RegisterActivityTest extends ScreenTest {
    static final String MOBILE = "13911114444";

    RegisterActivity register;

    EditText input(int id) {
        return (EditText) register.findViewById(id);
    }

    /** Fills the form with a fresh sign-up code and the given invite code, and submits it. */
    void submit(String icode) throws Exception {
        input(R.id.phone_input).setText(MOBILE);
        click(register.findViewById(R.id.code_send));
        // The button going off means the code was sent, so smsCode can be read right after.
        waitUntil(() -> !register.findViewById(R.id.code_send).isEnabled());
        input(R.id.code_input).setText(ApiServer.smsCode(MOBILE));
        input(R.id.icode_input).setText(icode);
        click(register.findViewById(R.id.submit));
    }

    @Test
    public void registerWithInviteCodeClosesLogin() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.register));
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        // Builds the activity from the very intent login started, so the result it sets can be
        // handed back to login.
        register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        submit(Accounts.ICODE);
        waitUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("用户4444", UserManager.getInstance().findOnlineUser().getName());
        // Robolectric does not deliver the result on its own; it is passed to login by hand with
        // the launch intent.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesEmptyOrUnknownInviteCodeAndTakenMobile() throws Exception {
        register = Robolectric.setupActivity(RegisterActivity.class);
        submit("");
        assertEquals("邀请码为空", input(R.id.icode_input).getError().toString());
        // The empty-code submit was refused locally, so the form still holds the mobile and code,
        // and only the invite code changes.
        input(R.id.icode_input).setText("123456");
        click(register.findViewById(R.id.submit));
        waitUntil(() -> ShadowToast.showedToast("邀请码不存在"));
        assertFalse(register.isFinishing());
        assertFalse(UserManager.isAnyUserOnline());

        Accounts.register(MOBILE, Accounts.ICODE);
        register = Robolectric.setupActivity(RegisterActivity.class);
        input(R.id.phone_input).setText(MOBILE);
        click(register.findViewById(R.id.code_send));
        waitUntil(() -> ShadowToast.showedToast("该手机号已注册"));
        // A refused send leaves code_send enabled, unlike a code that was sent.
        assertTrue(register.findViewById(R.id.code_send).isEnabled());
    }
}
