/*
 * Handles the splash-screen response. On error or a bad request it calls the activity's cancel. On
 * success it loads the picture, wires its click to the response url, and schedules the jump to the
 * main screen. The three helper classes each keep this subscriber and reach the activity through
 * its activity field.
 */
package com.raldelor.xunpao.ui;

import com.bumptech.glide.Glide;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
        return true;
    }

    @Override
    protected void onSuccess(JsonResponse data) {
        // Picture is resized on the server side before it is loaded as a bitmap
        Glide.with(activity.getApplicationContext())
                .load(data.optString("picture") + "?x-oss-process=image/resize,m_mfit,h_800,w_600")
                .asBitmap()
                .into(new PictureTarget(this));


        String url = data.optString("url");
        // The timer below starts whether or not the picture loads, and bindToLifecycle ties it to
        // the activity so the jump is not delivered once that lifecycle has ended.
        activity.mPicture.setOnClickListener(new PictureClickListener(this, url));
        // Move on to the main screen after five seconds
        Observable.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.getActivity().bindToLifecycle())
                .subscribe(new DelayJumpAction(this));
    }
}
