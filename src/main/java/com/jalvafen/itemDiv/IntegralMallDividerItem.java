/*
 * Spaces pairs of items by position parity. The base decoration asks getDivider for a Y_Divider at
 * each adapter position. Even positions get a 5-wide right line and odd positions get a 5-wide
 * left line, so an even item next to an odd one leaves 5 + 5 = 10 between them. That matches the
 * 10-wide bottom line every item gets.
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
 * 积分商城商品之间的分割线
 */

public class IntegralMallDividerItem extends Y_DividerItemDecoration {
    /**
     * Kept from construction so getDivider can resolve the color resource through
     * ContextCompat.getColor.
     */
    private Context context;


    public IntegralMallDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;

        // Parity picks the side: 0 gives a right line and 1 gives a left line. For example,
        // position 3 gives 3 % 2 = 1, so it gets a left line.
        switch (itemPosition % 2) {
            case 0:
                divider = new Y_DividerBuilder()


                        .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 5, 0, 0)
                        .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                        .create();
                break;
            case 1:
                divider = new Y_DividerBuilder()

                        .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 5, 0, 0)
                        .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                        .create();

                break;


            // Reached only by a negative position, since in Java -1 % 2 is -1; divider then stays
            // null.
            default:
                break;
        }

        return divider;

    }


}
