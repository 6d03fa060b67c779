package com.raldelor.xunpao.ui.user;

import android.content.DialogInterface;

/**
 * The exit choice of the unsaved-profile dialog, shown for both the back button and the back key;
 * goes back as if the back key were pressed.
 */
final class TanedaExitClickListener implements DialogInterface.OnClickListener {
    final TanedaActivity activity;

    TanedaExitClickListener(TanedaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getActivity().onBackPressed();
    }
}
