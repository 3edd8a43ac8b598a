// Stand-in for Android-PickerView 4 (com.contrarywind.view.WheelView): a vertical wheel of text
// rows. Dragging or flinging turns it, a tap on a row turns that row to the middle, and the row
// that ends up in the middle is the current item, reported to the OnItemSelectedListener.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItem;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;
    /** How far the rows are turned past the selected one, in pixels (positive: later rows). */
    private float scrollOffset;

    private final int touchSlop;
    private final int minFlingVelocity;
    private float lastY;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(20f);
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // The size is scaled as sp, so the user's font scale applies, and zero or negative sizes
        // are taken as given. The library's WheelView scales by screen density only and ignores
        // sizes that are not above zero.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        itemHeight = Math.max(metrics.descent - metrics.ascent, textPaint.getTextSize()) * 1.8f;
        requestLayout();
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopSettling();
        scrollOffset = 0;
        selectedItem = clamp(selectedItem);
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /** Turns the wheel to currentItem without telling the listener. */
    public final void setCurrentItem(int currentItem) {
        stopSettling();
        scrollOffset = 0;
        selectedItem = clamp(currentItem);
        invalidate();
    }

    public final int getCurrentItem() {
        return clamp(selectedItem);
    }

    /** Whether the rows wrap around from the last back to the first. */
    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            // The default locale decides the digits, so some locales get non-ASCII digits. The
            // library pads 0 to 9 with a fixed leading zero and prints other numbers as plain
            // ASCII digits.
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return item.toString();
    }

    // ---- size and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (itemHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        float widest = textPaint.measureText("0000");
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, textPaint.measureText(textOf(i)));
        }
        int wantedWidth = (int) (widest + itemHeight) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        dividerPaint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int firstStep = (int) Math.floor(scrollOffset / itemHeight);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int step = firstStep - half; step <= firstStep + half + 1; step++) {
            int index = selectedItem + step;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + step * itemHeight - scrollOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? textColorCenter : textColorOut);
            canvas.drawText(textOf(index), centerX, y + baselineShift, textPaint);
        }
    }

    // ---- turning ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffset = limitOffset(scrollOffset + lastY - event.getY());
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP: {
                float target;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    target = scrollOffset;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        target -= velocity * 0.25f;
                    }
                } else {
                    // a tap turns the tapped row to the middle
                    target = scrollOffset + Math.round((event.getY() - getHeight() / 2f) / itemHeight) * itemHeight;
                    performClick();
                }
                recycleTracker();
                settleTo(Math.round(limitOffset(target) / itemHeight) * itemHeight);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                settleTo(Math.round(scrollOffset / itemHeight) * itemHeight);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float limitOffset(float offset) {
        if (cyclic) {
            return offset;
        }
        float min = -selectedItem * itemHeight;
        float max = (count() - 1 - selectedItem) * itemHeight;
        return Math.max(min, Math.min(max, offset));
    }

    private void settleTo(float offset) {
        stopSettling();
        settleAnimator = ValueAnimator.ofFloat(scrollOffset, offset);
        settleAnimator.setDuration(Math.min(600, 150 + (long) Math.abs(offset - scrollOffset) / 4));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settleAnimator = null;
                    commitOffset();
                }
            }
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
            commitOffset();
        }
    }

    /** Makes the row in the middle the selected one and tells the listener. */
    private void commitOffset() {
        int count = count();
        int steps = Math.round(scrollOffset / itemHeight);
        scrollOffset = 0;
        if (count == 0) {
            return;
        }
        int index = selectedItem + steps;
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        selectedItem = index;
        invalidate();
        // The listener is called at once, on the same call stack that ends the settle. The
        // library's WheelView posts this call to a handler with a short delay.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (settleAnimator != null) {
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
            scrollOffset = 0;
        }
        super.onDetachedFromWindow();
    }
}
