/*
 * Draws a filled square whose side is two fifths of the view's shorter side, turned about the
 * centre by the inherited fraction. It uses the paint and animator from RocketScanView.
 */
package com.galrifen.cleaner.antivirus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** CPU-cooler scan view: a chip square turning while the scan runs. */
public class CpuScanView extends RocketScanView {
    public CpuScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), size = Math.min(w, h) / 5f;
        canvas.save();
        // A fraction from 0 to 1 maps to one full turn, so 0.25 rotates by 90 degrees.
        canvas.rotate(360f * fraction, w / 2, h / 2);
        canvas.drawRect(w / 2 - size, h / 2 - size, w / 2 + size, h / 2 + size, paint);
        // Restoring undoes the rotation, so nothing drawn afterwards is turned.
        canvas.restore();
    }
}
