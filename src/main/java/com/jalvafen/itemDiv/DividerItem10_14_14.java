/*
 * Gives every RecyclerView item a transparent gap above and at each side through
 * Y_DividerItemDecoration, which asks getDivider for each item position when it lays out and draws
 * the list.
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
 * 上10、左右14的分割线
 */

public class DividerItem10_14_14 extends Y_DividerItemDecoration {
    /**
     * Kept so that getDivider can resolve the colour resource on each call.
     */
    private Context context;


    public DividerItem10_14_14(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        // Resolved on every call; the transparent colour makes the gaps plain spacing.
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // A top gap of 10 above every item and 14 on the left and right inset the list from the
        // screen edges.
        return new Y_DividerBuilder()
                .setTopSideLine(true, transparent, 10, 0, 0)
                .setLeftSideLine(true, transparent, 14, 0, 0)
                .setRightSideLine(true, transparent, 14, 0, 0)
                .create();
    }


}
