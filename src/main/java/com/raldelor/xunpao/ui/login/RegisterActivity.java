/*
 * Sign-up screen opened from LoginActivity. The user requests an SMS code tagged for sign-up, then
 * submits phone, code and invite code, which go to signUp with device fields collected once in
 * initView. The send-code button follows the same TimeEvent countdown as the login screen.
 * Validation stops at the first empty or malformed field and shows an error on that input.
 */
package com.raldelor.xunpao.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.data.event.TimeEvent;
import com.raldelor.xunpao.ui.home.dialogs.LoadingDialog;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.code_send)
    Button mCodeSend;
    @Bind(R.id.phone_input)
    EditText mPhoneInput;
    @Bind(R.id.code_input)
    EditText mCodeInput;
    @Bind(R.id.icode_input)
    EditText mICodeInput;

    /**
     * Holds the device fields from initView plus the form values that each submit overwrites.
     */
    private HashMap<String, String> requestParams = new HashMap<>();


    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    /**
     * Same countdown as LoginActivity. For example, secondsLeft 30 shows the 30-second retry text
     * with the button disabled, and 0 or less restores the label and enables the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkTime(TimeEvent event) {
        if (event.secondsLeft <= 0) {
            mCodeSend.setText("验证码");
            mCodeSend.setEnabled(true);
        } else {
            if (mCodeSend.isEnabled()) mCodeSend.setEnabled(false);
            mCodeSend.setText(String.format(Locale.getDefault(), "%d秒后重新发送", event.secondsLeft));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        //由第三方生成的
        PushAgent instance = PushAgent.getInstance(App.getContext());
        // The push registration id as it is now, read once, is stored with the device fields for
        // sign-up.
        String token = instance.getRegistrationId();
        requestParams.put("dev_token", token);
        requestParams.put("dev_type", "android");
        requestParams.put("dev_os", Build.MODEL);
    }


    @OnClick(R.id.code_send)
    public void sendCode() {
        Editable phone = mPhoneInput.getText();
        if (TextUtils.isEmpty(phone)) {
            mPhoneInput.setError("手机号为空");
            return;
        }
        // Exactly 11 characters are required; for example, 12 digits set the error and no request
        // is made.
        if (phone.length() != 11) {
            mPhoneInput.setError("手机号格式不正确");
            return;
        }
        // The second argument marks the code for sign-up rather than login.
        ApiClient.getInstance().getService().sendSmsCode(phone.toString(), "signup")
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSendCodeSubscriber(this));
    }


    @OnClick(R.id.submit)
    public void register() {
        // Checks run in form order: phone empty, phone length, SMS code, invite code. Only the
        // first failure is flagged.
        if (TextUtils.isEmpty(mPhoneInput.getText())) {
            mPhoneInput.setError("手机号为空");
            return;
        }
        if (mPhoneInput.getText().length() != 11) {
            mPhoneInput.setError("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(mCodeInput.getText())) {
            mCodeInput.setError("验证码为空");
            return;
        }
        // The invite code is entered on this form, whereas the login screen collects it through a
        // dialog.
        if (TextUtils.isEmpty(mICodeInput.getText())) {
            mICodeInput.setError("邀请码为空");
            return;
        }
        // These keys match those LoginActivity sends for its invite-code sign-up.
        requestParams.put("mobile", mPhoneInput.getText().toString());
        requestParams.put("text_code", mCodeInput.getText().toString());
        requestParams.put("icode", mICodeInput.getText().toString());
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
        // Sign-up reuses the same response shape as login; RegisterFunc saves the user
        // before the subscriber runs.
        ApiClient.getInstance().getService().signUp(requestParams)
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new RegisterFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSubscriber(this, loadingDialog));
    }
}
