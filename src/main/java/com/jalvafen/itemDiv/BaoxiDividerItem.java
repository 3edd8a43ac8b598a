package com.jalvafen.itemDiv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.jalvafen.R;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/*****
 * 报修记录两列之间的分割线
 */

public class BaoxiDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public BaoxiDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // Two staggered columns: a gap of 5 on each side of a cell gives 10 between the columns
        // and 5 at the screen edges; the bottom gap of 10 separates the rows.
        return new Y_DividerBuilder()
                .setLeftSideLine(true, transparent, 5, 0, 0)
                .setRightSideLine(true, transparent, 5, 0, 0)
                .setBottomSideLine(true, transparent, 10, 0, 0)
                .create();
    }


}
