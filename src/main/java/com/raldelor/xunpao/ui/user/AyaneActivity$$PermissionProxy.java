/*
 * Routes permission results for AyaneActivity by request code. When code 10 is granted it calls
 * shareGranted, and when denied it calls shareDenied; any other code does nothing. No code asks
 * for a rationale, so needShowRationale always returns false and rationale never acts.
 */
package com.raldelor.xunpao.ui.user;

import com.zhy.m.permission.PermissionProxy;

public class AyaneActivity$$PermissionProxy implements PermissionProxy<AyaneActivity> {

    @Override
    public void grant(AyaneActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
                target.shareGranted();
                break;
        }
    }

    @Override
    public void denied(AyaneActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
                target.shareDenied();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
        }
        return false;
    }

    @Override
    public void rationale(AyaneActivity target, int requestCode) {
        switch (requestCode) {
        }
    }
}
