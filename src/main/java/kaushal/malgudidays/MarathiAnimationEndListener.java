/*
 * Invokes the Runnable given at construction when an animation ends, letting a Marathi screen act
 * after an animation.
 */
package kaushal.malgudidays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MarathiAnimationEndListener extends AnimatorListenerAdapter {
    final Marathi activity;
    final Runnable endAction;

    MarathiAnimationEndListener(Marathi activity, Runnable action) {
        this.activity = activity;
        this.endAction = action;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        this.endAction.run();
    }
}
