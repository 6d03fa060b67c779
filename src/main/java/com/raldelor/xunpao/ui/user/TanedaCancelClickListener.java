package com.raldelor.xunpao.ui.user;

import android.content.DialogInterface;

/**
 * Cancelling the dialog also goes back, the same as the exit choice.
 */
final class TanedaCancelClickListener implements DialogInterface.OnClickListener {
    final TanedaActivity activity;

    TanedaCancelClickListener(TanedaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getActivity().onBackPressed();
    }
}
