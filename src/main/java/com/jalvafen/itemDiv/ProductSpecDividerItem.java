/*
 * Returns one fixed divider for every position, a 5-wide right line and a 5-wide bottom line, so
 * cells get the same spacing across and down.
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
 * 商品规格
 * 权证城市列表之间的分割线
 */

public class ProductSpecDividerItem extends Y_DividerItemDecoration {
    private Context context;

    public ProductSpecDividerItem(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {

        // A new Y_Divider is built per call. With only right and bottom set, the gap between two
        // cells is the 5 belonging to the earlier one.
        return new Y_DividerBuilder()
                .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 5, 0, 0)
                .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 5, 0, 0)
                //行间距
                .create();
    }
}
