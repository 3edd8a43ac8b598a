/*
 * Applies the same divider to every position: 10-wide left and right lines and no top or bottom
 * line. Neighbouring items meet with 10 + 10 = 20 between them, and no vertical spacing is added.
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
 * 好店之间图片之间的分割线
 */

public class OneAndOneDividerItem extends Y_DividerItemDecoration {
    /**
     * Needed only to resolve the color resource inside getDivider.
     */
    private Context context;


    public OneAndOneDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;


        divider = new Y_DividerBuilder()

                .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                .create();


        return divider;

    }


}
