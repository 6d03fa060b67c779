/*
 * Base for the app's activities. onCreate may make the status bar translucent and decides once
 * whether the activity has @Subscribe methods, which governs EventBus registration there and
 * unregistration in onDestroy. The overridden setContentView binds views with ButterKnife and then
 * calls initView, so a subclass that never calls it never gets initView. Touch dispatch can turn a
 * rightward swipe from the left edge into back(), and resume and pause are reported to
 * MobclickAgent.
 */
package com.raldelor.xunpao.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Subclasses call setContentView in onCreate; the views are then bound and initView runs.
 * Activities with @Subscribe methods are registered on the default EventBus from onCreate to
 * onDestroy.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Kept so onDestroy unregisters only when onCreate registered.
     */
    private boolean subscriber;
    /**
     * X where the current gesture started inside the left edge strip, or -1 when it did not.
     */
    private float swipeStartX = -1;

    public BaseActivity getActivity() {
        return this;
    }

    protected abstract void initView();

    /**
     * MainActivity answers true; nothing here reads the answer.
     */
    protected boolean allowsBackNavigation() {
        return false;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * True lets a swipe from the left edge go back.
     */
    protected boolean enableSwipeBack() {
        return false;
    }

    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, hence the version check.
        if (isTransparentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // getDeclaredMethods sees just one class's own methods, so this walks from the runtime
        // class up to, but not including, BaseActivity, and stops as soon as one annotated method
        // is found; EventBus.register throws for a class with no @Subscribe methods.
        for (Class<?> c = getClass(); c != BaseActivity.class && !subscriber; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                subscriber |= method.isAnnotationPresent(Subscribe.class);
            }
        }
        if (subscriber) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after the layout is set means the views exist, and initView then runs with them
        // bound.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableSwipeBack()) {
            // The strip is 24 dp in pixels; at density 3 it is 72 px wide.
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // A touch down outside the strip stores -1, so its up cannot trigger back.
                swipeStartX = ev.getX() < edge ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3) {
                // Reached only when the finger moved right by more than a third of the window
                // width; on a 1080 px window that is more than 360 px.
                swipeStartX = -1;
                back();
                // Returning true consumes the up event, so the views below never see it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriber) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the view bindings made in setContentView.
        ButterKnife.unbind(this);
    }
}
