/*
 * When run, sets the Tamil activity's videoBox to INVISIBLE, so it is hidden but keeps its space.
 */
package kaushal.malgudidays;

import android.view.View;

class TamilHideTextRunnable implements Runnable{
    final Tamil activity;

    TamilHideTextRunnable(Tamil activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.videoBox.setVisibility(View.INVISIBLE);
    }
}
