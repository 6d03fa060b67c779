/*
 * Feedback form. Submitting with an empty text field marks the field with an error; otherwise the
 * text is sent to the server and the outcome is handled by HanakoSubmitCallback on the main
 * thread.
 */
package com.raldelor.xunpao.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.api.ApiClient;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class HanakoActivity extends BaseActivity {

    @Bind(R.id.content) EditText mContent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanako);
    }

    @Override protected void initView() {

    }

    @OnClick(R.id.nav_menu) public void submit() {
        // isEmpty only catches length zero, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(mContent.getText())) {
            mContent.setError("请输入您的意见和反馈");
        } else {
            ApiClient.getInstance().getService().submitFeedback(mContent.getText().toString())
                    .compose(getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HanakoSubmitCallback(this));
        }
    }
}
