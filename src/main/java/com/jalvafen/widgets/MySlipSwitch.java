/*
 * Draws a two-state switch and flips it on tap. The view registers itself as its own click
 * listener. onClick toggles isSwitchOn through setSwitchState, which redraws, and only then calls
 * the listener, so the listener already sees the new state. A direct setSwitchState call changes
 * the state without notifying anyone. onDraw depends only on isSwitchOn and the view's current
 * size.
 */
package com.jalvafen.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob (green and right when on). A tap
 * flips it and hands the listener the new state.
 */
public class MySlipSwitch extends View implements View.OnClickListener {
    private boolean isSwitchOn;
    private OnSwitchListener onSwitchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MySlipSwitch(Context context) {
        this(context, null);
    }

    public MySlipSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 26 dp, which is 96 by 52 pixels at density 2. resolveSize keeps that
        // unless the parent's spec is exact, or is an upper limit smaller than the request.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The track's corner radius and the knob's centre line are both half the height, so the
        // track ends are half circles and the knob sits vertically centred in them.
        float radius = height / 2;
        paint.setColor(isSwitchOn ? Color.parseColor("#1CB5A3") : Color.parseColor("#DDDDDD"));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob is 2 dp smaller in radius than the track ends, which leaves a rim. Its centre
        // is one track radius in from the right edge when on, and from the left edge when off.
        float knobRadius = radius - 2 * getResources().getDisplayMetrics().density;
        float cx = isSwitchOn ? width - radius : radius;
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }

    @Override
    public void onClick(View v) {
        setSwitchState(!isSwitchOn);
        if (onSwitchListener != null) {
            onSwitchListener.onSwitched(isSwitchOn);
        }
    }

    public void setSwitchState(boolean switchState) {
        isSwitchOn = switchState;
        invalidate();
    }

    public boolean getSwitchState() {
        return isSwitchOn;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        onSwitchListener = listener;
    }

    public interface OnSwitchListener {
        void onSwitched(boolean isSwitchOn);
    }
}
