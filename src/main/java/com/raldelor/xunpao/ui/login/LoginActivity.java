/*
 * Phone-number login screen. The user requests an SMS code, then submits phone and code; the chain
 * stores the user and fetches the profile before LoginSubscriber closes the screen. One specific
 * bad-request message opens an invite-code dialog, and its callback calls signUp with the same
 * request map. initView fills the device fields, login adds mobile and text_code, and
 * onRegisterSubmitted adds icode. A separate button opens RegisterActivity for a result.
 */
package com.raldelor.xunpao.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.data.event.TimeEvent;
import com.raldelor.xunpao.ui.home.dialogs.LoadingDialog;
import com.raldelor.xunpao.ui.user.dialogs.RegisterDialog;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements RegisterDialog.RegisterListener {
    @Bind(R.id.code_send)
    Button mCodeSend;
    @Bind(R.id.phone_input)
    EditText mPhoneInput;
    @Bind(R.id.code_input)
    EditText mCodeInput;
    @Bind(R.id.pro_text)
    TextView mProText;

    /**
     * Request body shared by login and sign-up. Entries are only put, never removed, so later
     * calls overwrite or keep keys from earlier ones.
     */
    private HashMap<String, String> requestParams = new HashMap<>();


    @Override
    protected boolean enableSwipeBack() {
        return true;
    }


    /**
     * Delivered on the main thread for each TimeEvent. For example, secondsLeft 45 disables the
     * button and shows the 45-second retry text. A value of 0 or below restores the label and
     * re-enables the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkTime(TimeEvent event) {
        if (event.secondsLeft <= 0) {
            mCodeSend.setText("验证码");
            mCodeSend.setEnabled(true);
        } else {
            // Disabling only when still enabled skips redundant state changes on repeated ticks.
            if (mCodeSend.isEnabled()) mCodeSend.setEnabled(false);
            mCodeSend.setText(String.format(Locale.getDefault(), "%d秒后重新发送", event.secondsLeft));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Request code 10 is the one register() uses, so an OK result from RegisterActivity
            // also closes this screen.
            if (requestCode == 10) finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        mProText.setText("点击\"登录\"即表示您同意");
        final SpannableString span = new SpannableString("《示例软件服务协议》");
        // The span runs from 0 to the string's length, so a tap anywhere on the appended text
        // triggers AgreementSpan.
        span.setSpan(new AgreementSpan(this), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProText.append(span);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mProText.setMovementMethod(LinkMovementMethod.getInstance());
        mProText.setHighlightColor(Color.parseColor("#ff008000"));
        //由第三方生成的
        PushAgent instance = PushAgent.getInstance(App.getContext());
        // Read once: the UI thread does not wait for an id that is not there yet.
        String token = instance.getRegistrationId();
        // Device fields are added once here and go out with every later login or sign-up request
        // from this screen.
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
        // Exactly 11 characters are required; for example, a 10-digit entry sets the error and no
        // request is sent.
        if (phone.length() != 11) {
            mPhoneInput.setError("手机号格式不正确");
            return;
        }
        // The second argument tags the code for login. bindToLifecycle ties the request to this
        // activity, and the result is handled on the main thread.
        ApiClient.getInstance().getService().sendSmsCode(phone.toString(), "login")
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSendCodeSubscriber(this));
    }


    @OnClick(R.id.submit)
    public void login() {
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
        requestParams.put("mobile", mPhoneInput.getText().toString());
        requestParams.put("text_code", mCodeInput.getText().toString());
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
        // The first observeOn keeps the flatMap, with its database write and profile request, on
        // an IO thread. Only the subscriber switches to the main thread.
        ApiClient.getInstance().getService().login(requestParams)
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new LoginResponseFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, loadingDialog));
    }


    @OnClick(R.id.register)
    public void register() {
        startActivityForResult(new Intent(getBaseContext(), RegisterActivity.class), 10);
    }

    @Override
    public void onRegisterSubmitted(String iCode) {
        // A null or zero-length invite code shows a toast and sends nothing.
        if (TextUtils.isEmpty(iCode)) {
            App.showToast("没有邀请码，无法登录");
            return;
        }
        requestParams.put("icode", iCode);
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
        // The map still holds mobile and text_code from the preceding login(), so sign-up reuses
        // the phone and SMS code already entered.
        ApiClient.getInstance().getService().signUp(requestParams)
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new InviteLoginResponseFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteLoginSubscriber(this, loadingDialog));
    }
}
