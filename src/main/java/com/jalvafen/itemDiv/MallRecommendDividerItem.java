/*
 * Alternates dividers by position parity: even positions get a 7-wide right line and odd positions
 * a 7-wide left line. Both get a 15-wide bottom line. An even item followed by an odd one
 * therefore has 7 + 7 = 14 between them.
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
 * 热销之间的分割线
 */

public class MallRecommendDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public MallRecommendDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;


        // Any position that is not even takes the else branch, including a negative odd one where
        // % gives -1, so a divider is always returned. For example, 5 % 2 = 1 goes to the
        // left-line branch.
        if (itemPosition % 2 == 0) {
            divider = new Y_DividerBuilder()


                    .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 7, 0, 0)
                    .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 15, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()

                    .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 7, 0, 0)
                    .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 15, 0, 0)
                    .create();
        }


        return divider;

    }


}
