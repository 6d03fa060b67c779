package com.raldelor.xunpao.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * The subclass inflates its layout in onCreateView; the views are bound before initView runs.
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment has no content view of its own, so the views are found in the one passed
        // in.
        ButterKnife.bind(this, view);
        initView();
    }

    protected void initView() {
    }

    /** The app's dialog look, for onCreateView: no title, a white window with rounded corners, holding this layout. */
    protected View inflateRounded(LayoutInflater inflater, int layout, ViewGroup container) {
        // Window features must be requested before the dialog gets its content, so call this only
        // from onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The radius is in pixels, not dp, so the corners look smaller on denser screens.
        drawable.setCornerRadius(20);
        getDialog().getWindow().setBackgroundDrawable(drawable);
        // The view is not attached here; the dialog fragment places it itself.
        return inflater.inflate(layout, container, false);
    }

    /** For onStart: the window 80% of the screen wide and as high as its content. */
    protected void fitWidth() {
        Dialog dialog = getDialog();
        // There is no dialog when the fragment is not shown as one, and then nothing is resized.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a screen 1080 px wide gives a window 864 px wide.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public BaseActivity getHostActivity() {
        // This throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
