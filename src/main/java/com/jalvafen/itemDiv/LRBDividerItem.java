/*
 * Gives every item the same divider, whatever its position: 14-wide left and right lines and a
 * 10-wide bottom line. The divider is built afresh on each getDivider call, with its color
 * resolved through the stored Context.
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
 * 申请创业之间的分割线
 */

public class LRBDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public LRBDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;


        // Both sides are 14, so where one item's right line meets its neighbour's left line the
        // two add up to 28.
        divider = new Y_DividerBuilder()

                .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 14, 0, 0)
                .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 14, 0, 0)
                .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                .create();


        return divider;

    }


}
