package app.splash;

import com.galrifen.cleaner.antivirus.screen.splash.SplashActivity;

/**
 * Posted task whose only job is to call openLaunchScreen() on the splash activity.
 */
public final class SplashNextRunnable implements Runnable {
    public final SplashActivity activity;
    public SplashNextRunnable(final SplashActivity activity){this.activity=activity;}

    @Override
    public void run() {activity.openLaunchScreen();}
}
