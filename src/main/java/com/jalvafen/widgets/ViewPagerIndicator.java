/*
 * Fills a container with one dot per page and recolours the dots as the selected page changes. The
 * constructor adds count dots, each 6 dp square with half a dot of margin on each side, and
 * highlights the pager's current item. After that, only onPageSelected moves the highlight. The
 * constructor does not register itself with the pager, so the indicator updates only once it is
 * added as the pager's page change listener.
 */
package com.jalvafen.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dots under a ViewPager, one per page, the current one highlighted. Built with the page count,
 * it fills the given container with the dots and follows the pager's page changes.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private final LinearLayout dotContainer;
    private final int count;

    public ViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout dotContainer, int count) {
        this.dotContainer = dotContainer;
        this.count = count;
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dotContainer.addView(dot, params);
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // Every dot gets a fresh oval drawable, opaque for the selected page. The loop also stops
        // at the container's child count, so it never asks for a child past the end.
        for (int i = 0; i < count && i < dotContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dotContainer.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
