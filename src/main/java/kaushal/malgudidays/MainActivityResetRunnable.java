/*
 * When run, sets MainActivity's backPressedOnce back to false.
 */
package kaushal.malgudidays;

class MainActivityResetRunnable implements Runnable{
    final MainActivity activity;

    MainActivityResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
