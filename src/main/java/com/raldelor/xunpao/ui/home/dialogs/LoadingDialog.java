package com.raldelor.xunpao.ui.home.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseDialogFragment;

/**
 * A progress view shown while a request runs; the caller dismisses it when the request ends.
 */
public class LoadingDialog extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches cannot dismiss this dialog, so the caller must always dismiss
        // it, on failure too.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog gets the shared rounded white window without a title.
        return inflateRounded(inflater, R.layout.dialog_loading, container);
    }
}
