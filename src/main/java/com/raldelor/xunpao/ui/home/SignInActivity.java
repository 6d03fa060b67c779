/*
 * Runs the sign-in screen. initView builds the state drawable for the switch icon, anchors the
 * calendar container at its top-left corner and requests the sign-in info through
 * SignInRequestCallback. A tap on the sign-in card sends a sign-in request unless signInBeen is
 * missing or already signed in. The switch control, an unsigned CalendarFragment event and back
 * navigation all slide the calendar container up or down through switchCalandar.
 */
package com.raldelor.xunpao.ui.home;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordazo.bannerview.BannerView;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.data.SignInBeen;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInActivity extends BaseActivity {

    @Bind(R.id.sign_in_day_count) TextView signInDayCount;
    @Bind(R.id.sign_in_text) TextView signInText;
    @Bind(R.id.sign_in_container) CardView signInContainer;
    @Bind(R.id.time) TextView time;
    @Bind(R.id.switch_text) TextView switchText;
    @Bind(R.id.switch_icon) ImageView switchIcon;
    @Bind(R.id.switch_container) LinearLayout switchContainer;
    @Bind(R.id.pager) BannerView mBannerView;
    @Bind(R.id.fragment_container) FrameLayout fragmentContainer;
    @Bind(R.id.gifView) ImageView mGifView;

    /**
     * Formats a date as a four-digit year, a two-digit month and a two-digit day, each followed by
     * its Chinese unit character.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日",Locale.CHINA);
    /**
     * Stays null until assigned, and signIn refuses to send a request while it is null.
     */
    SignInBeen signInBeen;
    // Set while the calendar slide animation is running
    boolean switching = false;

    @Override protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);
    }

    @Override protected void initView() {
        StateListDrawable drawable = new StateListDrawable();
        final Drawable normal = ContextCompat.getDrawable(getBaseContext(),
                R.drawable.ic_chevron_right_menu);
        final Drawable select = ContextCompat.getDrawable(getBaseContext(),
                R.drawable.ic_expand_more_gray);
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // anything, so the selected entry must be added before it.
        drawable.addState(new int[] { android.R.attr.state_selected }, select);
        drawable.addState(new int[] {}, normal);
        switchIcon.setImageDrawable(drawable);

        // The pivot sits at the top-left corner, so any scaling or rotation of the container is
        // anchored there.
        fragmentContainer.setPivotX(0.f);
        fragmentContainer.setPivotY(0.f);

        // The request runs on the IO scheduler, delivers its result on the main thread and is
        // dropped along with the activity's lifecycle.
        ApiClient.getInstance().getService()
                .getSignInInfo()
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignInRequestCallback(this));
    }

    @OnClick(R.id.sign_in_container) public void signIn() {
        if (signInBeen == null) {
            App.showToast("操作失败");
            return;
        }

        if (signInBeen.isIs_sign_in()) {
            App.showToast("今天已签到");
            return;
        }

        ApiClient.getInstance().getService()
                .signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignInResultCallback(this));
    }

    /**
     * Delivered on the main thread; an unsigned event toggles the calendar and a signed one is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void backClick(CalendarFragment.SignInEvent event){
        if (!event.signed)
            switchCalandar();
    }

    @OnClick(R.id.switch_container) public void switchCalandar() {
        // switching is set when a slide starts, so taps during a slide are dropped.
        if (switching) return;

        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            float height = fragmentContainer.getHeight();
            // Example: with a height of 600 the container moves from 0 to -600 over 300 ms,
            // sliding up by its full height.
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragmentContainer, "translationY", .0f, -height);
            animator.setDuration(300);
            animator.addListener(new CollapseAnimatorListener(this));
            animator.start();
            switching = true;
        } else {
            float height = fragmentContainer.getHeight();
            // This branch runs for any visibility other than VISIBLE and slides the container from
            // one height above back down to 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragmentContainer, "translationY", -height, .0f);
            animator.setDuration(300);
            animator.addListener(new ExpandAnimatorListener(this));
            animator.start();
            switching = true;
        }
    }

    @Override protected void onDestroy() {
        mBannerView.stopAutoScroll();
        super.onDestroy();
    }

    @Override public void back() {
        // While the calendar is shown, back collapses it instead of leaving the screen.
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            switchCalandar();
        } else {
            super.back();
        }
    }

    /**
     * The system back key goes through the same check as the back control on the page.
     */
    @Override public void onBackPressed() {
        back();
    }
}
