// Stand-in for the third-party circular progress indicator (setCurrentProgress(double)); draws a ring and an arc.
package progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setCurrentProgress(double progress) {
        // Progress is clamped to 0..100, and onDraw sweeps 3.6 degrees per unit from the top, so
        // 50 draws half a ring.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = paint.getStrokeWidth();
        paint.setColor(0x44FFFFFF);
        canvas.drawArc(s, s, getWidth() - s, getHeight() - s, 0, 360, false, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawArc(s, s, getWidth() - s, getHeight() - s, -90, (float) (3.6 * progress), false, paint);
    }
}
