/*
 * Separates the rows of a RecyclerView with a thin light-grey line whose ends are inset, the same
 * for every position, through Y_DividerItemDecoration and its per-position getDivider.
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
 * 列表项之间的细线（左右各缩进15）
 */

public class DividerItemLine extends Y_DividerItemDecoration {
    /** Light grey of the hairlines between rows. */
    private static final int LINE_COLOR = 0xFFEEEEEE;
    /**
     * Held so that getDivider can resolve colour resources from the context.
     */
    private Context context;


    public DividerItemLine(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * The divider does not depend on itemPosition, so the last row also gets a line beneath it.
     */
    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // A hairline under every row, inset 15 from both edges.
        return new Y_DividerBuilder()
                .setBottomSideLine(true, LINE_COLOR, 1, 15, 15)
                .create();
    }


}
