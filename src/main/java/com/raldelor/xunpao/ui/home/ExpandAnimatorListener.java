/*
 * Drives the expand half of SignInActivity's panel toggle, writing straight into the activity's
 * shared view fields and its switching flag.
 */
package com.raldelor.xunpao.ui.home;

import android.animation.Animator;
import android.view.View;

class ExpandAnimatorListener implements Animator.AnimatorListener {

    final SignInActivity activity;

    ExpandAnimatorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shown at the start rather than the end so the panel is visible while it animates in; the
        // selected icon and label mark the expanded state that the collapse listener undoes.
        activity.fragmentContainer.setVisibility(View.VISIBLE);
        activity.switchIcon.setSelected(true);
        activity.switchText.setText("收起");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing switching here allows a collapse afterwards.
        activity.switching = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
