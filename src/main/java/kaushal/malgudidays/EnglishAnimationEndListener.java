/*
 * Runs the Runnable passed to the constructor once an animation ends, so a caller can chain a step
 * after an animation finishes.
 */
package kaushal.malgudidays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EnglishAnimationEndListener extends AnimatorListenerAdapter{
    final English activity;
    final Runnable endAction;

    EnglishAnimationEndListener(English activity, Runnable action) {
        this.activity = activity;
        this.endAction = action;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        // AnimatorListenerAdapter leaves the other animator callbacks empty, so only the end event
        // triggers the action.
        this.endAction.run();
    }
}
