package com.raldelor.xunpao.ui;

import com.bumptech.glide.Glide;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import e.h_2;

import java.util.concurrent.TimeUnit;

/**
 * Splash-screen handler for the server response. Any failure or bad request cancels the splash
 * through the activity; a success shows the picture and schedules the jump to the main screen.
 */
class SplashSubscriber extends ResponseSubscriber {
    final SplashActivity activity;

    SplashSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        activity.cancel();
    }

    @Override
    protected boolean handleBadRequest(JsonResponse jsonResponse) {
        activity.cancel();
        // Returning true marks the bad request as handled here, so only cancel() runs for it.
        return true;
    }

    @Override
    protected void onSuccess(JsonResponse data) {
        // Picture is resized on the server side before it is loaded as a bitmap
        Glide.x(activity.getApplicationContext())
                .J(data.optString("picture") + "?x-oss-process=image/resize,m_mfit,h_800,w_600")
                .jo()
                .a(new PictureTarget(this));


        // optString gives an empty string rather than null when "url" is absent, so the listener
        // always gets a non-null value.
        String url = data.optString("url");
        activity.mPicture.setOnClickListener(new PictureClickListener(this, url));
        // Move on to the main screen after five seconds
        h_2.e(5L, TimeUnit.SECONDS)
                .d(e.h.a_2.wF())
                .c(e.a.b.a_2.vl())
                .a(activity.self().bindToLifecycle())
                .a(new DelayJumpAction(this));
    }
}
