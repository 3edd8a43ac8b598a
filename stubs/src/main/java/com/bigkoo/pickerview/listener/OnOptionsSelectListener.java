// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview.listener.OnOptionsSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The positions chosen on the (up to three) wheels when the user confirms. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
