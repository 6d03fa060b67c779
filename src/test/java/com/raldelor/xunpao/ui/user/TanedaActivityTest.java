package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.testing.ScreenTest;

import greendao.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TanedaActivityTest extends ScreenTest {
    private TanedaActivity activity;

    private TanedaActivity open() throws Exception {
        activity = Robolectric.setupActivity(TanedaActivity.class);
        waitUntil(() -> activity.profile.address != null); // the address list and then the profile are in
        return activity;
    }

    /** Taps the row, then picks the option at index in the YukinaActivity it opens, and hands the choice back. */
    private void choose(int row, int index, String title) {
        Users.click(activity.findViewById(row));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        YukinaActivity yukina = Robolectric.buildActivity(YukinaActivity.class, asked).setup().get();
        assertEquals(title, yukina.mTitle.getText().toString());
        Users.click(Users.row(yukina.mRecycler, index));
        assertTrue(yukina.isFinishing());
        shadowOf(activity).receiveResult(asked, shadowOf(yukina).getResultCode(), shadowOf(yukina).getResultIntent());
    }

    @Test
    public void filledProfileIsConfirmedSubmittedAndThenReadOnly() throws Exception {
        Users.signUp("13900000021");
        open();
        choose(R.id.taneda_1, 0, "选择性别");
        Users.click(activity.findViewById(R.id.taneda_2));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 0, 5);
        Users.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        choose(R.id.taneda_3, 7, "选择职业");
        choose(R.id.taneda_4, 1, "选择收入");
        Users.click(activity.findViewById(R.id.taneda_5));
        Users.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("北京市\t北京市\t东城区", activity.tvs.get(4).getText().toString());
        choose(R.id.taneda_6, 1, "选择婚姻状况");

        Users.click(activity.findViewById(R.id.submit));
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("hehe");
        LinearLayout rows = confirm.getView().findViewById(R.id.inf_container);
        assertEquals(6, rows.getChildCount());
        Users.click(confirm.getView().findViewById(R.id.submit));
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertTrue(UserManager.getInstance().findOnlineUser().isCompleteInfo());

        JsonObject info = ApiClient.getInstance().getService().getUserInfo("").toBlocking().first();
        assertEquals("male", info.get("sex").getAsString());
        assertEquals("1990-01-05", info.get("birthday").getAsString());
        assertEquals(110101, info.get("area_id").getAsLong());
        open();
        waitUntil(() -> "学生".equals(activity.tvs.get(2).getText().toString()));
        assertEquals("北京市\t北京市\t东城区", activity.tvs.get(4).getText().toString());
        assertEquals("已婚", activity.tvs.get(5).getText().toString());
        assertEquals(View.INVISIBLE, activity.mSubmit.getVisibility());
        Users.click(activity.findViewById(R.id.taneda_1));
        assertEquals("资料已完善，短期内无法更改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsavedBackAsksFirstAndGapsBlockSubmit() throws Exception {
        Users.signUp("13900000022");
        open();
        Users.click(activity.findViewById(R.id.submit));
        assertEquals("填完所有个人资料才能提交!", ShadowToast.getTextOfLatestToast());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Users.click(activity.findViewById(R.id.nav_back));
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && !activity.isFinishing());
        Users.click(ask.getButton(DialogInterface.BUTTON_POSITIVE)); // 继续完善
        assertTrue(!activity.isFinishing());
        Users.click(activity.findViewById(R.id.nav_back));
        Users.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutRowsOpenTheLoginDialog() throws Exception {
        activity = Robolectric.setupActivity(TanedaActivity.class);
        waitUntil(() -> activity.profile != null && "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Users.click(activity.findViewById(R.id.taneda_3));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
    }
}
