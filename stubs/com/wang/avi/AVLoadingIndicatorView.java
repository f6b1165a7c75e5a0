// Stand-in for AVLoadingIndicatorView (not the real library): a View drawing three pulsing dots while shown; show() shows it; setIndicator names the style (only the ball pulse is drawn).
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * The name is ignored here, while the library draws the indicator that this name selects.
     */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    /**
     * Becomes visible at once, while the library's show first waits a short delay.
     */
    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width / 6f, height / 2f) * 0.8f;
        float cy = getPaddingTop() + height / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            double phase = ((now + i * 120L) % 750L) / 750.0 * 2 * Math.PI;
            float scale = 0.55f + 0.45f * (float) ((Math.cos(phase) + 1) / 2);
            canvas.drawCircle(getPaddingLeft() + width * (1 + 2 * i) / 6f, cy, radius * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(40L);
        }
    }
}
