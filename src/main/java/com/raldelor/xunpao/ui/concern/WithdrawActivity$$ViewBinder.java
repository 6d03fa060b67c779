/*
 * Wires the three withdrawal-route views of WithdrawActivity after the base bindings. Each is a
 * required view, and each gets its own debounced listener that calls the activity's click with the
 * tapped view. No fields are bound, so unbind only runs the base unbind.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gotoAlipay, "method 'click'");
    view.setOnClickListener(new WithdrawAlipayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gotoBank, "method 'click'");
    view.setOnClickListener(new WithdrawBankClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gotoCost, "method 'click'");
    view.setOnClickListener(new WithdrawCostClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
