/*
 * A rounded dialog, 80% of the screen wide, with two buttons: submit opens LoginActivity and
 * closes the dialog, cancel only closes it. The layout is inflated in onCreateView and the width
 * is set in onStart, once the dialog exists.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseDialogFragment;
import com.raldelor.xunpao.ui.login.LoginActivity;

/**
 * Tells a logged-out user that the action needs a login, and offers the login screen.
 */
public class LoginDialog extends BaseDialogFragment {

    public static LoginDialog newInstance() {
        return new LoginDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateRounded(inflater, R.layout.dialog_login, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // fitWidth reads getDialog and does nothing while it is null, so it runs here rather than
        // earlier.
        fitWidth();
    }

    @OnClick(R.id.submit)
    public void login() {
        // The login screen opens over the current activity, and this dialog closes either way.
        startActivity(new Intent(getContext(), LoginActivity.class));
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }
}
