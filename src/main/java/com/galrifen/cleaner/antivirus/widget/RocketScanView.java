/*
 * Base view for the scan animations. startScan runs an endlessly repeating 1.2 s animator from 0
 * to 1 that stores each value in fraction and redraws, and subclasses override onDraw to paint
 * from fraction and paint. stopScan cancels the animator, and detaching from the window calls
 * stopScan, so a removed view is not redrawn. This class draws a triangle that moves upward.
 */
package com.galrifen.cleaner.antivirus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Phone-boost scan view: a rocket shape rising while the scan runs. */
public class RocketScanView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float fraction;
    private ValueAnimator animator;

    public RocketScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startScan() {
        // Any running animator is cancelled first, so repeated starts never leave two updaters
        // writing fraction.
        stopScan();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopScan() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), size = Math.min(w, h) / 4f;
        // The centre moves from h + size at fraction 0 (shape just below the bottom edge) to -size
        // at fraction 1 (just above the top). With h = 800 and size = 100 it goes from 900 to
        // -100.
        float cy = h - (h + 2 * size) * fraction + size;
        Path path = new Path();
        path.moveTo(w / 2, cy - size);
        path.lineTo(w / 2 + size / 2, cy + size);
        path.lineTo(w / 2 - size / 2, cy + size);
        path.close();
        canvas.drawPath(path, paint);
    }
}
