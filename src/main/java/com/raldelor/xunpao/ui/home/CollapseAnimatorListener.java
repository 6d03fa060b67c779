/*
 * Finishes the collapse of SignInActivity's expandable panel: when the animation ends it clears
 * the activity's switching flag, deselects the switch icon, hides the fragment container and
 * resets the toggle label.
 */
package com.raldelor.xunpao.ui.home;

import android.animation.Animator;
import android.view.View;

class CollapseAnimatorListener implements Animator.AnimatorListener {

    final SignInActivity activity;

    CollapseAnimatorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing switching here lets the next toggle begin.
        activity.switching = false;
        activity.switchIcon.setSelected(false);
        // Hiding only at the end keeps the panel visible while it animates out; INVISIBLE keeps
        // its layout space.
        activity.fragmentContainer.setVisibility(View.INVISIBLE);
        activity.switchText.setText("展开");
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
