/*
 * Robolectric tests of `MainActivity`'s home tab and its action bar against the stub `ApiServer`.
 * Channel fragments live in the home fragment's child manager under the tags "News0", "News2" and
 * so on. `pager` reads each one's `ViewPager` once its view exists. The tests page through the
 * server's news and retry after the server is stopped and started again. They also check that the
 * bar's buttons ask for login, dial the hotline or open other screens.
 */
package com.raldelor.xunpao.ui.home;

import static com.raldelor.xunpao.ui.home.Fixtures.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.MainActivity;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.ui.home.dialogs.PhoneDialog;
import com.raldelor.xunpao.ui.home.hot.HotActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.ApiServer;

public class HomeTest extends ScreenTest {
    private static ViewPager pager(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        // Returns null until the fragment is added and has a view, so the waits below can poll it
        // safely.
        return f == null || f.getView() == null ? null : (ViewPager) f.getView().findViewById(R.id.pager);
    }

    @Test
    public void channelsPageTheServersNewsAndOpenTheTappedItem() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The home fragment is tagged "首页"; the channel fragments sit in its child fragment
        // manager, not the activity's.
        FragmentManager fm = main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager();
        waitUntil(() -> pager(fm, "News0") != null && pager(fm, "News0").getAdapter() != null);
        assertEquals(3, pager(fm, "News0").getAdapter().getCount()); // jx: prime news 1 and 3, prime ad 1
        assertEquals("1/3", ((TextView) fm.findFragmentByTag("News0").getView().findViewById(R.id.indicator)).getText().toString());
        // its view made again while the fragment stays (detached and attached), the channel loads again
        Fragment jx = fm.findFragmentByTag("News0");
        fm.beginTransaction().detach(jx).commitNow();
        fm.beginTransaction().attach(jx).commitNow();
        waitUntil(() -> pager(fm, "News0").getAdapter() != null);

        // Tapping the "热点" tab replaces the first channel with the third, so "News0" is gone
        // afterwards.
        Fixtures.titled(main.findViewById(R.id.pager_indicator), "热点").performClick();
        waitUntil(() -> pager(fm, "News2") != null && pager(fm, "News2").getAdapter() != null);
        assertNull(fm.findFragmentByTag("News0"));
        ViewPager hot = pager(fm, "News2");
        // The hot channel holds the 11 "hot" news items.
        assertEquals(11, hot.getAdapter().getCount());
        hot.getChildAt(0).performClick();
        // Tapping a page opens `AdActivity` with the item's `HomeBeen` under "data".
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("城市绿道全线贯通", ((HomeBeen) detail.getParcelableExtra("data")).title);
    }

    @Test
    public void failedLoadOffersRetryWhichLoadsTheChannel() throws Exception {
        // The port is read before the server is stopped so it can be started again on the same
        // address.
        int port = Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort();
        ApiServer.stop();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View news = main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager().findFragmentByTag("News0").getView();
        waitUntil(() -> news.findViewById(R.id.retry_loading).getVisibility() == View.VISIBLE);
        // While the load has failed, the content is hidden and the retry view is shown.
        assertEquals(View.INVISIBLE, news.findViewById(R.id.content_container).getVisibility());

        ApiServer.start(port);
        click(news.findViewById(R.id.retry_loading));
        waitUntil(() -> news.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.findViewById(R.id.retry_loading).getVisibility());
        assertEquals(3, ((ViewPager) news.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void homeBarAsksToLogInBeforeSignInDialsTheHotlineAndOpensHotLists() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        click(main.findViewById(R.id.nav_sign_in));
        assertTrue(fm.findFragmentByTag("LoginDialog") instanceof LoginDialog);
        // `startedClass` pops the next started intent, so null here means the sign-in tap started
        // nothing.
        assertNull(startedClass(main));

        click(main.findViewById(R.id.nav_ad));
        // The ad button opens a phone dialog whose submit starts a dial intent, not a call.
        click(((PhoneDialog) fm.findFragmentByTag("PhoneDialog")).getDialog().findViewById(R.id.submit));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.own_ad_phone), dial.getDataString());

        click(main.findViewById(R.id.hot_go));
        // The hot lists open without a login.
        assertEquals(HotActivity.class.getName(), startedClass(main));
        Fixtures.signUp("13900000001", false);
        click(main.findViewById(R.id.nav_sign_in));
        // Once logged in, the same sign-in button opens `SignInActivity`.
        assertEquals(SignInActivity.class.getName(), startedClass(main));
    }
}
