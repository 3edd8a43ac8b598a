/*
 * Separates the rows of a RecyclerView with a thin light-grey line spanning the whole row width,
 * built through Y_DividerItemDecoration's per-position getDivider.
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
 * 列表项之间的细线（通栏）
 */

public class DividerItemLineMatch extends Y_DividerItemDecoration {
    /** Light grey of the hairlines between rows. */
    private static final int LINE_COLOR = 0xFFEEEEEE;
    /**
     * Held so that getDivider can resolve colour resources from the context.
     */
    private Context context;


    public DividerItemLineMatch(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * itemPosition is not consulted, so every row, the last one included, gets the line.
     */
    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // A hairline under every row, across the full width.
        return new Y_DividerBuilder()
                .setBottomSideLine(true, LINE_COLOR, 1, 0, 0)
                .create();
    }


}
