/*
 * Draws its drawable as a circle inside an optional round border of its own colour, with an
 * optional drop shadow. The styled constructor reads four attributes by index to set the border
 * and the shadow. onDraw turns the current drawable into a bitmap, scales it to a square the size
 * of the view's shorter side, draws the border circle and then the image circle over it.
 */
package com.welritia.spades_offline.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.StyleableAttrs;

public class CircularImageView extends AppCompatImageView {

    /**
     * Set only in onDraw, so it is 0 before the first draw; the measure methods fall back to it
     * only for UNSPECIFIED specs.
     */
    private int viewSize;
    private Bitmap sourceBitmap;


    private int borderWidth;

    private Paint imagePaint = new Paint(), borderPaint;

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularImageViewStyle);
    }


    /**
     * Adds 2 px to every result, so an EXACTLY 100 spec measures 102 high but 100 wide.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);


        if (specMode != MeasureSpec.EXACTLY && specMode != MeasureSpec.AT_MOST) {
            specSize = viewSize;
        }

        return specSize + 2;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);


        if (specMode != MeasureSpec.EXACTLY && specMode != MeasureSpec.AT_MOST) {
            return viewSize;
        }
        return specSize;
    }


    /**
     * The software layer lets the paint's shadow render for circles under hardware acceleration,
     * where shadow layers otherwise apply only to text on older platforms.
     */
    public void enableShadow() {
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
        borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
    }

    /**
     * Returns a BitmapDrawable's own bitmap, not a copy. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size, and one with no intrinsic size, which reports -1,
     * makes createBitmap throw, so the method returns null.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {

            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;


    }


    @Override
    public void onDraw(Canvas canvas) {
        try {
            sourceBitmap = drawableToBitmap(getDrawable());

            if (sourceBitmap == null) {
                // A null bitmap draws nothing at all, not even the border.
                return;
            }

            viewSize = getWidth();
            if ((getHeight() < viewSize))
                viewSize = getHeight();

            // The bitmap is scaled to a viewSize square, or to 10 by 10 when viewSize is 0,
            // because createScaledBitmap rejects a zero size.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, viewSize > 0 ? viewSize : 10, viewSize > 0 ? viewSize : 10, false);
            BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            imagePaint.setShader(shader);
            // Integer arithmetic: with viewSize 100 and borderWidth 4, circleCenter is 46 and the
            // centre is 50. The border radius is 46 + 4 - 4 = 46 and the image radius is 46 - 4 =
            // 42, which leaves a 4 px ring.
            int circleCenter = (viewSize - (borderWidth * 2)) / 2;
            // The border is drawn first so the smaller image circle covers all of it except the
            // ring.
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, ((viewSize - (borderWidth * 2)) / 2) + borderWidth - 4.0f, borderPaint);
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, ((viewSize - (borderWidth * 2)) / 2) - 4.0f, imagePaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setBorderColor(int borderColor) {
        // Guards against use before the constructor has created borderPaint.
        if (borderPaint != null)
            borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        requestLayout();
        invalidate();
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imagePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        // The indices follow StyleableAttrs.CircularImageView: 0 enables the border (default
        // true), 1 is its colour (default white), 2 is its width (default 4 dp rounded to pixels)
        // and 3 enables the shadow (default false).
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CircularImageView, defStyle, 0);
        if (a.getBoolean(0, true)) {
            setBorderWidth(a.getDimensionPixelOffset(2, (int) (4 * getContext().getResources().getDisplayMetrics().density + .5f)));
            setBorderColor(a.getColor(1, Color.WHITE));
        }
        if (a.getBoolean(3, false)) {
            enableShadow();
        }
        // The TypedArray is recycled only after all four attributes have been read.
        a.recycle();
    }
}
