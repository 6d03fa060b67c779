/*
 * A rounded dialog, 80% of the screen wide: submit opens the dialer filled in with a number taken
 * from a string resource, and cancel only closes it. Both the layout and the number are protected
 * fields, so a subclass can show another layout and dial another number by setting them before
 * onCreateView runs.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseDialogFragment;

/**
 * Shows the advertising hotline and opens the dialer with it.
 */
public class PhoneDialog extends BaseDialogFragment {
    /** The layout that shows the number, and the number dialled. */
    protected int layout = R.layout.dialog_phone_ad;
    /**
     * A string resource id, not the number itself; call() reads its text.
     */
    protected int phone = R.string.own_ad_phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateRounded(inflater, layout, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized here, after the dialog exists, as in LoginDialog.
        fitWidth();
    }

    @OnClick(R.id.submit)
    public void call() {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(phone))));
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }
}
