/*
 * Draws a centred circle sized from the inherited fraction with the inherited paint.
 */
package com.galrifen.cleaner.antivirus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** Power-saving scan view: a circle pulsing while the scan runs. */
public class PowerScanView extends RocketScanView {
    public PowerScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius grows from a sixth to a third of the shorter side as fraction goes from 0 to
        // 1; for a 600 px side that is 100 to 200 px.
        float radius = Math.min(getWidth(), getHeight()) / 6f * (1f + fraction);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
