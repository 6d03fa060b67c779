/*
 * Tests SplashActivity's two ways of starting against the local server. The choice depends on
 * whether the version stored in the xp preferences equals App.getVersion(). A seen version shows a
 * startup picture and then MainActivity, while any other value shows a four-page intro. splash
 * writes that preference before building the activity, and next waits for the started intent.
 * shownTexts flattens a view tree into its shown texts, each followed by a bar, so a whole screen
 * can be compared as one string.
 */
package com.raldelor.xunpao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordazo.bannerview.BannerView;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.testing.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.ApiServer;

public class StartTest extends ScreenTest {
    static SplashActivity splash(boolean versionSeen) {
        // commit, not apply, writes the value before the activity reads it. Passing false stores
        // an empty value, which differs from the app version and leads to the intro.
        App.getContext().getSharedPreferences("xp", 0).edit().putString("version", versionSeen ? App.getVersion() : "").commit();
        return Robolectric.setupActivity(SplashActivity.class);
    }

    /** Runs the splash until it starts its next screen, and returns that intent. */
    static Intent next(SplashActivity splash) throws Exception {
        // peek leaves the intent queued, so the get after the wait can still take it.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The texts of the shown TextViews under root, in tree order. */
    static String shownTexts(View root) {
        // A TextView adds its text and a bar only if it and its ancestors are shown. For example,
        // three shown tabs give 首页|钱包|我的|.
        if (root instanceof TextView) {
            return root.isShown() ? ((TextView) root).getText() + "|" : "";
        }
        StringBuilder texts = new StringBuilder();
        // Views that are neither TextViews nor groups add nothing, because the loop condition
        // fails at once for them.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.append(shownTexts(((ViewGroup) root).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void seenVersionShowsStartupPictureThenMainTabs() throws Exception {
        final SplashActivity splash = splash(true);
        // The container appears once the picture has loaded, and no next screen has been started
        // yet, so the picture stays up for a while.
        waitUntil(() -> splash.mContainer.getVisibility() == View.VISIBLE && splash.mPicture.getDrawable() != null);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent next = next(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("首页|钱包|我的|", shownTexts(main.mBottombar));
        // the home tab: the first channel's news from the seed (two prime news and a prime ad)
        final TextView indicator = (TextView) main.findViewById(R.id.indicator);
        waitUntil(() -> indicator.isShown());
        // The indicator reads position over count: 1/3 for the three seeded prime items.
        assertEquals("1/3", indicator.getText().toString());
        String news = shownTexts(main.findViewById(R.id.pager)); // the first one, a cover, is a picture alone
        assertTrue(news, news.contains("周末亲子游去哪儿") && news.contains("新品果汁限时尝鲜"));
    }

    @Test
    public void newVersionShowsIntroWhoseLastPageLeadsToMain() throws Exception {
        SplashActivity splash = splash(false);
        assertEquals(View.VISIBLE, splash.mContainer.getVisibility());
        BannerView banner = (BannerView) splash.mContainer.getChildAt(0);
        // The banner's second child has four children, matching the four intro pages.
        assertEquals(4, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        ((android.support.v4.view.ViewPager) banner.getChildAt(0)).setCurrentItem(3);
        // Reaching the last page starts nothing by itself.
        shadowOf(splash.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        // Every page with a click listener is tapped. This starts MainActivity and stores the
        // current version as seen.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).hasOnClickListeners()) {
                pages.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(App.getVersion(), App.getContext().getSharedPreferences("xp", 0).getString("version", null));
    }

    @Test
    public void skipOrAServerErrorLeavesAtOnce() throws Exception {
        final SplashActivity splash = splash(true);
        waitUntil(() -> splash.mContainer.getVisibility() == View.VISIBLE);
        // Skip starts MainActivity at once, without polling.
        splash.findViewById(R.id.cancel).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // With the server stopped, a fresh splash still leaves for MainActivity once its request
        // fails.
        ApiServer.stop();
        assertEquals(MainActivity.class.getName(), next(splash(true)).getComponent().getClassName());
    }

    @Test
    public void startupPictureOpensItsPageTitledWithTheAppName() throws Exception {
        final SplashActivity splash = splash(true);
        waitUntil(() -> splash.mContainer.getVisibility() == View.VISIBLE);
        // Tapping the picture opens RisaActivity on the seeded startup page, with the app name as
        // the toolbar title.
        splash.mPicture.performClick();
        RisaActivity risa = Robolectric.buildActivity(RisaActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(App.getContext().getString(R.string.app_name) + "|", shownTexts(risa.mToolbar));
        assertTrue(shadowOf(risa.webView).getLastLoadedUrl().matches("http://127.0.0.1:\\d+/oss/seed/startup.html"));
        // an answer of the FAQ comes as HTML
        Intent faq = new Intent(App.getContext(), RisaActivity.class).putExtra("title", "金币有什么用？")
                .putExtra("key", "<p>金币记录你的收益</p>").putExtra("type", "CONTENT");
        // With type CONTENT, key is loaded as HTML data instead of opened as a URL, and title sets
        // the toolbar text.
        risa = Robolectric.buildActivity(RisaActivity.class, faq).setup().get();
        assertEquals("金币有什么用？|", shownTexts(risa.mToolbar));
        assertEquals("<p>金币记录你的收益</p>", shadowOf(risa.webView).getLastLoadData().data);
    }
}
