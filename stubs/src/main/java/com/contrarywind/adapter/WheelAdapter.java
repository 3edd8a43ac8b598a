// Stand-in for Android-PickerView 4 (com.contrarywind.adapter.WheelAdapter): the rows of a WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
