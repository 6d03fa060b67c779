/*
 * Wires LoginActivity's views and clicks. bind looks up each required view in the source, assigns
 * the four fields, and attaches debouncing listeners that call sendCode, login or register on the
 * target. unbind clears the same four fields after the base binder's unbind.
 */
package com.raldelor.xunpao.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // code_send is looked up once and serves both as the mCodeSend field and as the view that
    // triggers sendCode.
    view = finder.findRequiredView(source, R.id.code_send, "field 'mCodeSend' and method 'sendCode'");
    target.mCodeSend = finder.castView(view, R.id.code_send, "field 'mCodeSend'");
    view.setOnClickListener(new SendCodeClickListener(this, target));
    target.mPhoneInput = finder.castView(finder.findRequiredView(source, R.id.phone_input, "field 'mPhoneInput'"), R.id.phone_input, "field 'mPhoneInput'");
    target.mCodeInput = finder.castView(finder.findRequiredView(source, R.id.code_input, "field 'mCodeInput'"), R.id.code_input, "field 'mCodeInput'");
    target.mProText = finder.castView(finder.findRequiredView(source, R.id.pro_text, "field 'mProText'"), R.id.pro_text, "field 'mProText'");
    // submit and register have no field; each is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.submit, "method 'login'");
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register, "method 'register'");
    view.setOnClickListener(new RegisterClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these references lets the views be released once the activity no longer holds them.
    target.mCodeSend = null;
    target.mPhoneInput = null;
    target.mCodeInput = null;
    target.mProText = null;
  }
}
