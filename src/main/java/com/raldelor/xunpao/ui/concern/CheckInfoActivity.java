/*
 * Screen for real-name verification. submit checks the name and the ID-card fields in order, puts
 * an error on the first field that fails and stops there. Only when every check passes does it
 * send both values to the verify endpoint, with CheckInfoSubscriber handling the reply.
 */
package com.raldelor.xunpao.ui.concern;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.util.Validator;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckInfoActivity extends BaseActivity {
    @Bind(R.id.realname)
    EditText realname;
    @Bind(R.id.idcard)
    EditText idcard;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_info);
    }

    @OnClick(R.id.nav_submit)
    public void submit() {
        if (TextUtils.isEmpty(realname.getText())) {
            realname.setError("姓名为空");
            return;
        }
        if (TextUtils.isEmpty(idcard.getText())) {
            idcard.setError("身份证号为空");
            return;
        }
        // Runs only after the empty check, so the validator never receives an empty string.
        if (!Validator.isValidIdCard(idcard.getText().toString())) {
            idcard.setError("身份证号格式不正确");
            return;
        }
        // The request runs on the io scheduler and delivers its result on the main thread, bound
        // to this activity's lifecycle.
        ApiClient.getInstance()
                .getService()
                .verifyRealName(realname.getText().toString(), idcard.getText().toString())
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckInfoSubscriber(this));
    }
}
