package com.raldelor.xunpao.ui.home.dialogs;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseDialogFragment;

/**
 * A progress view shown while a request runs; the caller dismisses it when the request ends.
 */
public class LoadingDialog extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(20);
        getDialog().getWindow().setBackgroundDrawable(drawable);
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
