/*
 * Puts a transparent gap under each RecyclerView item and nothing on the other sides, through
 * Y_DividerItemDecoration, which asks getDivider for every position.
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
 * 下10的分割线
 */

public class DividerItemTen extends Y_DividerItemDecoration {
    /**
     * Used only to resolve the colour resource in getDivider.
     */
    private Context context;


    public DividerItemTen(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * The divider does not depend on itemPosition, so the last item keeps its gap too.
     */
    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // A bottom gap of 10 under every item, in lists and grids alike.
        return new Y_DividerBuilder()
                .setBottomSideLine(true, transparent, 10, 0, 0)
                .create();
    }


}
