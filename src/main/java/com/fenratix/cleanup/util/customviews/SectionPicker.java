package com.fenratix.cleanup.util.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of section letters beside a list. Touching or dragging over a letter shows it in
 * the indicator TextView and reports it to the listener; releasing hides the indicator.
 */
public class SectionPicker extends View {

    /** Receives the touched section (ContactListActivity). */
    public interface SectionListener {
        void scrollToSection(String section);
    }

    /** Receives the touched section (BackupDetailActivity). */
    public interface OnSectionSelectedListener {
        void onSectionSelected(String key);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] availableSections = new String[0];
    private TextView textViewIndicator;
    private SectionListener sectionListener;
    private OnSectionSelectedListener sectionSelectedListener;
    private int current = -1;

    public SectionPicker(Context context) {
        this(context, null);
    }

    public SectionPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String[] getAvailableSections() {
        return availableSections;
    }

    public void setAvailableSections(String[] availableSections) {
        this.availableSections = availableSections;
    }

    public TextView getTextViewIndicator() {
        return textViewIndicator;
    }

    public void setTextViewIndicator(TextView textViewIndicator) {
        this.textViewIndicator = textViewIndicator;
    }

    public void setOnTouchingLetterChangedListener(SectionListener listener) {
        this.sectionListener = listener;
    }

    public void setOnTouchingLetterChangedListener(OnSectionSelectedListener listener) {
        this.sectionSelectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = availableSections.length;
        if (count == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / count;
        float x = getWidth() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawText(availableSections[i], x, itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = availableSections.length;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            if (textViewIndicator != null) {
                textViewIndicator.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        if (count == 0 || getHeight() == 0) {
            return true;
        }
        int index = (int) (event.getY() / getHeight() * count);
        index = Math.max(0, Math.min(index, count - 1));
        if (index != current) {
            current = index;
            String section = availableSections[index];
            if (textViewIndicator != null) {
                textViewIndicator.setText(section);
                textViewIndicator.setVisibility(View.VISIBLE);
            }
            if (sectionListener != null) {
                sectionListener.scrollToSection(section);
            }
            if (sectionSelectedListener != null) {
                sectionSelectedListener.onSectionSelected(section);
            }
        }
        return true;
    }
}
