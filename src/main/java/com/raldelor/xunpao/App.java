/*
 * Keeps one Application instance reachable statically, registers itself for activity lifecycle
 * callbacks and sets up MobclickAgent analytics at start. The static helpers all read instance, so
 * they work only after onCreate has run; before that they throw NullPointerException. Activities
 * are tracked from their creation to their destruction. exitApp uses that list to finish each open
 * activity, lets the analytics save its data, and then kills the process.
 */
package com.raldelor.xunpao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.raldelor.xunpao.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate; every static helper dereferences it.
     */
    private static App instance;
    /**
     * The screens open now, so that exitApp can close them all.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registering itself is what fills activities; without this line the list stays empty and
        // exitApp finishes nothing.
        registerActivityLifecycleCallbacks(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Pages are counted by the fragments (BaseFragment onPageStart/onPageEnd), not per activity.
        MobclickAgent.openActivityDurationTrack(false);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    /**
     * The versionName of the manifest.
     */
    public static String getVersion() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown own package gives the empty string rather than null.
            return "";
        }
    }

    public static void exitApp() {
        // Loops over a copy, so removals made by onActivityDestroyed cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            activity.finish();
        }
        // Umeng saves its statistics before the process goes.
        MobclickAgent.onKillProcess(instance);
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added at creation and removed only at destruction, so a paused or stopped activity stays
        // in the list.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
