/*
 * When run, makes the Malayalam activity's videoBox INVISIBLE; the view keeps its layout space.
 */
package kaushal.malgudidays;

import android.view.View;

class MalayalamHideTextRunnable implements Runnable{
    final Malayalam activity;

    MalayalamHideTextRunnable(Malayalam activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.videoBox.setVisibility(View.INVISIBLE);
    }
}
