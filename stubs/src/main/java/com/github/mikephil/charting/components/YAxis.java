// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.components.YAxis): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean startAtZero;

    /** @deprecated as in the library; makes the axis start at zero. */
    @Deprecated
    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
