// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.components.AxisBase): the
// settings the app gives an axis, kept as given.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {

    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int textColor = Color.BLACK;
    private ValueFormatter valueFormatter;
    private float axisMaximum;
    private boolean customAxisMax;
    private int labelCount = 6;
    private boolean forceLabels;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * This gives null until a formatter is set, whereas the library creates a default axis
     * formatter when none is set.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** @deprecated as in the library; same as setting the axis maximum. */
    @Deprecated
    public void setAxisMaxValue(float max) {
        axisMaximum = max;
        customAxisMax = true;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }
}
