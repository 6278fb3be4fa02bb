/*
 * Draws a ring-shaped progress indicator: a faint full circle with an arc on top whose sweep is
 * progress as a share of max, starting at twelve o'clock and running clockwise. XML attributes set
 * thickness, progress, colour, min and max when the view is inflated, and both paints are built
 * from them. onMeasure makes the view square and computes the oval that onDraw paints into.
 * Setters update fields and paints and then redraw.
 */
package com.alnozo.heartratemonitor.comps;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.alnozo.heartratemonitor.R;

public class CircleProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;

    /**
     * Oval shared by circle and arc, inset in onMeasure by half the stroke width on each side so
     * the stroke, which is centred on the outline, stays inside the view.
     */
    private RectF bounds;

    private float strokeWidth = 4;
    private float progress = 0;
    private int min = 0;
    private int max = 100;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 starts the arc at twelve
     * o'clock.
     */
    private int startAngle = -90;

    private int color = Color.DKGRAY;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attributeSet) {
        bounds = new RectF();

        // Each getter falls back to the field's initial value when the attribute is absent;
        // recycle sits in finally so the TypedArray is released even if a read throws.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar, 0, 0);

        try {
            strokeWidth = attributes.getDimension(
                    R.styleable.CircleProgressBar_progressBarThickness, strokeWidth);
            progress = attributes.getFloat(R.styleable.CircleProgressBar_progress, progress);
            color = attributes.getInt(R.styleable.CircleProgressBar_progressbarColor, color);
            min = attributes.getInt(R.styleable.CircleProgressBar_min, min);
            max = attributes.getInt(R.styleable.CircleProgressBar_max, max);
        } finally {
            attributes.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(applyAlpha(color, 0.3f));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);


        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Scales only the alpha channel and keeps red, green and blue: an opaque colour at 0.3 gets
     * alpha round(76.5) = 77.
     */
    public int applyAlpha(int color, float alpha) {
        return android.graphics.Color.argb(
                Math.round(android.graphics.Color.alpha(color) * alpha),
                android.graphics.Color.red(color),
                android.graphics.Color.green(color),
                android.graphics.Color.blue(color)
        );
    }

    public int getColor() {
        return color;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(bounds, backgroundPaint);

        // The sweep uses only progress and max: progress 25 with max 100 gives 90 degrees, a
        // quarter ring from twelve to three o'clock.
        final float progressAngle = 360f * progress / max;
        canvas.drawArc(bounds, startAngle, progressAngle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller side wins so the circle is never stretched: a 300 by 200 offer becomes 200
        // by 200, and with stroke 4 the oval runs from 2 to 198 on both axes.
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int size = Math.min(width, height);

        setMeasuredDimension(size, size);

        bounds.set(strokeWidth / 2f, strokeWidth / 2f, size - strokeWidth / 2f, size - strokeWidth / 2f);
    }

    public void setColor(int color) {
        this.color = color;

        backgroundPaint.setColor(applyAlpha(color, 0.3f));

        progressPaint.setColor(color);

        invalidate();
        requestLayout();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        // ObjectAnimator finds setProgress(float) by the name "progress" and calls it on every
        // animation frame, going from the current value to the target over 1500 ms and slowing
        // near the end.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;

        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint.setStrokeWidth(strokeWidth);

        invalidate();
        // The inset bounds depend on strokeWidth and are only recomputed in onMeasure, so the new
        // width needs a layout pass to fit inside the view.
        requestLayout();
    }
}
