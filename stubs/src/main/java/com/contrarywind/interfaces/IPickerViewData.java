// Stand-in for Android-PickerView 4 (com.contrarywind.interfaces.IPickerViewData): an item that
// names the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
