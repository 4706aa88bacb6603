/*
 * When the full-screen launch ad closes, finishes the launching activity and then starts
 * MainActivity through that activity's startTargetActivity.
 */
package app.ads.launch;

import android.util.Log;

import com.galrifen.cleaner.antivirus.engine.TransLaunchFullAdsActivity;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;

import engine.app.listener.AppFullAdsCloseListner;

public final class TransLaunchAdCloseListener implements AppFullAdsCloseListner {
  public final TransLaunchFullAdsActivity activity;

  @Override
  public final void onAdClosed() {
    Log.d("Translaunch>>00", "oncreate>>");
    // finish() only schedules teardown, so the activity can still launch the next screen right
    // after it.
    this.activity.finish();
    this.activity.startTargetActivity(MainActivity.class);
  }

  public TransLaunchAdCloseListener(TransLaunchFullAdsActivity activity) {
    this.activity = activity;
  }
}
