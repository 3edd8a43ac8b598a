/*
 * Keeps a copy of the users to show, set by the controller after filtering. It reads the shared
 * selection set on every bind, so after a pick only notifyDataSetChanged is needed. Each row is a
 * vertical LinearLayout built in code, with the header TextView as child 0 and the name as child
 * 1. Recycled rows are unpacked by those indices. getPositionForLetter lets the index strip jump
 * to the first row of a letter.
 */
package com.jalvafen.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvafen.im.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The rows of the friend picker: a letter header above the first user of each letter, then the
 * user's name with a tick when the user is picked.
 */
public class FriendListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the owner's set, not a copy; picks made by the owner show on the next redraw.
     */
    private final Set<String> selected;
    private final List<UserBean> users = new ArrayList<>();

    /**
     * selected holds the usernames that are picked; the adapter reads it on every bind.
     */
    public FriendListAdapter(Context context, Set<String> selected) {
        this.context = context;
        this.selected = selected;
    }

    public void setUsers(List<UserBean> list) {
        users.clear();
        users.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The position of the first user under letter, or -1.
     */
    public int getPositionForLetter(String letter) {
        // The scan runs from the top, so on a list grouped by letter the first match is the start
        // of that letter's group; an empty list always gives -1.
        for (int i = 0; i < users.size(); i++) {
            if (letter.equals(users.get(i).getLetter())) {
                return i;
            }
        }
        return -1;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView header;
        TextView name;
        if (convertView == null) {
            // The base is 12dp; headers use a third of it vertically, e.g. density 3 gives 36px
            // sides and 12px top and bottom.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            header = new TextView(context);
            header.setBackgroundColor(Color.parseColor("#F5F5F5"));
            header.setTextColor(Color.parseColor("#999999"));
            header.setPadding(padding, padding / 3, padding, padding / 3);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(padding, padding, padding, padding);
            row.addView(header);
            row.addView(name);
        } else {
            row = (LinearLayout) convertView;
            // These child indices rely on the order in which header and name were added when the
            // row was built.
            header = (TextView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        }
        UserBean user = users.get(position);
        // A header shows only when the letter differs from the row above, e.g. letters A, A, B
        // show headers on rows 0 and 2; this needs the list grouped by letter.
        boolean firstOfLetter = position == 0 || !user.getLetter().equals(users.get(position - 1).getLetter());
        header.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled row carries the right
        // letter once it turns visible.
        header.setText(user.getLetter());
        // Picks are looked up by username, so a user keeps the tick when filtering moves or hides
        // rows.
        boolean picked = selected.contains(user.username);
        name.setText((picked ? "✔ " : "") + user.getDisplayName());
        return row;
    }
}
