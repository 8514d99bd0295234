/*
 * Runs the stored Runnable when an animation ends, so a Malayalam screen can sequence work after
 * an animation.
 */
package kaushal.malgudidays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MalayalamAnimationEndListener extends AnimatorListenerAdapter {
    final Malayalam activity;
    final Runnable endAction;

    MalayalamAnimationEndListener(Malayalam activity, Runnable action) {
        this.activity = activity;
        this.endAction = action;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        this.endAction.run();
    }
}
