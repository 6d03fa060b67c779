package com.raldelor.xunpao.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordazo.bannerview.BannerView;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the intro banner on the first launch of a version, otherwise goes straight to startup
 * info.
 */
public class SplashActivity extends BaseActivity {

    @Bind(R.id.picture)
    ImageView mPicture;
    @Bind(R.id.splash_container)
    FrameLayout mContainer;

    @Override
    protected void initView() {
        SharedPreferences prefs = getSharedPreferences("xp", MODE_PRIVATE);
        // The intro banner is shown only once per app version
        if (TextUtils.equals(prefs.getString("version", ""), App.getVersion())) {
            requestStartupInfo();
        } else {
            mContainer.setVisibility(View.VISIBLE);
            mContainer.removeAllViews();
            BannerView bannerView = new BannerView(getBaseContext());
            mContainer.addView(bannerView);
            List<Integer> imageRes = new ArrayList<>();
            imageRes.add(R.mipmap.xp_splash_1);
            imageRes.add(R.mipmap.xp_splash_2);
            imageRes.add(R.mipmap.xp_splash_3);
            imageRes.add(R.mipmap.xp_splash_4);
            bannerView.setup(new int[] { R.drawable.ic_dot_unselected, R.drawable.ic_dot_selected }, null, false,
                    new SplashBannerAdapter(this, imageRes, R.layout.item_banner, prefs));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen is set before super.onCreate so it applies before the window content is
        // created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    private void requestStartupInfo() {
        ApiClient.getInstance().getService().getStartupInfo().compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashSubscriber(this));
    }

    /**
     * Leaves the splash for the main screen; also used when the banner finishes.
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        ActivityCompat.startActivity(getActivity(), new Intent(getBaseContext(), MainActivity.class), null);
    }
}
