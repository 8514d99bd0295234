/*
 * When an animation ends, runs the Runnable given at construction, letting a Hindi screen chain a
 * step after an animation.
 */
package kaushal.malgudidays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HindiAnimationEndListener extends AnimatorListenerAdapter {
    final Hindi activity;
    final Runnable endAction;

    HindiAnimationEndListener(Hindi activity, Runnable action) {
        this.activity = activity;
        this.endAction = action;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        this.endAction.run();
    }
}
