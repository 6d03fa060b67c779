package com.raldelor.xunpao.ui.home.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(20);
        getDialog().getWindow().setBackgroundDrawable(drawable);
        return inflater.inflate(R.layout.dialog_login, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.submit)
    public void login() {
        startActivity(new Intent(getContext(), LoginActivity.class));
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }
}
