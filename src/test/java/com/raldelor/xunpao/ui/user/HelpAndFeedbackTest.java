package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.RisaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HelpAndFeedbackTest extends ScreenTest {
    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        Users.signUp("13900000051");
        HanakoActivity activity = Robolectric.setupActivity(HanakoActivity.class);
        activity.mContent.setText("希望增加夜间模式");
        Users.click(activity.findViewById(R.id.nav_menu));
        waitUntil(() -> "提交成功！感谢您的宝贵意见！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackStaysAndLoggedOutFeedbackAsksForLogin() throws Exception {
        HanakoActivity activity = Robolectric.setupActivity(HanakoActivity.class);
        Users.click(activity.findViewById(R.id.nav_menu));
        assertEquals("请输入您的意见和反馈", activity.mContent.getError().toString());
        activity.mContent.setText("没登录也想说");
        Users.click(activity.findViewById(R.id.nav_menu));
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void faqOpensTheAnswerAndContactUsDialsTheHotline() throws Exception {
        TouyamaActivity help = Robolectric.setupActivity(TouyamaActivity.class);
        waitUntil(() -> help.adapter.getItemCount() == 2);
        Users.click(Users.row(help.mRecycler, 1));
        Intent answer = shadowOf(help).getNextStartedActivity();
        assertEquals("如何提现？", answer.getStringExtra("title"));
        RisaActivity risa = Robolectric.buildActivity(RisaActivity.class, answer).setup().get();
        assertEquals("如何提现？", risa.getSupportActionBar().getTitle().toString());
        WebView web = (WebView) ((ViewGroup) risa.findViewById(R.id.web_container)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadData().data.startsWith("实名认证"));

        Users.click(help.findViewById(R.id.nao));
        NaoActivity nao = Robolectric.buildActivity(NaoActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        Users.click(nao.findViewById(R.id.phone));
        DialogFragment phone = (DialogFragment) nao.getSupportFragmentManager().findFragmentByTag("PhoneDialog");
        Users.click(phone.getView().findViewById(R.id.submit));
        Intent dial = shadowOf(nao).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertFalse(phone.isAdded());
    }
}
