/*
 * A horizontal progress bar drawn by hand. onMeasure picks a thin default height, and onDraw
 * paints a rounded grey track with an orange rounded bar over it. The bar's length is progress
 * over max.
 */
package com.jalvafen.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar drawn as a rounded grey track with the reached part in orange.
 * max and progress work as on ProgressBar.
 */
public class BGAProgressBar extends ProgressBar {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        reachedPaint.setColor(Color.parseColor("#FF8A3D"));
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the layout wins; otherwise the height is 6 dp rounded, e.g. 18 px
        // at density 3. The width is always the spec's size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height makes both ends fully round.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        int max = getMax();
        // With no progress, or a max of 0, only the track is drawn. Example: max 100 and progress
        // 30 on a 200 px track give a 60 px bar. Progress above max fills the whole track.
        if (max > 0 && getProgress() > 0) {
            float ratio = Math.min(1f, getProgress() / (float) max);
            rect.set(left, top, left + (right - left) * ratio, bottom);
            canvas.drawRoundRect(rect, radius, radius, reachedPaint);
        }
    }
}
