/*
 * Binds WithdrawSubmitActivity after the base bindings, treating every id as optional. The account
 * view is cast into mAccount without a null check. Each amount button and the submit view gets a
 * debounced listener only if it exists. The buttons list is built from the six amount ids in a
 * fixed order. unbind clears both fields after the base unbind.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class WithdrawSubmitActivity$$ViewBinder<T extends WithdrawSubmitActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.account, null);
    target.mAccount = finder.castView(view, R.id.account, "field 'mAccount'");
    view = finder.findOptionalView(source, R.id.gold_01, null);
    // A missing amount button is skipped here instead of failing the bind.
    if (view != null) {
      view.setOnClickListener(new Gold01ClickListener(this, target, finder));
    }
    view = finder.findOptionalView(source, R.id.gold_02, null);
    if (view != null) {
      view.setOnClickListener(new Gold02ClickListener(this, target, finder));
    }
    view = finder.findOptionalView(source, R.id.gold_1, null);
    if (view != null) {
      view.setOnClickListener(new Gold1ClickListener(this, target, finder));
    }
    view = finder.findOptionalView(source, R.id.gold_2, null);
    if (view != null) {
      view.setOnClickListener(new Gold2ClickListener(this, target, finder));
    }
    view = finder.findOptionalView(source, R.id.gold_5, null);
    if (view != null) {
      view.setOnClickListener(new Gold5ClickListener(this, target, finder));
    }
    view = finder.findOptionalView(source, R.id.gold_10, null);
    if (view != null) {
      view.setOnClickListener(new Gold10ClickListener(this, target, finder));
    }
    view = finder.findOptionalView(source, R.id.submit, null);
    if (view != null) {
      view.setOnClickListener(new SubmitClickListener(this, target));
    }
    // submit maps a position in this list to the same position in its amounts array, so this order
    // (gold_01 through gold_10) must match that array.
    target.buttons = ButterKnife.Finder.listOf(
      finder.<Button>findOptionalView(source, R.id.gold_01, "field 'buttons'"), 
      finder.<Button>findOptionalView(source, R.id.gold_02, "field 'buttons'"), 
      finder.<Button>findOptionalView(source, R.id.gold_1, "field 'buttons'"), 
      finder.<Button>findOptionalView(source, R.id.gold_2, "field 'buttons'"), 
      finder.<Button>findOptionalView(source, R.id.gold_5, "field 'buttons'"), 
      finder.<Button>findOptionalView(source, R.id.gold_10, "field 'buttons'"));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAccount = null;
    target.buttons = null;
  }
}
