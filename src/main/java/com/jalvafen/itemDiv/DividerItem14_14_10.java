package com.jalvafen.itemDiv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.jalvafen.R;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/*****
 * 左右14、下10的分割线
 */

public class DividerItem14_14_10 extends Y_DividerItemDecoration {
    private Context context;


    public DividerItem14_14_10(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // Left and right gaps of 14 and a bottom gap of 10; the first item also gets a top gap of
        // 10 so the list does not touch its top edge.
        Y_DividerBuilder builder = new Y_DividerBuilder()
                .setLeftSideLine(true, transparent, 14, 0, 0)
                .setRightSideLine(true, transparent, 14, 0, 0)
                .setBottomSideLine(true, transparent, 10, 0, 0);
        if (itemPosition == 0) {
            builder.setTopSideLine(true, transparent, 10, 0, 0);
        }
        return builder.create();
    }


}
