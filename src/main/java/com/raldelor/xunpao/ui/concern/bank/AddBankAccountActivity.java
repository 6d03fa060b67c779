/*
 * Form screen for a new withdrawal bank card. complete checks the three fields and, if all are
 * filled, posts the card to the server; AddBankSubscriber then reports RESULT_OK and closes the
 * screen.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankAccountActivity extends BaseActivity {
    @Bind(R.id.nav_complete)
    TextView navComplete;
    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.bank_address)
    EditText bankAddress;
    @Bind(R.id.name)
    EditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_account);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.nav_complete)
    public void complete() {
        // Fields are checked in the order card number, bank, name, and only the first empty one
        // gets an error. With all three empty, only the card field shows one and no request is
        // sent.
        if (TextUtils.isEmpty(account.getText())) {
            account.setError("银行卡号为空");
        } else if (TextUtils.isEmpty(bankAddress.getText())) {
            bankAddress.setError("开户行为空");
        } else if (TextUtils.isEmpty(name.getText())) {
            name.setError("姓名为空");
        } else {
            // The arguments go name, number, bank, unlike the check order. The request is tied to
            // this screen's lifecycle, runs on an IO thread and reports back on the main thread.
            ApiClient.getInstance().getService().addWithdrawCard("bankcard", name.getText().toString(), account.getText().toString(), bankAddress.getText().toString())
                    .compose(getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddBankSubscriber(this));
        }
    }

    @OnClick(R.id.nav_back)
    @Override
    public void back() {
        super.onBackPressed();
    }

}
