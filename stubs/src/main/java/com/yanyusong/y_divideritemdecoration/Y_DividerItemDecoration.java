// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration.
// Y_DividerItemDecoration): a RecyclerView.ItemDecoration that asks the subclass for each item's
// Y_Divider, leaves room for its side lines around the item and draws them in their colours.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint;

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /** The side lines of the item at itemPosition; null means none. */
    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        Y_Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(width(divider.leftSideLine), width(divider.topSideLine),
                width(divider.rightSideLine), width(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = lp.getViewLayoutPosition();
            Y_Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
            if (divider == null) {
                continue;
            }
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            Y_SideLine line = divider.leftSideLine;
            if (line.isHave) {
                drawLine(c, line, left - width(line), top + px(line.startPaddingDp),
                        left, bottom - px(line.endPaddingDp));
            }
            line = divider.topSideLine;
            if (line.isHave) {
                drawLine(c, line, left + px(line.startPaddingDp), top - width(line),
                        right - px(line.endPaddingDp), top);
            }
            line = divider.rightSideLine;
            if (line.isHave) {
                drawLine(c, line, right, top + px(line.startPaddingDp),
                        right + width(line), bottom - px(line.endPaddingDp));
            }
            line = divider.bottomSideLine;
            if (line.isHave) {
                drawLine(c, line, left + px(line.startPaddingDp), bottom,
                        right - px(line.endPaddingDp), bottom + width(line));
            }
        }
    }

    private void drawLine(Canvas c, Y_SideLine line, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setColor(line.color);
        c.drawRect(left, top, right, bottom, paint);
    }

    private int width(Y_SideLine line) {
        return line.isHave ? px(line.widthDp) : 0;
    }

    private int px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
