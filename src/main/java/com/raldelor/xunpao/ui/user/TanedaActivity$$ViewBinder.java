/*
 * Butter Knife view binder for TanedaActivity. `bind` looks up each view in `source` through the
 * finder and stores the submit container and the six answer TextViews on the target. It also
 * attaches one listener object to the back view, to each of the six rows and to the submit button.
 * Every lookup except the back button is required and fails with the quoted description when the
 * layout lacks that id. `unbind` clears only the two fields it set.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class TanedaActivity$$ViewBinder<T extends TanedaActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so anything the base activity binds is in place before these
    // views are looked up.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.submit_container, "field 'mSubmit'");
    target.mSubmit = view;
    // The back view is optional: when the layout has no `nav_back`, `view` is null and no listener
    // is attached, instead of binding failing.
    view = finder.findOptionalView(source, R.id.nav_back, null);
    if (view != null) {
      view.setOnClickListener(new TanedaBackClickListener(this, target));
    }
    // The quoted strings name the field or method the view is bound for, and the finder uses them
    // in its error when the id is missing.
    view = finder.findRequiredView(source, R.id.taneda_1, "method 'click'");
    view.setOnClickListener(new TanedaSexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.taneda_2, "method 'click'");
    view.setOnClickListener(new TanedaBirthdayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.taneda_3, "method 'click'");
    view.setOnClickListener(new TanedaJobClickListener(this, target));
    view = finder.findRequiredView(source, R.id.taneda_4, "method 'click'");
    view.setOnClickListener(new TanedaIncomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.taneda_5, "method 'click'");
    view.setOnClickListener(new TanedaAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.taneda_6, "method 'click'");
    view.setOnClickListener(new TanedaMaritalStatusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit, "method 'click'");
    view.setOnClickListener(new TanedaSubmitClickListener(this, target));
    // The list order is the contract TanedaActivity relies on: index 0 is `taneda_1_text` through
    // index 5 for `taneda_6_text`, and the activity maps request codes 11 to 16 and its submit
    // checks onto those indices.
    target.tvs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.taneda_1_text, "field 'tvs'"), 
        finder.<TextView>findRequiredView(source, R.id.taneda_2_text, "field 'tvs'"), 
        finder.<TextView>findRequiredView(source, R.id.taneda_3_text, "field 'tvs'"), 
        finder.<TextView>findRequiredView(source, R.id.taneda_4_text, "field 'tvs'"), 
        finder.<TextView>findRequiredView(source, R.id.taneda_5_text, "field 'tvs'"), 
        finder.<TextView>findRequiredView(source, R.id.taneda_6_text, "field 'tvs'")
    );
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Listeners stay attached to the views; only the target's references are dropped.
    target.mSubmit = null;
    target.tvs = null;
  }
}
