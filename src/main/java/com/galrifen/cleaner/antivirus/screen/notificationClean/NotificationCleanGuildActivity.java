/*
 * First-run guide for the notification cleaner: it marks its guide as shown on creation and loops
 * a short animation until the screen finishes. A global layout listener waits for the first
 * layout, then starts GuildLayoutAnimRunnable. When the card animation ends, GuildAnimatorListener
 * schedules the icon runnables and the reverse run. GuildNofifiReverseAnimatorListener then resets
 * the views and starts the next round a second later. The open button hands off to
 * GuildSettingsCallable.
 */
package com.galrifen.cleaner.antivirus.screen.notificationClean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import app.notificationclean.GuildIconAnimRunnable;
import app.notificationclean.GuildLayoutAnimRunnable;
import app.notificationclean.GuildReverseAnimRunnable;
import app.notificationclean.GuildSettingsCallable;

/** First-time guide: a looping picture of notifications being swept away; the button opens the settings. */
public class NotificationCleanGuildActivity extends BaseActivity {
    /**
     * Set in onCreate before the layout listener is added, because every step of the loop reads
     * them.
     */
    public View mLayoutItem0, mIvItem2, mIvItem3;
    public TextView mTvLabel;
    private GuildOnGlobalLayoutListener layoutListener;

    public static class GuildOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final NotificationCleanGuildActivity activity;

        public GuildOnGlobalLayoutListener(NotificationCleanGuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Removed first so the animation starts only once, on the first layout, when view
            // widths are known; otherwise every later layout pass would start it again.
            activity.mLayoutItem0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.mLayoutItem0.postDelayed(new GuildLayoutAnimRunnable(this), 500);
        }
    }

    /**
     * Only carries the activity to the icon and reverse runnables.
     */
    public static class GuildNotificationListener {
        public final NotificationCleanGuildActivity activity;

        public GuildNotificationListener(NotificationCleanGuildActivity activity) {
            this.activity = activity;
        }
    }

    /** After the card grows: sweep the two icons away, then shrink it back. */
    public class GuildAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            GuildNotificationListener listener = new GuildNotificationListener(NotificationCleanGuildActivity.this);
            // Staggered timing after the grow animation ends: icon 1 at 200 ms, icon 2 at 500 ms
            // and the reverse run at 1200 ms.
            mLayoutItem0.postDelayed(new GuildIconAnimRunnable(listener, 1), 200);
            mLayoutItem0.postDelayed(new GuildIconAnimRunnable(listener, 2), 500);
            mLayoutItem0.postDelayed(new GuildReverseAnimRunnable(listener), 1200);
        }
    }

    /** After the card shrinks: put the icons back and play it again. */
    public class GuildNofifiReverseAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Undoes the sweep so the next round starts from the original positions at full
            // opacity.
            for (View view : new View[]{mIvItem2, mIvItem3, mTvLabel}) {
                view.setTranslationX(0);
                view.setAlpha(1f);
            }
            // Ends the loop once the activity is finishing; without this check, each round would
            // keep scheduling another.
            if (!isFinishing()) {
                mLayoutItem0.postDelayed(new GuildLayoutAnimRunnable(layoutListener), 1000);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guild);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.nc_title);
        mLayoutItem0 = findViewById(R.id.ll_item0);
        mIvItem2 = findViewById(R.id.im_item2);
        mIvItem3 = findViewById(R.id.im_item3);
        mTvLabel = findViewById(R.id.tv_label);
        PreferenceUtils.setGuideShown(Config.FUNCTION.NOTIFICATION_MANAGER);
        findViewById(R.id.tv_open).setOnClickListener(v -> new GuildSettingsCallable(this).call());
        layoutListener = new GuildOnGlobalLayoutListener(this);
        mLayoutItem0.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** Sweeps one notification icon out to the right. */
    public void sweepIcon(View item, int position) {
        // Moves the view twice its own width to the right while fading it out, with 300 ms of
        // duration per position: position 1 takes 300 ms and position 2 takes 600 ms. A 48 px icon
        // ends 96 px right of where it started.
        ObjectAnimator.ofFloat(item, View.TRANSLATION_X, 0, item.getWidth() * 2f).setDuration(300L * position).start();
        ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 0f).setDuration(300L * position).start();
    }
}
