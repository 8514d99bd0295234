/*
 * Waits 2000 ms on its own thread, then starts MainActivity from the Splash activity.
 */
package kaushal.malgudidays;

import android.content.Intent;

class SplashThread extends Thread{
    final Splash splash;

    SplashThread(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            sleep(2000);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        } finally {
            // Inside finally, so MainActivity is started even if the sleep is interrupted.
            this.splash.startActivity(new Intent(this.splash,MainActivity.class));
        }
    }
}
