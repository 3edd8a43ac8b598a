/*
 * Gives every position one divider: a single 6-wide right line and nothing on the other sides.
 * Items are therefore separated along one side only, with no bottom spacing.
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
 * 大额减之间的分割线
 */

public class MallSaleDividerItem extends Y_DividerItemDecoration {
    private Context context;


    public MallSaleDividerItem(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;


        // The color is looked up on every call, since the Context field is the only state the
        // class keeps.
        divider = new Y_DividerBuilder()


                .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 6, 0, 0)
                .create();

        return divider;

    }


}
