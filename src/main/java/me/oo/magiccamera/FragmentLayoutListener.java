/*
 * Sizes the fragment's cover bars once the preview has been laid out, then unregisters itself so
 * it runs only once.
 */
package me.oo.magiccamera;

import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CameraFragment fragment;

    FragmentLayoutListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int width = fragment.previewView.getWidth();
        fragment.previewHeight = fragment.previewView.getHeight();
        // Half the extra height goes to each bar, leaving a square window. For example, width 1080
        // and height 1440 give (1440 - 1080) / 2 = 180.
        fragment.previewOffset = (fragment.previewHeight - width) / 2;
        Log.d(CameraFragment.TAG, "preview width " + width + " height " + fragment.previewHeight);

        fragment.coverTopView.getLayoutParams().height = fragment.previewOffset;
        fragment.coverBottomView.getLayoutParams().height = fragment.previewOffset;

        // The removal method was renamed in API 16; below that, the older name is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            //noinspection deprecation
            fragment.previewView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
