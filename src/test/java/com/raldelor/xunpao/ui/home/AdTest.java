/*
 * Robolectric tests of the ad detail screen, `AdActivity`, against the test server. They cover
 * collecting, sharing, answering an ad's quiz for a reward, the login and profile gates, and an ad
 * that has been closed. `open` starts the screen with a listed item and waits for the detail
 * answer. `collected` and `Fixtures.account` read server state back through the app's own
 * `ApiClient`, so each test checks both the screen and what the server recorded.
 */
package com.raldelor.xunpao.ui.home;

import static com.raldelor.xunpao.ui.home.Fixtures.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.home.dialogs.AdAnimDialog;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.ui.user.TanedaActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdTest extends ScreenTest {
    private static AdActivity open(HomeBeen item) throws Exception {
        // The item goes in under "data", the same extra the home and hot lists use when they open
        // this screen.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class,
                new Intent(App.getContext(), AdActivity.class).putExtra("data", item)).setup().get();
        waitUntil(() -> shadowOf(ad.webView).getLastLoadedUrl() != null); // the detail has been answered
        return ad;
    }

    private static int collected(String key) {
        // Counts only the first page ("1") of the collection under this key.
        return ApiClient.getInstance().getService().getCollectionList(key, "1").toBlocking().first()
                .getAsJsonArray("collectionList").size();
    }

    private static Dialog dialog(AdActivity ad, String tag) {
        // Assumes a `DialogFragment` with this tag is showing; otherwise the cast or `getDialog`
        // fails.
        return ((DialogFragment) ad.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void collectTogglesTheItemInTheServersCollection() throws Exception {
        // The profile is left incomplete here; collecting does not require a complete profile.
        Fixtures.signUp("13900000002", false);
        AdActivity ad = open(Fixtures.listItem("life", 0));
        assertEquals("收藏", ad.mCollectText.getText().toString());
        // Each tap flips the state, and the server's collection follows: 1 entry after the first
        // tap, 0 after the second.
        click(ad.findViewById(R.id.collect_container));
        waitUntil(() -> "已收藏".contentEquals(ad.mCollectText.getText()));
        assertTrue(ad.mCollectIcon.isChecked());
        assertEquals(1, collected("life"));

        click(ad.findViewById(R.id.collect_container));
        waitUntil(() -> "收藏".contentEquals(ad.mCollectText.getText()));
        assertEquals(0, collected("life"));
    }

    @Test
    public void collectIsRefusedOnceHeldUnderAnotherKeyAndAsksAStrangerToLogIn() throws Exception {
        HomeBeen news = Fixtures.listItem("life", 0);
        AdActivity stranger = open(news);
        // Without a login, collecting only brings up the login dialog.
        click(stranger.findViewById(R.id.collect_container));
        waitUntil(() -> stranger.getSupportFragmentManager().findFragmentByTag("LoginDialog") instanceof LoginDialog);

        Fixtures.signUp("13900000003", false);
        // The item is collected under "hot" directly, so the screen opened from "life" finds it
        // already collected.
        ApiClient.getInstance().getService().collect("hot", news.news_id).toBlocking().first();
        AdActivity ad = open(news);
        assertEquals("已收藏", ad.mCollectText.getText().toString());
        // Toasts are cleared first so the zero count below covers only what this tap caused.
        ShadowToast.reset();
        click(ad.findViewById(R.id.collect_container)); // the server answers 400 "您已收藏"
        // The refusal leaves the item marked collected, with the icon still checked and no toast
        // shown.
        waitUntil(() -> ad.adData.is_collected == 1 && ad.mCollectIcon.isChecked());
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("已收藏", ad.mCollectText.getText().toString());
    }

    @Test
    public void shareOffersTheFourPlatformsAndToastsTheResult() throws Exception {
        AdActivity stranger = open(Fixtures.listItem("jx", 0));
        click(stranger.findViewById(R.id.share_container));
        // Sharing as a stranger also asks for login first, and the panel is not shown.
        assertTrue(stranger.getSupportFragmentManager().findFragmentByTag("LoginDialog") instanceof LoginDialog);

        Fixtures.signUp("13900000004", false);
        // The storage permission is granted before the logged-in share attempt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdActivity ad = open(Fixtures.listItem("jx", 0));
        click(ad.findViewById(R.id.share_container));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[QQ, QQ空间, 微信, 微信朋友圈]", Arrays.toString(shadowOf(panel).getItems()));
        // Item 2 is the third platform in the list above.
        shadowOf(panel).clickOnItem(2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rightAnswersPayTheRewardAndWrongOnesAreRefused() throws Exception {
        // The profile is marked complete, since joining with an incomplete profile sends the user
        // to the profile form instead.
        Fixtures.signUp("13900000005", true);
        AdActivity ad = open(Fixtures.listItem("jx", 2)); // ad 1: questions 7 (test, right answer A) and 8 (survey)
        assertEquals(App.getContext().getString(R.string.api_base_url) + "official/home/ad_detail/1", shadowOf(ad.webView).getLastLoadedUrl());
        assertEquals("3/100", ad.mJoinCount.getText().toString());
        waitUntil(() -> ad.mJoinContainer.isClickable()); // after the 2 s countdown
        click(ad.mJoinContainer);
        Dialog quiz = dialog(ad, "AdDialog");
        RecyclerView questions = (RecyclerView) quiz.findViewById(R.id.issue_recycler);
        // Question 0 gets option 1, which is wrong against the right answer A (option 0); question
        // 1 is the survey.
        choose(questions, 0, 1);
        choose(questions, 1, 2);
        click(quiz.findViewById(R.id.submit));
        // A wrong answer pays nothing and leaves the quiz open for another try.
        waitUntil(() -> "回答错误，请再看看广告内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Fixtures.account().get("gold").getAsDouble(), 0);

        // Only the test question is changed to option 0; the survey's earlier choice is kept.
        choose(questions, 0, 0);
        click(quiz.findViewById(R.id.submit));
        waitUntil(() -> "已参与".contentEquals(ad.mJoinTitle.getText()));
        assertEquals("恭喜你获得50金币奖励", ShadowToast.getTextOfLatestToast());
        // The join count rises by one, from 3 to 4, and the quiz closes in favour of the reward
        // animation.
        assertEquals("4/100", ad.mJoinCount.getText().toString());
        assertFalse(quiz.isShowing());
        assertTrue(ad.getSupportFragmentManager().findFragmentByTag("AdAnimDialog") instanceof AdAnimDialog);
        assertEquals(50, Fixtures.account().get("gold").getAsDouble(), 0);
    }

    private static void choose(RecyclerView questions, int question, int option) {
        // Options are the children of the row's `select_layout` in order, so `option` 0 is the
        // first answer.
        click(((ViewGroup) questions.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.select_layout)).getChildAt(option));
    }

    @Test
    public void joinNeedsALoginThenAFullProfile() throws Exception {
        AdActivity ad = open(Fixtures.listItem("jx", 2));
        waitUntil(() -> ad.mJoinContainer.isClickable());
        click(ad.mJoinContainer);
        // A stranger's join shows the login dialog.
        assertTrue(ad.getSupportFragmentManager().findFragmentByTag("LoginDialog") instanceof LoginDialog);

        Fixtures.signUp("13900000006", false);
        // Logged in with an incomplete profile, the join asks first; its positive button opens the
        // profile screen, `TanedaActivity`.
        click(ad.mJoinContainer);
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(TanedaActivity.class.getName(), startedClass(ad));
    }

    @Test
    public void closedAdShowsTheReasonAndLeavesAfterTwoSeconds() throws Exception {
        HomeBeen closed = new HomeBeen(); // an ad still listed on a page loaded before it closed
        // Only the id and type are set; the server answers for ad 3 with the reason, shown as a
        // toast.
        closed.ad_id = "3";
        closed.type = "cover";
        AdActivity ad = open(closed);
        assertEquals("该广告不存在或已关闭", ShadowToast.getTextOfLatestToast());
        // The screen then finishes by itself, which the wait here lets happen.
        waitUntil(ad::isFinishing);
    }
}
