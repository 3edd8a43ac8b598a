// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.interfaces.datasets.ILineDataSet):
// a data set of a line chart.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
