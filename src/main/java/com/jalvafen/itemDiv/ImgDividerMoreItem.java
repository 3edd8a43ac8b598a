/*
 * Spaces images in a grid or a single column with transparent gaps, through
 * Y_DividerItemDecoration calling getDivider for each position.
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
 * 日记、课堂图片之间的分割线
 */

public class ImgDividerMoreItem extends Y_DividerItemDecoration {
    private Context context;


    public ImgDividerMoreItem(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * itemPosition is ignored, so the first row gets no top gap and every image, the last one too,
     * gets the right and bottom gaps.
     */
    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // One or three image columns: a gap of 5 right of and below every image.
        return new Y_DividerBuilder()
                .setRightSideLine(true, transparent, 5, 0, 0)
                .setBottomSideLine(true, transparent, 5, 0, 0)
                .create();
    }


}
