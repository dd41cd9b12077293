/*
 * Stand-in for speedviewlib's com.github.anastr.speedviewlib.SpeedView (anastr SpeedView, served by no registry here):
 * a plain View that draws its sections as a 270-degree arc and a needle at the speed, set at once (no animation)
 * from a percent of the dial.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    private final List<Section> sections = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    /** The needle's place on the dial, 0..1. */
    private float speedOffset;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<Section> getSections() {
        return sections;
    }

    /** Replaces the sections with count equal ones of one colour and style. */
    public void makeSections(int count, int color, Section.Style style) {
        sections.clear();
        for (int i = 0; i < count; i++) {
            sections.add(new Section((float) i / count, (float) (i + 1) / count, color, style));
        }
        invalidate();
    }

    /** Moves the needle to percent (kept within 0..100) of the dial; the stand-in does not animate over moveDuration. */
    public void speedPercentTo(int percent, long moveDuration) {
        speedOffset = Math.max(0, Math.min(100, percent)) / 100f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        dial.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.BUTT);
        for (Section section : sections) {
            paint.setColor(section.getColor());
            canvas.drawArc(dial, START_ANGLE + SWEEP * section.startOffset,
                    SWEEP * (section.endOffset - section.startOffset), false, paint);
        }
        double angle = Math.toRadians(START_ANGLE + SWEEP * speedOffset);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * radius), cy + (float) (Math.sin(angle) * radius), paint);
    }
}
