/*
 * Spaces items in groups of three by position, with itemPosition % 3 picking the layout. The first
 * of each group gets a 2-wide right line, the middle one 1-wide lines on both sides, and the last
 * a 2-wide left line. Each seam inside a group is therefore 2 + 1 = 3, and every item also gets a
 * 4-wide bottom line.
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
 * 超幸运之间的分割线
 */

public class LuckDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public LuckDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;

        // Example: position 7 gives 7 % 3 = 1, the middle layout; position 8 gives 2, the
        // left-line layout.
        switch (itemPosition % 3) {
            case 0:
                divider = new Y_DividerBuilder()


                        .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 2, 0, 0)
                        .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 4, 0, 0)
                        .create();
                break;
            // Both sides are 1 wide so that, added to the 2-wide lines of its neighbours, each
            // seam comes to 3.
            case 1:
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 1, 0, 0)
                        .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 1, 0, 0)
                        .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 4, 0, 0)
                        .create();
                break;
            case 2:
                divider = new Y_DividerBuilder()

                        .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 2, 0, 0)
                        .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 4, 0, 0)
                        .create();

                break;


            // Only negative positions get here, since Java's % keeps the sign of the dividend;
            // divider is then returned as null.
            default:
                break;
        }

        return divider;

    }


}
