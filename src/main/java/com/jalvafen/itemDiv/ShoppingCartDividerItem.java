/*
 * Gives each item only a 10-wide bottom line, the same for every position, so items are stacked
 * with a fixed gap and no side spacing.
 */
package com.jalvafen.itemDiv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.jalvafen.R;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/*******
 * 购物车之间的分割线
 */

public class ShoppingCartDividerItem extends Y_DividerItemDecoration {
    private Context context;

    public ShoppingCartDividerItem(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {


        // itemPosition is ignored, and the color is resolved from the saved Context on each call.
        return new Y_DividerBuilder()

                .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                //行间距
                .create();
    }
}
