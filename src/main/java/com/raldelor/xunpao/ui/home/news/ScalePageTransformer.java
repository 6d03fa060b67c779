/*
 * Shrinks pages as they move away from the centre. The scale runs linearly from 1 at position 0
 * down to minScale 0.9 at ±1, and stays at 0.9 beyond that. Meanwhile the pivot slides toward the
 * page edge that faces the centre.
 */
package com.raldelor.xunpao.ui.home.news;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class ScalePageTransformer extends BasePageTransformer {
    private float minScale = 0.9f;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void applyTransform(View view, float position) {
        int pageWidth = view.getWidth();
        // Uses integer division, so a height of 101 gives a pivot of 50.
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);

        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) {
            // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // At position -0.5 the scale is 0.9 + 0.1 × 0.5 = 0.95, with the pivot at 0.75 of
                // the width. At -1 it reaches 0.9 with the pivot on the right edge, matching the
                // branch above.
                float scaleFactor = minScale + (1 - minScale) * (1 + position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (0.5f + 0.5f * -position));
            } else {
                // At position 0.5 the scale is 0.95, with the pivot at 0.25 of the width. At 1 it
                // reaches 0.9 with pivot 0, matching the branch below. At 0 the page is at full
                // size with a centred pivot.
                float scaleFactor = minScale + (1 - minScale) * (1 - position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (0.5f * (1 - position)));
            }
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}
