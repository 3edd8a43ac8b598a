/*
 * Returns the same divider for every position: a 6-wide right line and a 10-wide bottom line. The
 * color is resolved through the Context saved at construction.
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
 * “去购物”
 * 图片之间的分割线
 */

public class MallBuyDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public MallBuyDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;


        // Only the right side is set, so an item's left edge gets no line. The gap between two
        // neighbours is the 6 from the right line of the first of them.
        divider = new Y_DividerBuilder()

                .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 6, 0, 0)
                .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                .create();


        return divider;

    }


}
