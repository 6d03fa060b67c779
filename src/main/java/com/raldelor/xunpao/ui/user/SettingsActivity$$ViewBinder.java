/*
 * Binds SettingsActivity's two text views and cancel button by id and attaches click listeners to
 * the cancel, audi, benz, bmw and porsche views, after the base binder runs. Unbind clears only
 * the three stored fields, because the other four views are never kept on the activity.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.audi_text, "field 'mAudiText'");
    target.mAudiText = finder.castView(view, R.id.audi_text, "field 'mAudiText'");
    view = finder.findRequiredView(source, R.id.porsche_text, "field 'mPorscheText'");
    target.mPorscheText = finder.castView(view, R.id.porsche_text, "field 'mPorscheText'");
    // The cancel view is both stored and clickable, so its lookup message names both roles; its
    // listener is the only one that is also given the finder.
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view.setOnClickListener(new SettingsCancelClickListener(this, target, finder));
    // These four views are looked up only to attach a listener, but findRequiredView still makes
    // binding fail if any id is missing from the layout.
    view = finder.findRequiredView(source, R.id.audi, "method 'audi'");
    view.setOnClickListener(new SettingsAudiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.benz, "method 'benz'");
    view.setOnClickListener(new SettingsBenzClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bmw, "method 'bmw'");
    view.setOnClickListener(new SettingsItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.porsche, "method 'checkAndroidVersion'");
    view.setOnClickListener(new SettingsVersionClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mAudiText = null;
    target.mPorscheText = null;
    target.mCancel = null;
  }
}
