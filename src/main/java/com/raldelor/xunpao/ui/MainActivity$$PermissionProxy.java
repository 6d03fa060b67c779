package com.raldelor.xunpao.ui;

import com.zhy.m.permission.PermissionProxy;

/**
 * Routes permission results for MainActivity by request code; codes other than 10 are ignored.
 */
public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {

    @Override
    public void grant(MainActivity host, int requestCode) {
        switch (requestCode) {
            case 10:
                host.onDownloadPermissionGranted();
                break;
        }
    }

    @Override

    public void denied(MainActivity host, int requestCode) {

        switch (requestCode) {

            case 10:
                host.onDownloadPermissionDenied();
                break;

        }

    }



    @Override

    public void rationale(MainActivity host, int requestCode) {

    }



    @Override

    public boolean needShowRationale(int requestCode) {

        // A rationale is never shown before asking.
        return false;

    }

}
