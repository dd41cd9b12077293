package com.fenratix.cleanup.util.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress with a float progress out of progressMax. In indeterminate mode the arc
 * length and start angle are driven from outside (see ProgressAnimatorListener).
 */
public class CircularProgressBar extends View {

    /** The way the arc grows. */
    public enum ProgressDirection {
        TO_RIGHT, TO_LEFT
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress = 0f;
    private float progressMax = 100f;
    private boolean indeterminateMode = false;
    private ProgressDirection progressDirection = ProgressDirection.TO_RIGHT;
    private ProgressDirection indeterminateDirection = ProgressDirection.TO_RIGHT;
    private float indeterminateProgress = 0f;
    private float startAngle = 270f;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(stroke);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.min(progress, progressMax);
        invalidate();
    }

    public float getProgressMax() {
        return progressMax;
    }

    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax < 0 ? 100f : progressMax;
        invalidate();
    }

    public boolean getIndeterminateMode() {
        return indeterminateMode;
    }

    public void setIndeterminateMode(boolean indeterminateMode) {
        this.indeterminateMode = indeterminateMode;
        invalidate();
    }

    public ProgressDirection getProgressDirection() {
        return progressDirection;
    }

    public void setProgressDirection(ProgressDirection progressDirection) {
        this.progressDirection = progressDirection;
        invalidate();
    }

    public ProgressDirection getIndeterminateDirection() {
        return indeterminateDirection;
    }

    public void setIndeterminateDirection(ProgressDirection indeterminateDirection) {
        this.indeterminateDirection = indeterminateDirection;
        invalidate();
    }

    public boolean isClockwise(ProgressDirection direction) {
        return direction == ProgressDirection.TO_RIGHT;
    }

    /** Sets the arc length (percent of the circle) shown in indeterminate mode. */
    public static void updateIndeterminateProgress(CircularProgressBar bar, float value) {
        bar.indeterminateProgress = value;
        bar.invalidate();
    }

    /** Sets the angle the indeterminate arc starts from. */
    public static void updateIndeterminateStartAngle(CircularProgressBar bar, float angle) {
        bar.startAngle = angle;
        bar.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = backgroundPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(bounds, backgroundPaint);
        float sweep;
        float start;
        if (indeterminateMode) {
            sweep = indeterminateProgress * 360 / 100;
            start = startAngle;
            if (!isClockwise(indeterminateDirection)) {
                sweep = -sweep;
            }
        } else {
            sweep = progressMax == 0 ? 0 : progress * 360 / progressMax;
            start = 270f;
            if (!isClockwise(progressDirection)) {
                sweep = -sweep;
            }
        }
        canvas.drawArc(bounds, start, sweep, false, foregroundPaint);
    }
}
