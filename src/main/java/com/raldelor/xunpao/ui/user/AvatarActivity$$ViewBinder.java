/*
 * Wires AvatarActivity's views after the layout is set. It fills the avatar image and name fields
 * and attaches click listeners to the two container rows, then clears the fields on unbind. The
 * base binder runs first in both directions, so the parent class's bindings stay in place.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class AvatarActivity$$ViewBinder<T extends AvatarActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each view here is required: the lookup fails, quoting the field or method description,
        // if the layout lacks the id.
        view = finder.findRequiredView(source, R.id.user_avatar, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.user_avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.user_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.user_avatar_container, "method 'avatar'");
        view.setOnClickListener(new AvatarPicClickListener(this, target));
        view = finder.findRequiredView(source, R.id.user_name_container, "method 'name'");
        view.setOnClickListener(new AvatarNameClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops references to the views of a layout that is going away.
        target.mAvatar = null;
        target.mName = null;
    }
}
