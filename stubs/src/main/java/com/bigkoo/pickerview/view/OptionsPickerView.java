// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview.view.OptionsPickerView): one to three
// option wheels, each later wheel showing the options under the earlier wheels' choice;
// confirming hands the chosen positions to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wv1 = addWheel();
        wv2 = addWheel();
        wv3 = addWheel();
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(index);
            }
        });
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(wv1.getCurrentItem(), index);
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv1.setCurrentItem(0);
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private void fillSecond(int index1) {
        if (options2 == null) {
            return;
        }
        wv2.setAdapter(new ArrayWheelAdapter<>(itemAt(options2, index1)));
        wv2.setCurrentItem(0);
        fillThird(index1, 0);
    }

    private void fillThird(int index1, int index2) {
        if (options3 == null) {
            return;
        }
        List<List<T>> third = index1 >= 0 && index1 < options3.size() ? options3.get(index1) : null;
        wv3.setAdapter(new ArrayWheelAdapter<>(itemAt(third, index2)));
        wv3.setCurrentItem(0);
    }

    @Override
    protected void onSubmit() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is always null in this stub, whereas the library passes the view
            // given when the picker was shown.
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem(), null);
        }
    }
}
