/*
 * When run, makes the Marathi activity's videoBox INVISIBLE; it still occupies its layout space.
 */
package kaushal.malgudidays;

import android.view.View;

class MarathiHideTextRunnable implements Runnable{
    final Marathi activity;

    MarathiHideTextRunnable(Marathi activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.videoBox.setVisibility(View.INVISIBLE);
    }
}
