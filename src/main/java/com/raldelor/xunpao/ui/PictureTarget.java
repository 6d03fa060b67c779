/*
 * Glide target for the splash picture: only a successful load makes the activity's container
 * visible and puts the bitmap into mPicture, so the container is left as it was otherwise.
 */
package com.raldelor.xunpao.ui;

import android.graphics.Bitmap;
import android.view.View;

class PictureTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final SplashSubscriber subscriber;

    PictureTarget(SplashSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        subscriber.activity.mContainer.setVisibility(View.VISIBLE);
        subscriber.activity.mPicture.setImageBitmap(resource);
    }
}
