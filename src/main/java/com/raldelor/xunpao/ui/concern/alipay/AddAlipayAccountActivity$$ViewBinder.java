/*
 * Wires the add-account screen's views. It looks up the two required text fields and assigns them
 * to the activity, then attaches debounced click listeners that call back() and complete().
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class AddAlipayAccountActivity$$ViewBinder<T extends AddAlipayAccountActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The back button is optional, so a layout without nav_back still binds and simply gets no
    // back listener.
    view = finder.findOptionalView(source, R.id.nav_back, null);
    if (view != null) {
      view.setOnClickListener(new BackClickListener(this, target));
    }
    // Complete is required: findRequiredView makes binding fail if the layout lacks it.
    view = finder.findRequiredView(source, R.id.nav_complete, "method 'complete'");
    view.setOnClickListener(new CompleteClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing both fields drops the activity's references to the bound views after unbinding.
    target.account = null;
    target.name = null;
  }
}
