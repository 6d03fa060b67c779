/*
 * Form screen for adding an Alipay withdrawal account. The user enters an account and a name, and
 * complete() checks both and sends them to the server. A successful reply closes the screen with
 * RESULT_OK.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAlipayAccountActivity extends BaseActivity {
    
    @Bind(R.id.account) EditText account;
    
    @Bind(R.id.name) EditText name;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alipay_account);
    }
    
    @Override
    protected void initView() {
    
    }
    
    @Override
    @OnClick(R.id.nav_back)
    public void back() {
        super.onBackPressed();
    }
    
    @OnClick(R.id.nav_complete)
    public void complete() {
        // Fields are checked in order, account first. Only the first empty field gets an error and
        // no request is sent, so if both are empty only account is marked.
        if (TextUtils.isEmpty(account.getText())) {
            account.setError("账号为空");
            return;
        } else if (TextUtils.isEmpty(name.getText())) {
            name.setError("姓名为空");
            return;
        }
        // Sends type "alipay", the name, the account and an empty fourth argument. The request
        // runs on the io scheduler and delivers on the main thread, and bindToLifecycle ties it to
        // the activity's lifetime.
        ApiClient.getInstance().getService().addWithdrawCard("alipay", name.getText().toString(),
                account.getText().toString(), "")
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddAccountCallback(this));
    }
}
