/*
 * Drives LoginActivity under Robolectric against the stub ApiServer, reading the SMS code the
 * server issued instead of receiving a text. open() stores the activity in the login field, and
 * input() and sendCode() read that field, so each test calls open() first. The tests cover code
 * login for a registered mobile and the invite-code dialog shown for an unknown one. They also
 * cover the resend countdown fed by LoginService through TimeEvent posts, the agreement link, and
 * the local checks made before any request.
 */
package com.raldelor.xunpao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.data.event.TimeEvent;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.RisaActivity;

import greendao.entity.User;
import greendao.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

public class LoginActivityTest extends ScreenTest {
    static final String MOBILE = "13911112222";

    LoginActivity login;

    /**
     * Builds, starts and resumes a fresh activity and keeps it in login for the helpers below.
     */
    LoginActivity open() {
        return login = Robolectric.setupActivity(LoginActivity.class);
    }

    EditText input(int id) {
        return (EditText) login.findViewById(id);
    }

    /** Types the mobile, taps code_send and waits until the server has sent the code and the button is off. */
    void sendCode(String mobile) throws Exception {
        input(R.id.phone_input).setText(mobile);
        click(login.findViewById(R.id.code_send));
        // The button turning off is the sign the send-code request came back; before that,
        // ApiServer.smsCode may still be null, as the last test shows.
        waitUntil(() -> !login.findViewById(R.id.code_send).isEnabled());
    }

    @Test
    public void codeLoginSavesUserWithProfile() throws Exception {
        // Registers first so the login finds an account; without it the flow goes to the
        // RegisterDialog, as in the next test.
        Accounts.register(MOBILE, Accounts.ICODE);
        open();
        sendCode(MOBILE);
        // Sending a code also starts LoginService, the countdown source used in
        // countdownFromLoginServiceHoldsCodeButton.
        assertEquals(LoginService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
        input(R.id.code_input).setText(ApiServer.smsCode(MOBILE));
        click(login.findViewById(R.id.submit));
        waitUntil(login::isFinishing);
        User user = UserManager.getInstance().findOnlineUser();
        assertEquals(MOBILE, user.getMobile());
        assertFalse(user.getApiToken().isEmpty());
        assertEquals("用户2222", user.getName());
        assertEquals("100002", user.getIcode());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownMobileSignsUpWithInviteCode() throws Exception {
        open();
        sendCode(MOBILE);
        input(R.id.code_input).setText(ApiServer.smsCode(MOBILE));
        click(login.findViewById(R.id.submit));
        // A mobile with no account gets the RegisterDialog rather than a finished activity, so the
        // wait is on that fragment's tag.
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("RegisterDialog") != null);
        Dialog dialog = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("RegisterDialog")).getDialog();
        assertEquals("第一次登录，请输入邀请码", ((TextView) dialog.findViewById(R.id.name_title)).getText().toString());
        click(dialog.findViewById(R.id.submit));
        assertEquals("内容为空", ((EditText) dialog.findViewById(R.id.name_input)).getError().toString());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.name_input)).setText(Accounts.ICODE);
        click(dialog.findViewById(R.id.submit));
        waitUntil(login::isFinishing);
        assertEquals("用户2222", UserManager.getInstance().findOnlineUser().getName());
    }

    @Test
    public void countdownFromLoginServiceHoldsCodeButton() throws Exception {
        open();
        Button send = (Button) login.findViewById(R.id.code_send);
        // The service is started with no flags and start id 1; the button text showing 60 and then
        // 59 seconds proves its ticks reach the activity.
        ServiceController<LoginService> service = Robolectric.buildService(LoginService.class).create().startCommand(0, 1);
        waitUntil(() -> send.getText().toString().equals("60秒后重新发送"));
        assertFalse(send.isEnabled());
        waitUntil(() -> send.getText().toString().equals("59秒后重新发送"));
        // The service is destroyed and the last tick is posted by hand, so the button's reset to
        // its idle label does not wait on the service's own timing.
        service.destroy();
        EventBus.getDefault().post(new TimeEvent(0)); // the last tick
        assertEquals("验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void agreementLinkOpensPage() {
        open();
        TextView pro = (TextView) login.findViewById(R.id.pro_text);
        assertEquals("点击\"登录\"即表示您同意《示例软件服务协议》", pro.getText().toString());
        Spanned text = (Spanned) pro.getText();
        // Calls the first ClickableSpan's onClick directly, as a tap on the link text would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(pro);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(RisaActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("服务协议", page.getStringExtra("title"));
        assertEquals(login.getString(R.string.api_base_url) + "official/services/view", page.getStringExtra("key"));
    }

    @Test
    public void checksInputAndShowsServerRefusals() throws Exception {
        open();
        click(login.findViewById(R.id.code_send));
        assertEquals("手机号为空", input(R.id.phone_input).getError().toString());
        // Ten digits, one short of a mobile, so the format check refuses it before the empty code
        // is even looked at.
        input(R.id.phone_input).setText("1391111222");
        click(login.findViewById(R.id.submit));
        assertEquals("手机号格式不正确", input(R.id.phone_input).getError().toString());
        input(R.id.phone_input).setText(MOBILE);
        click(login.findViewById(R.id.submit));
        assertEquals("验证码为空", input(R.id.code_input).getError().toString());
        // No code exists for the mobile yet, so none of the refused taps above reached the
        // server's send-code call.
        assertNull(ApiServer.smsCode(MOBILE));

        sendCode(MOBILE);
        // Picks a code sure to differ from the one issued: if the server's code is 000000 it types
        // 111111, otherwise 000000.
        input(R.id.code_input).setText("000000".equals(ApiServer.smsCode(MOBILE)) ? "111111" : "000000");
        click(login.findViewById(R.id.submit));
        waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        // Waiting for the LoadingDialog to go ensures the failed request is fully handled before
        // checking that the activity stayed open and no user was saved.
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        assertFalse(login.isFinishing());
        assertFalse(UserManager.isAnyUserOnline());
    }
}
