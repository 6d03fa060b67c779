/*
 * Binds the view fields of SignInActivity from the layout and detaches them again. bind looks up
 * each required view by id, casts it to the field's type and stores it. It also attaches click
 * listeners that send the sign-in container to signIn and the switch container to switchCalandar.
 * unbind clears every field that bind set.
 */
package com.raldelor.xunpao.ui.home;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordazo.bannerview.BannerView;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class SignInActivity$$ViewBinder<T extends SignInActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are bound before this activity's own fields.
    super.bind(finder, target, source);

    View view;
    // A missing id makes the lookup fail with the quoted description, so the layout ids and the
    // fields must match.
    view = finder.findRequiredView(source, R.id.sign_in_day_count, "field 'signInDayCount'");
    target.signInDayCount = finder.castView(view, R.id.sign_in_day_count, "field 'signInDayCount'");
    view = finder.findRequiredView(source, R.id.sign_in_text, "field 'signInText'");
    target.signInText = finder.castView(view, R.id.sign_in_text, "field 'signInText'");
    view = finder.findRequiredView(source, R.id.sign_in_container, "field 'signInContainer' and method 'signIn'");
    target.signInContainer = finder.castView(view, R.id.sign_in_container, "field 'signInContainer'");
    // This view is both a field and a click target, and the listener gets the target so that it
    // can call signIn.
    view.setOnClickListener(new SignInContainerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.switch_text, "field 'switchText'");
    target.switchText = finder.castView(view, R.id.switch_text, "field 'switchText'");
    view = finder.findRequiredView(source, R.id.switch_icon, "field 'switchIcon'");
    target.switchIcon = finder.castView(view, R.id.switch_icon, "field 'switchIcon'");
    view = finder.findRequiredView(source, R.id.switch_container, "field 'switchContainer' and method 'switchCalandar'");
    target.switchContainer = finder.castView(view, R.id.switch_container, "field 'switchContainer'");
    // The switch container follows the same pattern and routes clicks to switchCalandar.
    view.setOnClickListener(new SwitchContainerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pager, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.pager, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.gifView, "field 'mGifView'");
    target.mGifView = finder.castView(view, R.id.gifView, "field 'mGifView'");
  }

  @Override public void unbind(T target) {
    // Fields are nulled after the base unbind so the activity holds no views once it is unbound.
    super.unbind(target);

    target.signInDayCount = null;
    target.signInText = null;
    target.signInContainer = null;
    target.time = null;
    target.switchText = null;
    target.switchIcon = null;
    target.switchContainer = null;
    target.mBannerView = null;
    target.fragmentContainer = null;
    target.mGifView = null;
  }
}
