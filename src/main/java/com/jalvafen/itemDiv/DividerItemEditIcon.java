/*
 * Spaces the icons of the edit screen with a transparent gap under each one and nothing at the
 * sides, through Y_DividerItemDecoration, which calls getDivider for every item position.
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
 * 编辑应用图标之间的分割线
 */

public class DividerItemEditIcon extends Y_DividerItemDecoration {
    /**
     * Needed by getDivider to resolve the colour resource.
     */
    private Context context;


    public DividerItemEditIcon(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        // Transparent, so the gap shows whatever lies behind the list.
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // Five icon columns: 15 below each icon separates the rows; the columns share the width.
        return new Y_DividerBuilder()
                .setBottomSideLine(true, transparent, 15, 0, 0)
                .create();
    }


}
