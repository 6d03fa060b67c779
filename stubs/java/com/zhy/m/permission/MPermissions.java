// Stand-in for MPermissions (com.zhy:mpermission): asks for permissions and hands the outcome to the host's $$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    /**
     * This stub never calls the proxy's rationale or needShowRationale; the library uses them to
     * show the user a reason before asking again.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        String[] denied = findDenied(activity, permissions);
        if (denied.length == 0) proxyOf(activity).grant(activity, requestCode);
        else ActivityCompat.requestPermissions(activity, denied, requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        String[] denied = findDenied(fragment.getActivity(), permissions);
        if (denied.length == 0) proxyOf(fragment).grant(fragment, requestCode);
        else fragment.requestPermissions(denied, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatch(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatch(fragment, requestCode, grantResults);
    }

    private static String[] findDenied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied.toArray(new String[denied.size()]);
    }

    /** Granted only when the system granted every permission asked for; an empty (cancelled) result is a denial. */
    private static void dispatch(Object host, int requestCode, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        PermissionProxy<Object> proxy = proxyOf(host);
        if (granted) proxy.grant(host, requestCode);
        else proxy.denied(host, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxyOf(Object host) {
        String name = host.getClass().getName() + "$$PermissionProxy";
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no " + name, e);
        }
    }
}
