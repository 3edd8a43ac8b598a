// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview.view.TimePickerView): year, month and
// day wheels limited to the builder's date range; confirming hands the date to the listener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final Calendar start;
    private final Calendar end;
    private final Calendar chosen;

    /** Numbers from min to max, shown with a unit. */
    private static class NumberAdapter implements WheelAdapter {
        final int min;
        final int max;
        final String unit;

        NumberAdapter(int min, int max, String unit) {
            this.min = min;
            this.max = max;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Object getItem(int index) {
            return (min + index) + unit;
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        // When the start is after the end, or only one of the two is given, this stub ignores both
        // and uses the fixed range below. The library throws for a start after the end, and
        // applies a start or end given alone.
        if (pickerOptions.startDate != null && pickerOptions.endDate != null
                && !pickerOptions.startDate.after(pickerOptions.endDate)) {
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1);
            end.set(2100, Calendar.DECEMBER, 31);
        }
        chosen = Calendar.getInstance();
        if (pickerOptions.date != null) {
            chosen.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        if (dayKey(chosen) < dayKey(start)) {
            setDay(chosen, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        } else if (dayKey(chosen) > dayKey(end)) {
            setDay(chosen, end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        }

        wvYear = addWheel();
        wvMonth = addWheel();
        wvDay = addWheel();
        // Each row's text here includes its unit, whereas the library's numeric adapter rows are
        // bare numbers, with the unit drawn as a separate wheel label.
        wvYear.setAdapter(new NumberAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR), "年"));
        wvYear.setCurrentItem(chosen.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        refreshMonths();
        refreshDays();
        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setDay(chosen, start.get(Calendar.YEAR) + index, chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
                refreshMonths();
                refreshDays();
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                NumberAdapter months = (NumberAdapter) wvMonth.getAdapter();
                setDay(chosen, chosen.get(Calendar.YEAR), months.min + index - 1, chosen.get(Calendar.DAY_OF_MONTH));
                refreshDays();
            }
        });
        wvDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                NumberAdapter days = (NumberAdapter) wvDay.getAdapter();
                chosen.set(Calendar.DAY_OF_MONTH, days.min + index);
            }
        });
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Sets the day, keeping the day of month inside the month (e.g. 31 in April becomes 30). */
    private static void setDay(Calendar c, int year, int month, int day) {
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void refreshMonths() {
        int year = chosen.get(Calendar.YEAR);
        int first = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int last = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        int month = Math.max(first, Math.min(last, chosen.get(Calendar.MONTH) + 1));
        setDay(chosen, year, month - 1, chosen.get(Calendar.DAY_OF_MONTH));
        wvMonth.setAdapter(new NumberAdapter(first, last, "月"));
        wvMonth.setCurrentItem(month - first);
    }

    private void refreshDays() {
        int year = chosen.get(Calendar.YEAR);
        int month = chosen.get(Calendar.MONTH);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH);
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH);
        int first = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int last = endMonth ? end.get(Calendar.DAY_OF_MONTH) : chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.max(first, Math.min(last, chosen.get(Calendar.DAY_OF_MONTH)));
        chosen.set(Calendar.DAY_OF_MONTH, day);
        wvDay.setAdapter(new NumberAdapter(first, last, "日"));
        wvDay.setCurrentItem(day - first);
    }

    /** Reads the date off the wheels as they stand. */
    @Override
    protected void onSubmit() {
        NumberAdapter months = (NumberAdapter) wvMonth.getAdapter();
        NumberAdapter days = (NumberAdapter) wvDay.getAdapter();
        setDay(chosen, start.get(Calendar.YEAR) + wvYear.getCurrentItem(),
                months.min + wvMonth.getCurrentItem() - 1, days.min + wvDay.getCurrentItem());
        if (mPickerOptions.timeSelectListener != null) {
            // The view argument is always null in this stub, whereas the library passes the view
            // given when the picker was shown.
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
