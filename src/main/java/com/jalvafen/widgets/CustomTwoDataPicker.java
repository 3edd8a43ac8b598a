/*
 * A two-wheel picker built from CustomDatePicker's shared parts. The wheels hold indexes, and
 * their labels come from data, a copy filled by setData. The left wheel indexes provinces; the
 * right wheel indexes that province's areas and is refilled whenever the left one moves. Each
 * wheel always has at least one entry, blank if need be, so an empty list still leaves a valid
 * range. confirm checks both indexes against data before reporting.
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

import com.jalvafen.data.entity.HospitalArea;
import com.jalvafen.data.entity.HospitalAreaChild;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with two wheels: the province on the left and that province's hospital areas on
 * the right. Confirming hands the province, the area's name and the area's id to the handler.
 * The choices come from setData; with none, confirming reports nothing.
 */
public class CustomTwoDataPicker {
    private final Dialog dialog;
    private final ResultHandler handler;
    private final NumberPicker provincePicker;
    private final NumberPicker areaPicker;
    /**
     * An owned list: setData clears and refills it, so later adds or removes on the caller's list
     * do not reach the wheels.
     */
    private final List<HospitalArea> data = new ArrayList<>();

    public CustomTwoDataPicker(Context context, ResultHandler resultHandler) {
        this.handler = resultHandler;
        // Both wheels start with the single index 0 until setData gives them labels.
        provincePicker = CustomDatePicker.makePicker(context, 0, 0, 0);
        areaPicker = CustomDatePicker.makePicker(context, 0, 0, 0);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province reloads the area wheel and puts it back on its first area.
                showAreas(newVal);
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(areaPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(CustomDatePicker.makeTitleBar(context, dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirm();
            }
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The provinces and their areas to choose from; the first province is shown.
     */
    public void setData(List<HospitalArea> list) {
        data.clear();
        data.addAll(list);
        // At least one slot: an empty list gives a single blank province.
        String[] provinces = new String[Math.max(data.size(), 1)];
        provinces[0] = "";
        for (int i = 0; i < data.size(); i++) {
            provinces[i] = data.get(i).getProvince();
        }
        setValues(provincePicker, provinces);
        // The province wheel is back on index 0, so the area wheel is loaded to match it.
        showAreas(0);
    }

    private void showAreas(int provinceIndex) {
        List<HospitalAreaChild> areas = provinceIndex < data.size()
                ? data.get(provinceIndex).getList() : new ArrayList<HospitalAreaChild>();
        String[] names = new String[Math.max(areas.size(), 1)];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getHospital_name();
        }
        setValues(areaPicker, names);
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The old labels go first and the new ones last, so the range never outgrows the label
        // array. The value drops to 0 before the max changes, so it fits any new range. Example: 5
        // areas give the range 0..4.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }

    private void confirm() {
        int p = provincePicker.getValue();
        // The blank entry of an empty list, or a province with no areas, ends here: the dialog has
        // already closed, but the handler is not called.
        if (p >= data.size()) {
            return;
        }
        HospitalArea province = data.get(p);
        int a = areaPicker.getValue();
        if (a >= province.getList().size()) {
            return;
        }
        HospitalAreaChild area = province.getList().get(a);
        // The handler gets, in order, the province, the area's hospital name and its area id.
        handler.handle(province.getProvince(), area.getHospital_name(), area.getHospital_area_id());
    }

    public void setIsLoop(boolean isLoop) {
        provincePicker.setWrapSelectorWheel(isLoop);
        areaPicker.setWrapSelectorWheel(isLoop);
    }

    public void show() {
        dialog.show();
    }

    public interface ResultHandler {
        void handle(String result, String type, String id);
    }
}
