/*
 * Offers three withdrawal routes. click sends a signed-out user to LoginActivity; otherwise it
 * starts the bank, Alipay or HanazawaActivity screen under request code 10. When one of those
 * screens returns RESULT_OK under that code, onActivityResult finishes this activity as well.
 */
package com.raldelor.xunpao.ui.concern;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.ui.concern.alipay.WithdrawAliPayActivity;
import com.raldelor.xunpao.ui.concern.bank.WithdrawBankActivity;
import com.raldelor.xunpao.ui.login.LoginActivity;
import greendao.manager.UserManager;

public class WithdrawActivity extends BaseActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled or differently coded result leaves this screen open;
        // for example, RESULT_CANCELED with code 10 does nothing.
        if (resultCode == RESULT_OK && requestCode == 10) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.gotoBank, R.id.gotoAlipay, R.id.gotoCost})
    public void click(View v) {
        // Returning before the switch means no withdrawal screen opens for a signed-out user, and
        // the login screen, started without a request code, sends no result back.
        if (!UserManager.isAnyUserOnline()) {
            startActivity(new Intent(getBaseContext(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.gotoBank:
                ActivityCompat.startActivityForResult(getActivity(), new Intent(getBaseContext(), WithdrawBankActivity.class), 10, null);
                break;
            case R.id.gotoAlipay:
                ActivityCompat.startActivityForResult(getActivity(), new Intent(getBaseContext(), WithdrawAliPayActivity.class), 10, null);
                break;
            case R.id.gotoCost:
                ActivityCompat.startActivityForResult(getActivity(), new Intent(getBaseContext(), HanazawaActivity.class), 10, null);
                break;
        }
    }


}
