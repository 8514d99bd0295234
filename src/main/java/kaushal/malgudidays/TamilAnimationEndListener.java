/*
 * Runs a stored Runnable when an animation ends, so a Tamil screen can do a step after the
 * animation.
 */
package kaushal.malgudidays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TamilAnimationEndListener extends AnimatorListenerAdapter {
    final Tamil activity;
    final Runnable endAction;

    TamilAnimationEndListener(Tamil activity, Runnable action) {
        this.activity = activity;
        this.endAction = action;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        this.endAction.run();
    }
}
