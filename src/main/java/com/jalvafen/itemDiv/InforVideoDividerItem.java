/*
 * Spaces the cells of the video grid with transparent gaps through Y_DividerItemDecoration, which
 * asks getDivider for each item position.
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
 * 资讯视频三列之间的分割线
 */

public class InforVideoDividerItem extends Y_DividerItemDecoration {
    /**
     * Needed to resolve the colour resource in getDivider.
     */
    private Context context;


    public InforVideoDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Same for every cell: neighbouring cells each give 4, so columns end up 8 apart, matching the
     * gap of 8 between rows, while the outer edges get 4.
     */
    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // Three video columns: 4 on each side of a cell and 8 below it.
        return new Y_DividerBuilder()
                .setLeftSideLine(true, transparent, 4, 0, 0)
                .setRightSideLine(true, transparent, 4, 0, 0)
                .setBottomSideLine(true, transparent, 8, 0, 0)
                .create();
    }


}
