/*
 * Screen whose phone entry opens a PhoneDialog. initView has nothing to set up, because the click
 * is wired by NaoActivity$$ViewBinder.
 */
package com.raldelor.xunpao.ui.user;

import android.os.Bundle;

import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.ui.user.dialogs.PhoneDialog;

public class NaoActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nao);
    }

    @Override protected void initView() {

    }

    @OnClick(R.id.phone) public void phone() {
        new PhoneDialog().show(getSupportFragmentManager(), "PhoneDialog");
    }
}
