/*
 * Undoes the guide's grow animation: the first item shrinks from 1.34 back to 1.0 over 300 ms, and
 * a GuildNofifiReverseAnimatorListener is told when it ends. Unlike the opening animation, the
 * label's alpha is left alone.
 */
package app.notificationclean;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanGuildActivity;

public final class GuildReverseAnimRunnable implements Runnable {
    public final NotificationCleanGuildActivity.GuildNotificationListener listener;
    public GuildReverseAnimRunnable(final NotificationCleanGuildActivity.GuildNotificationListener listener){this.listener=listener;}

    @Override
    public void run() {
        NotificationCleanGuildActivity activity = listener.activity;
        // With mLayoutItem0 null nothing is animated and the reverse listener is never called.
        if (activity.mLayoutItem0 != null) {
            // The same bottom-centre pivot as the opening animation makes the item shrink back
            // toward its bottom edge.
            activity.mLayoutItem0.setPivotX(activity.mLayoutItem0.getWidth() / 2);
            activity.mLayoutItem0.setPivotY(activity.mLayoutItem0.getHeight());
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_X, 1.34f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_Y, 1.34f, 1.0f);
            scaleY.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(activity.new GuildNofifiReverseAnimatorListener());
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
        }
    }
}
