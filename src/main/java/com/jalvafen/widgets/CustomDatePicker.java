/*
 * Builds the date dialog entirely in code: five NumberPickers in one row under a cancel/confirm
 * bar, in a full-width dialog pinned to the bottom of the screen. Changing the year or month
 * bounds the day wheel to that month's length; the hour and minute wheels stand alone. Confirm
 * reads every wheel through getResult at that moment. makePicker and the static makeTitleBar are
 * shared with CustomTwoDataPicker.
 */
package com.jalvafen.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with wheels for year, month and day (and hour and minute when showSpecificTime is
 * on). Confirming hands the chosen date to the ResultHandler as "yyyy年MM月dd日" (with " HH:mm"
 * after it when the time is shown); this matches DateUtils.FORMAT_SHORT_CN, which the screens parse.
 * The wheels start at today and span 100 years back to 10 years ahead.
 */
public class CustomDatePicker {
    private final Dialog dialog;
    private final ResultHandler handler;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /**
     * True by default, so the result carries the time until showSpecificTime(false) is called.
     */
    private boolean showTime = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler) {
        this.handler = resultHandler;
        Calendar now = Calendar.getInstance();

        yearPicker = makePicker(context, now.get(Calendar.YEAR) - 100, now.get(Calendar.YEAR) + 10, now.get(Calendar.YEAR));
        monthPicker = makePicker(context, 1, 12, now.get(Calendar.MONTH) + 1);
        // The day wheel starts with the current month's length; updateDays resets it once the year
        // or month moves.
        dayPicker = makePicker(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        hourPicker = makePicker(context, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = makePicker(context, 0, 59, now.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(dayRange);
        monthPicker.setOnValueChangedListener(dayRange);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        // The dialog must exist before makeTitleBar runs below, because makeTitleBar hands it to
        // the cancel button's listener.
        dialog = new Dialog(context);
        // The title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(makeTitleBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    static NumberPicker makePicker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Keeps the wheel's own text field from taking focus, so it cannot be typed into or open
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private View makeTitleBar(Context context) {
        return makeTitleBar(context, dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickers keep their values after dismiss, so getResult still reads the
                // choice.
                dialog.dismiss();
                handler.handle(getResult());
            }
        });
    }

    /**
     * A bar with 取消 on the left and 确定 on the right.
     */
    static View makeTitleBar(Context context, final Dialog dialog, View.OnClickListener onConfirm) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // 14 dp, truncated to whole pixels, used on all four sides of both labels.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#1CB5A3"));
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(onConfirm);
        View space = new View(context);
        bar.addView(cancel);
        // The weighted spacer takes the free width, which pushes 确定 to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        return bar;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Sets the first day of the chosen month, so getActualMaximum gives that month's length.
        // The month wheel is 1-based and Calendar months are 0-based, hence the minus one.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day is pulled back to fit. With 31 chosen, switching to a 30-day month leaves 30;
        // February of a leap year allows 29.
        int day = Math.min(dayPicker.getValue(), max);
        dayPicker.setMaxValue(max);
        dayPicker.setValue(day);
    }

    String getResult() {
        // Values are zero-padded: month 3 and day 7 give 03月07日, and hour 9 with minute 5 adds "
        // 09:05".
        String date = String.format(Locale.CHINA, "%04d年%02d月%02d日",
                yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        if (showTime) {
            date += String.format(Locale.CHINA, " %02d:%02d", hourPicker.getValue(), minutePicker.getValue());
        }
        return date;
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Whether the hour and minute wheels are shown and the result carries the time.
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
        // GONE frees the width of these two wheels for the three date wheels, since every wheel
        // has the same weight.
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
