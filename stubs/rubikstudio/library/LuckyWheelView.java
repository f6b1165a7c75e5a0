// Stand-in for the LuckyWheel library's LuckyWheelView (not the real library): draws its items as sectors; startLuckyWheelWithTargetIndex turns the wheel to that item (after setRound full turns) and reports it to the LuckyRoundItemSelectedListener.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import rubikstudio.library.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

public class LuckyWheelView extends View {

    private static final int[] SECTOR_COLORS = {Color.rgb(229, 57, 53), Color.rgb(30, 136, 229), Color.rgb(67, 160, 71), Color.rgb(251, 192, 45)};

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int rounds = 5;
    private float rotation;
    private boolean spinning;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        super(context);
        init();
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    /** How many full turns the wheel makes before it stops on the target. */
    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheel until item {@code index} stands under the pointer at the top, then reports it. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (spinning || items == null || items.isEmpty()) {
            return;
        }
        spinning = true;
        float sweep = 360f / items.size();
        float start = rotation % 360f;
        float target = (360f - index * sweep) % 360f;
        float end = rotation - start + rounds * 360f + target;
        ValueAnimator animator = ValueAnimator.ofFloat(rotation, end);
        animator.setDuration(1000L + rounds * 250L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f * 0.92f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(radius / 7f);
        float sweep = 360f / items.size();

        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            float middle = -90f + i * sweep;
            // Colours come from this fixed set, while the library paints each sector in its item's
            // own colour.
            sectorPaint.setColor(SECTOR_COLORS[i % SECTOR_COLORS.length]);
            canvas.drawArc(bounds, middle - sweep / 2f, sweep, true, sectorPaint);
            // Only topText is drawn, while the library also draws each item's icon.
            String label = items.get(i).topText;
            if (label != null) {
                canvas.save();
                canvas.rotate(middle + 90f, cx, cy);
                // The label is drawn as straight text, while the library writes it along the arc
                // of its sector.
                canvas.drawText(label, cx, cy - radius * 0.62f, textPaint);
                canvas.restore();
            }
        }
        canvas.restore();

        pointer.reset();
        pointer.moveTo(cx - radius / 10f, cy - radius - radius / 12f);
        pointer.lineTo(cx + radius / 10f, cy - radius - radius / 12f);
        pointer.lineTo(cx, cy - radius + radius / 8f);
        pointer.close();
        sectorPaint.setColor(Color.WHITE);
        canvas.drawPath(pointer, sectorPaint);
    }

    /** Told which item the wheel stopped on. */
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }
}
