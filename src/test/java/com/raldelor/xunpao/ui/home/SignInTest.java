/*
 * Robolectric tests of `SignInActivity`: daily sign-in, its month calendar and the sliding
 * calendar panel, against the test server. `open` starts the screen and waits for the server's
 * sign-in data. `checkedDays` reads the calendar cells showing the check mark back as a string of
 * day numbers. The tests check signing in once, a sign-in already made through the API, the
 * late-month padding of a calendar and opening and closing the panel. `slide` taps a view and
 * advances the main looper 400 ms, so each panel animation completes before the assertions.
 */
package com.raldelor.xunpao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.RisaActivity;
import com.raldelor.xunpao.ui.home.dialogs.SignInAnimDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ScreenTest {
    private static SignInActivity open() throws Exception {
        SignInActivity s = Robolectric.setupActivity(SignInActivity.class);
        // `signInBeen` is filled by an asynchronous load; the screen's labels are not final before
        // it arrives.
        waitUntil(() -> s.signInBeen != null);
        return s;
    }

    /** The calendar cells showing the check mark, as their day numbers. */
    private static String checkedDays(SignInActivity s) {
        // Only laid-out children are read, so cells that were never laid out are not counted.
        RecyclerView days = (RecyclerView) s.getSupportFragmentManager().findFragmentByTag("CalendarFragment").getView().findViewById(R.id.recycler);
        StringBuilder checked = new StringBuilder();
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            // The day numbers are joined with no separator, so today as day 5 gives "5".
            if (cell.findViewById(R.id.icon).getVisibility() == View.VISIBLE) checked.append(((TextView) cell.findViewById(R.id.text)).getText());
        }
        return checked.toString();
    }

    @Test
    public void signInMarksTodayPaysGoldAndIsNotRepeated() throws Exception {
        Fixtures.signUp("13900000007", false);
        SignInActivity s = open();
        assertEquals("已连续签到0天", s.signInDayCount.getText().toString());
        assertEquals("签到", s.signInText.getText().toString());
        assertEquals("", checkedDays(s));
        ((View) s.mBannerView.findViewById(R.id.picture).getParent()).performClick(); // the server's sign-in ad
        Intent ad = shadowOf(s).getNextStartedActivity();
        assertEquals(RisaActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("key").endsWith("/oss/seed/signin.html"));

        click(s.signInContainer);
        waitUntil(() -> "已签".contentEquals(s.signInText.getText()));
        assertEquals("已连续签到1天", s.signInDayCount.getText().toString());
        SignInAnimDialog anim = (SignInAnimDialog) s.getSupportFragmentManager().findFragmentByTag("SignInAnimDialog");
        // The sign-in animation dialog cannot be cancelled.
        assertFalse(shadowOf(anim.getDialog()).isCancelable()); // back does not cut the animation short
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), checkedDays(s));
        // One sign-in pays 10 gold to the new account.
        assertEquals(10, Fixtures.account().get("gold").getAsDouble(), 0);

        click(s.signInContainer);
        // A second tap the same day is refused with a toast, and a fresh screen still shows 1 day.
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals("已连续签到1天", open().signInDayCount.getText().toString());
    }

    @Test
    public void signingInOnThe30thMarksThe30thOfThisMonthNotTheLeadingPadding30() throws Exception {
        Calendar dec30 = Calendar.getInstance(Locale.CHINA);
        dec30.set(2026, Calendar.DECEMBER, 30); // December 2026 opens with November 29 and 30
        Fixtures.signUp("13900000010", false);
        SignInActivity s = open();
        // A calendar for December 30 replaces the shown one in the same container, under its own
        // tag "late".
        s.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                CalendarFragment.newInstance(dec30.getTimeInMillis(), new ArrayList<>()), "late").commitNow();
        // The posted event makes the fragment mark its own date as signed.
        EventBus.getDefault().post(new CalendarFragment.SignInEvent(true));
        RecyclerView days = (RecyclerView) s.getSupportFragmentManager().findFragmentByTag("late").getView().findViewById(R.id.recycler);
        // An explicit measure and layout give every cell a view holder, so positions 1 and 31 can
        // be read.
        days.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 480, 2000);
        // Position 1 is the padding cell for November 30, which stays unmarked.
        assertEquals(View.GONE, days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.icon).getVisibility());
        // December 1 sits at position 2, so day 30 is at 2 + 29 = 31.
        assertEquals(View.VISIBLE, days.findViewHolderForAdapterPosition(2 + 29).itemView.findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void signInDoneElsewhereMeanwhileCountsWithoutAnimation() throws Exception {
        Fixtures.signUp("13900000008", false);
        SignInActivity s = open();
        // The sign-in is made directly through the API, so the screen's own tap meets a day that
        // is already signed.
        ApiClient.getInstance().getService().signIn().toBlocking().first();
        click(s.signInContainer); // the server answers 400 "您今天已签到"
        waitUntil(() -> "已签".contentEquals(s.signInText.getText()));
        assertEquals("已连续签到1天", s.signInDayCount.getText().toString());
        // A sign-in that was already made gives the signed state and count with no animation and
        // no toast.
        assertNull(s.getSupportFragmentManager().findFragmentByTag("SignInAnimDialog"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarSlidesOpenAndShutEveryTimeAndBackShutsItFirst() throws Exception {
        Fixtures.signUp("13900000009", false);
        SignInActivity s = open();
        // Two rounds check that the panel opens and closes again after one full cycle, not just
        // once.
        for (int round = 0; round < 2; round++) {
            slide(s, s.switchContainer);
            assertEquals(View.VISIBLE, s.fragmentContainer.getVisibility());
            assertEquals("收起", s.switchText.getText().toString());
            slide(s, s.switchContainer);
            assertEquals(View.INVISIBLE, s.fragmentContainer.getVisibility());
            assertEquals("展开", s.switchText.getText().toString());
        }
        slide(s, s.switchContainer);
        // Tapping the calendar's `menuBackground` closes the panel as well.
        slide(s, s.getSupportFragmentManager().findFragmentByTag("CalendarFragment").getView().findViewById(R.id.menuBackground));
        assertEquals(View.INVISIBLE, s.fragmentContainer.getVisibility());

        slide(s, s.switchContainer);
        // Back closes an open panel first and leaves the screen open; only the next back finishes
        // it.
        s.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.INVISIBLE, s.fragmentContainer.getVisibility());
        assertFalse(s.isFinishing());
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }

    private static void slide(SignInActivity s, View tap) {
        click(tap);
        // 400 ms is long enough for a panel animation to end before the visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
