/*
 * Dispatches permission results for ConcernFragment: request code 10 maps to shareToPlatforms when
 * granted and to onSharePermissionDenied when denied, other codes are ignored, and a rationale is
 * never requested or shown.
 */
package com.raldelor.xunpao.ui.concern;

import com.zhy.m.permission.PermissionProxy;

public class ConcernFragment$$PermissionProxy implements PermissionProxy<ConcernFragment> {
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(ConcernFragment target, int requestCode) {
    }

    @Override
    public void grant(ConcernFragment target, int requestCode) {
        switch (requestCode) {
            case 10:
                target.shareToPlatforms();
                break;
        }
    }

    @Override
    public void denied(ConcernFragment target, int requestCode) {
        switch (requestCode) {
            case 10:
                target.onSharePermissionDenied();
                break;
        }
    }
}
