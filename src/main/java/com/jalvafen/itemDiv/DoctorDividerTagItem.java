/*
 * Places a transparent gap under each item of a RecyclerView and none on the other sides, through
 * Y_DividerItemDecoration's per-position getDivider.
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
 * 回复、标签之间的分割线
 */

public class DoctorDividerTagItem extends Y_DividerItemDecoration {
    private Context context;


    public DoctorDividerTagItem(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * The same divider is returned for every position, so the last item also gets the gap.
     */
    @Override
    public @SuppressLint("ResourceAsColor")
    Y_Divider getDivider(int itemPosition) {
        // Resolved on each call from the stored context.
        int transparent = ContextCompat.getColor(context, R.color.transparent);
        // A small bottom gap of 5 between the short rows of a reply list.
        return new Y_DividerBuilder()
                .setBottomSideLine(true, transparent, 5, 0, 0)
                .create();
    }


}
