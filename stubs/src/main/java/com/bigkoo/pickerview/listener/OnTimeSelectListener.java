// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview.listener.OnTimeSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The date chosen when the user confirms; v is the view the picker was shown for, if any. */
    void onTimeSelect(Date date, View v);
}
