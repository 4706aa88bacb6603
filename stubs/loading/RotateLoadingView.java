package loading;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stands in for the third-party rotating loading indicators (not served): a turning arc, a full ring once stopped. */
public class RotateLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ObjectAnimator spin = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
    private boolean stopped;

    public RotateLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xFFFF6F00);
        spin.setDuration(1000);
        spin.setRepeatCount(ObjectAnimator.INFINITE);
        spin.start();
    }

    /**
     * Once stopped, the view draws a full, still ring. Nothing here starts the spin again.
     */
    public void stop() {
        stopped = true;
        spin.cancel();
        setRotation(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(8, 8, getWidth() - 8, getHeight() - 8, 0, stopped ? 360 : 270, false, paint);
    }
}
