// Replacement for com.crystal:crystalrangeseekbar (not served by any registry here): a bar with
// two thumbs over 0..100; dragging the nearer thumb reports the range as it changes and on release.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private static final int MAX_VALUE = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int minValue = 0, maxValue = MAX_VALUE;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    /**
     * This stub passes attrs only to View and always spans 0 to 100 in fixed colours. The library
     * instead reads values such as the minimum, maximum and bar colours from XML attributes.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (3 * radius));
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private float xOf(int value) {
        return radius + (getWidth() - 2 * radius) * value / MAX_VALUE;
    }

    private int valueAt(float x) {
        float width = Math.max(1, getWidth() - 2 * radius);
        return Math.round(Math.max(0, Math.min(MAX_VALUE, (x - radius) * MAX_VALUE / width)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueAt(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingMin = Math.abs(value - minValue) <= Math.abs(value - maxValue) && value <= maxValue;
        }
        if (draggingMin) {
            minValue = Math.min(value, maxValue);
        } else {
            maxValue = Math.max(value, minValue);
        }
        if (changeListener != null) {
            changeListener.valueChanged(minValue, maxValue);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && finalValueListener != null) {
            finalValueListener.finalValue(minValue, maxValue);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(0xFF1A4C9C);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        canvas.drawCircle(xOf(minValue), y, radius, paint);
        canvas.drawCircle(xOf(maxValue), y, radius, paint);
    }
}
