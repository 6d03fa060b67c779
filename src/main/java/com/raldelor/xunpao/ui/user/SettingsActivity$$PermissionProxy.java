/*
 * Routes SettingsActivity permission results by request code: only code 10 is handled, with grant
 * calling startApkDownload and denial calling onDownloadPermissionDenied, while rationale does
 * nothing and needShowRationale returns false for every code.
 */
package com.raldelor.xunpao.ui.user;

import com.zhy.m.permission.PermissionProxy;

public class SettingsActivity$$PermissionProxy implements PermissionProxy<SettingsActivity> {
  @Override
  public void grant(SettingsActivity target, int requestCode) {
    if(requestCode==10) target.startApkDownload();
  }

  @Override
  public void denied(SettingsActivity target, int requestCode) {
    if(requestCode==10) target.onDownloadPermissionDenied();
  }

  @Override
  public void rationale(SettingsActivity target, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode){
      default: return false;
    }
  }
}
