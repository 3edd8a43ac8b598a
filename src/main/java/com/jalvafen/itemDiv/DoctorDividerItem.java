/*
 * Spaces a vertical list with transparent gaps through Y_DividerItemDecoration, choosing per item
 * position in getDivider so that only the head of the list gets an extra gap above it.
 */
package com.jalvafen.itemDiv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.jalvafen.R;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/*****
 * 医生、关注列表之间的分割线
 */

public class DoctorDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public DoctorDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // The first row gets a top gap of 10; every row is followed by a gap of 10.
        Y_DividerBuilder builder = new Y_DividerBuilder()
                .setBottomSideLine(true, transparent, 10, 0, 0);
        // Position 0 only; a top gap on every row would add to the previous row's bottom gap and
        // give 20 between rows.
        if (itemPosition == 0) {
            builder.setTopSideLine(true, transparent, 10, 0, 0);
        }
        // create() runs after the optional top side is set, so that side is part of the result.
        return builder.create();
    }


}
