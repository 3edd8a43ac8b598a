// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration.Y_SideLine): one
// side line of an item: whether it is drawn, its colour, width and start/end insets, in dp.
package com.yanyusong.y_divideritemdecoration;

class Y_SideLine {

    final boolean isHave;
    final int color;
    final float widthDp;
    final float startPaddingDp;
    final float endPaddingDp;

    Y_SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.isHave = isHave;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }

    static Y_SideLine none() {
        return new Y_SideLine(false, 0, 0, 0, 0);
    }
}
