/*
 * Handles a tap on a game booster icon. A null package opens the app picker in game-boost mode.
 * Otherwise a TaskListBoost runs on the thread pool while the boost overlay shows the app's icon
 * pulsing and the rocket spinning. Three seconds later LaunchAppRunnable ends the animation and
 * opens the app.
 */
package app.gamebooster.listeners;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.galrifen.cleaner.antivirus.adapter.AppIconAdapter;
import com.galrifen.cleaner.antivirus.data.TaskListBoost;
import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterActivity;
import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterTaskListener;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.Objects;

public final class AppIconClickListener implements AppIconAdapter.OnClickItemListener {
    public final GameBoosterActivity activity;

    @Override
    public void onClickItem(String packageName) {
        GameBoosterActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (packageName == null) {
            AppSelectActivity.open(activity, AppSelectActivity.TYPE_SCREEN.GAME_BOOST);
            return;
        }
        new TaskListBoost(new GameBoosterTaskListener(activity)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        try {
            activity.imIconApp.setImageDrawable(activity.getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the boost, animation and launch still go
            // ahead.
            e.printStackTrace();
        }
        activity.llAnimationBoost.setVisibility(View.VISIBLE);
        AnimationBuilder scaleAnimation = ViewAnimator.animate(activity.imIconApp);
        scaleAnimation.viewAnimator.repeatCount = 10000;
        // One keyframe array for both axes keeps the pulse even: 0.9, then 1.1, then 1.0, over 300
        // ms.
        float[] scales = {0.9f, 1.1f, 1.0f};
        scaleAnimation.property("scaleX", scales);
        scaleAnimation.property("scaleY", scales);
        scaleAnimation.viewAnimator.duration = 300;
        scaleAnimation.start();
        // Pivots at half the rocket's own width and height, so it spins about its centre; a repeat
        // count of -1 keeps it spinning until the animation is cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        activity.imRocketBoost.startAnimation(rotateAnimation);
        // The 3000 ms delay sets how long the overlay shows before the app is launched.
        new Handler().postDelayed(new LaunchAppRunnable(activity, packageName), 3000);
    }

    public AppIconClickListener(GameBoosterActivity activity) {
        this.activity = activity;
    }
}
