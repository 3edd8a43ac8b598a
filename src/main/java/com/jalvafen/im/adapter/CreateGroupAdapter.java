/*
 * Keeps its own copy of the picked users, which the controller replaces wholesale through
 * setUsers. Each badge is a TextView built in code on a blue oval. A recycled badge only gets new
 * text.
 */
package com.jalvafen.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvafen.im.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked users in the strip above the friend list: one round badge each, with the first
 * character of the user's name.
 */
public class CreateGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<UserBean> users = new ArrayList<>();

    public CreateGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is copied, not kept, so later changes to the caller's list do not show until the
     * next setUsers.
     */
    public void setUsers(List<UserBean> list) {
        users.clear();
        users.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public UserBean getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setUsers calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views handed back here are the badges built below, which is why the cast to
        // TextView holds.
        TextView badge = (TextView) convertView;
        if (badge == null) {
            // The badge is 40dp square in pixels, e.g. density 2 gives 80 x 80 px.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            badge = new TextView(context);
            badge.setLayoutParams(new AbsListView.LayoutParams(size, size));
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#2E7CF6"));
            badge.setBackground(circle);
        }
        String name = users.get(position).getDisplayName();
        // A null or empty display name shows "?"; otherwise the first char shows, e.g. "Amy" gives
        // "A".
        badge.setText(name == null || name.isEmpty() ? "?" : name.substring(0, 1));
        return badge;
    }
}
