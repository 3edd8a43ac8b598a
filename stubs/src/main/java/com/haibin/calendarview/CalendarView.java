// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a month grid of the current
// month; tapping a day hands it to the OnDateSelectedListener, and setSchemeDate marks days with
// their scheme text and colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Unlike CalendarView, which pages between months and places each day under its weekday, this grid
 * shows only the month that is current at construction, with day 1 always in the first column.
 * setSchemeDate skips any day outside that month.
 */
public class CalendarView extends GridLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private OnDateSelectedListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        setColumnCount(7);
        int days = today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            cell.setText(String.valueOf(d));
            cell.setTextColor(Color.BLACK);
            final int day = d;
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onDateSelected(date(curYear, curMonth, day), true);
            });
            addView(cell);
        }
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks each given day of the shown month with its scheme text and colour. */
    public void setSchemeDate(List<Calendar> dates) {
        for (Calendar c : dates) {
            if (c.getYear() != curYear || c.getMonth() != curMonth || c.getDay() < 1 || c.getDay() > getChildCount()) continue;
            TextView cell = (TextView) getChildAt(c.getDay() - 1);
            cell.setText(c.getDay() + (c.getScheme() == null ? "" : "\n" + c.getScheme()));
            cell.setTextColor(c.getSchemeColor());
        }
    }
}
