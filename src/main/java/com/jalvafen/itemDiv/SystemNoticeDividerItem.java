/*
 * Spaces list items with 15-wide left and right lines and a 10-wide bottom line on each. Position
 * 0 alone also gets a 12-wide top line, which pushes the first item down from the top edge. Later
 * items rely instead on the bottom line of the item above.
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
 * 系统消息之间的分割线
 */

public class SystemNoticeDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public SystemNoticeDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;


        // Only the first item gets a top line. Giving one to every item would add 12 to the
        // 10-wide bottom line between each pair, making 22.
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()

                    .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 15, 0, 0)
                    .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 15, 0, 0)
                    .setTopSideLine(true,ContextCompat.getColor(context,R.color.transparent),12,0,0)
                    .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                    .create();
        } else {
            // Same as the first branch without the top line; used for every position other than 0,
            // negatives included.
            divider = new Y_DividerBuilder()

                    .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 15, 0, 0)
                    .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 15, 0, 0)
                    .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10, 0, 0)
                    .create();
        }

        return divider;

    }


}
