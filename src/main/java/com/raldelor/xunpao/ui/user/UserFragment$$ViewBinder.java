/*
 * Butter Knife view binder for UserFragment. It implements `ViewBinder` directly, with no base
 * binder call. `bind` stores four views in the fragment's fields: the refresh layout, the avatar,
 * the name and the message dot. It attaches a listener to ten views: four described as 'click' and
 * six as 'userClick', matching the two `@OnClick` groups in the fragment. All lookups are
 * required. `unbind` nulls the four fields but leaves the listeners attached.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // The avatar is both a field and a click target, so one lookup serves both and the description
    // names both.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mAvatar' and method 'userClick'");
    target.mAvatar = finder.castView(view, R.id.user_avatar, "field 'mAvatar'");
    // Each listener is named after its view and forwards to userClick or click, which dispatch by
    // view id.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.user_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.nav_message_dot, "field 'mDot'");
    target.mDot = finder.castView(view, R.id.nav_message_dot, "field 'mDot'");
    // These four views are the ones the fragment's `click` handles without a login check.
    view = finder.findRequiredView(source, R.id.user_wallet, "method 'click'");
    view.setOnClickListener(new WalletClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_customer_care, "method 'click'");
    view.setOnClickListener(new HelpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_feedback, "method 'click'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_settings, "method 'click'");
    view.setOnClickListener(new SettingsClickListener(this, target));
    // These five views, together with the avatar, go through `userClick`, which requires a
    // logged-in user.
    view = finder.findRequiredView(source, R.id.nav_message, "method 'userClick'");
    view.setOnClickListener(new MessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_info, "method 'userClick'");
    view.setOnClickListener(new InfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_less_class, "method 'userClick'");
    view.setOnClickListener(new InvitesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_follow, "method 'userClick'");
    view.setOnClickListener(new CollectionsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_qrcode, "method 'userClick'");
    view.setOnClickListener(new InviteCodeClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared. Views keep their listeners, which still hold the target.
    target.mRefreshLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mDot = null;
  }
}
