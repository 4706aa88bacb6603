/*
 * Plays the guide's opening animation after layout: the first item grows from 1.0 to 1.34 times
 * its size while the label fades, over 300 ms. The views come through the layout listener's
 * activity, and a GuildAnimatorListener receives the end.
 */
package app.notificationclean;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanGuildActivity;

public final class GuildLayoutAnimRunnable implements Runnable {
    public final NotificationCleanGuildActivity.GuildOnGlobalLayoutListener layoutListener;
    public GuildLayoutAnimRunnable(final NotificationCleanGuildActivity.GuildOnGlobalLayoutListener layoutListener){
        this.layoutListener=layoutListener;
    }

    @Override
    public void run() {
        // A finishing activity gets no animation, so no animators start on views being torn down.
        if (!layoutListener.activity.isFinishing()) {
            NotificationCleanGuildActivity activity = layoutListener.activity;

            // The bottom-centre pivot makes the item grow upward and evenly sideways, e.g. a 200
            // px wide item scales about x = 100.
            activity.mLayoutItem0.setPivotX(activity.mLayoutItem0.getWidth() / 2);
            activity.mLayoutItem0.setPivotY(activity.mLayoutItem0.getHeight());

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_X, 1.0f, 1.34f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_Y, 1.0f, 1.34f);
            // Float.MIN_VALUE is the smallest positive float, so the label ends almost, not fully,
            // transparent.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(activity.mTvLabel, View.ALPHA, 1.0f, Float.MIN_VALUE);

            scaleY.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();

            animatorSet.addListener(activity.new GuildAnimatorListener());
            animatorSet.play(scaleX).with(scaleY).with(alpha);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
        }
    }
}
