/*
 * Binds RegisterActivity's views and clicks. code_send becomes mCodeSend and triggers sendCode,
 * submit triggers register, and the phone, SMS-code and invite-code inputs are assigned to fields.
 * Each lookup is required, so a layout lacking one of these ids fails at bind time.
 */
package com.raldelor.xunpao.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.code_send, "field 'mCodeSend' and method 'sendCode'");
    target.mCodeSend = finder.castView(view, R.id.code_send, "field 'mCodeSend'");
    // ButterKnife's debouncing listener drops rapid repeat taps before calling the target.
    view.setOnClickListener(new RegisterSendCodeClickListener(this, target));
    target.mPhoneInput = finder.castView(finder.findRequiredView(source, R.id.phone_input, "field 'mPhoneInput'"), R.id.phone_input, "field 'mPhoneInput'");
    target.mCodeInput = finder.castView(finder.findRequiredView(source, R.id.code_input, "field 'mCodeInput'"), R.id.code_input, "field 'mCodeInput'");
    target.mICodeInput = finder.castView(finder.findRequiredView(source, R.id.icode_input, "field 'mICodeInput'"), R.id.icode_input, "field 'mICodeInput'");
    view = finder.findRequiredView(source, R.id.submit, "method 'register'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears the same four fields bound above, after the base binder has unbound its own.
    target.mCodeSend = null;
    target.mPhoneInput = null;
    target.mCodeInput = null;
    target.mICodeInput = null;
  }
}
