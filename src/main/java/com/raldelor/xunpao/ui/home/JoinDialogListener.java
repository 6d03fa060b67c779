/*
 * Dialog click listener that opens TanedaActivity from the ad activity, with no options bundle,
 * for any button, since which is not checked.
 */
package com.raldelor.xunpao.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.raldelor.xunpao.ui.user.TanedaActivity;

class JoinDialogListener implements DialogInterface.OnClickListener {
  final AdActivity activity;

  JoinDialogListener(AdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ActivityCompat.startActivity(activity.getActivity(), new Intent(activity.getBaseContext(), TanedaActivity.class),
        null);
  }
}
