/*
 * Keeps the full user list from updateData and a filtered copy that becomes the list adapter's
 * content. Each data update or search change reruns applyFilter, which refills the adapter and
 * toggles the no-friends view. A tap toggles a username in mSelected, which the list adapter
 * shares for its ticks. showSelected then rebuilds the badge strip from mSelected, in pick order.
 * A touched index letter scrolls the list to that letter's first shown row.
 */
package com.jalvafen.im.controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jalvafen.im.activity.SelectFriendActivity;
import com.jalvafen.im.adapter.CreateGroupAdapter;
import com.jalvafen.im.adapter.FriendListAdapter;
import com.jalvafen.im.bean.UserBean;
import com.jalvafen.im.view.SelectFriendView;
import com.jalvafen.im.view.SideBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Runs the friend picker of the group screen (group mGroupId): shows the users it is given,
 * filtered by the search text (name or pinyin key), jumps to a letter from the index strip, and
 * toggles a user on a tap. The picked users appear as badges in the strip above the list; the
 * "no friends" view shows while the list is empty.
 */
public class SelectFriendController implements AdapterView.OnItemClickListener,
        SideBar.OnTouchingLetterChangedListener, TextWatcher {

    private final SelectFriendView mView;
    private final SelectFriendActivity mContext;
    private final HorizontalScrollView mScrollViewSelected;
    private final CreateGroupAdapter mGroupAdapter;
    private final GridView mImageSelectedGridView;
    private final View mLytNoFriend;
    private final FriendListAdapter mListAdapter;
    /**
     * Everything passed to updateData; mShownUsers below holds the subset that matches mFilter.
     */
    private final List<UserBean> mAllUsers = new ArrayList<>();
    private final List<UserBean> mShownUsers = new ArrayList<>();
    /** Usernames in the order they were picked. */
    private final Set<String> mSelected = new LinkedHashSet<>();
    /**
     * An empty filter shows every user.
     */
    private String mFilter = "";

    public SelectFriendController(SelectFriendView view, SelectFriendActivity context, long groupId,
                                  HorizontalScrollView scrollViewSelected, CreateGroupAdapter groupAdapter,
                                  GridView imageSelectedGridView, View lytNoFriend) {
        mView = view;
        mContext = context;
        mScrollViewSelected = scrollViewSelected;
        mGroupAdapter = groupAdapter;
        mImageSelectedGridView = imageSelectedGridView;
        mLytNoFriend = lytNoFriend;
        // The adapter gets mSelected itself, so its ticks follow every toggle without copying.
        mListAdapter = new FriendListAdapter(context, mSelected);
        mView.setAdapter(mListAdapter);
        // Nothing is loaded yet, so the no-friends view shows at once.
        showEmpty();
    }

    /**
     * The users to pick from, already sorted; replaces the previous ones.
     */
    public void updateData(List<UserBean> users) {
        // Replacing the users leaves mSelected untouched; earlier picks stay by username.
        mAllUsers.clear();
        mAllUsers.addAll(users);
        applyFilter();
    }

    private void applyFilter() {
        mShownUsers.clear();
        // The key and names are both upper-cased with Locale.US, so "amy" matches "Amy". Pinyin is
        // compared as stored, in the upper case CommonUtils.getPinYin produces.
        String key = mFilter.toUpperCase(Locale.US);
        for (UserBean user : mAllUsers) {
            String name = user.getDisplayName() == null ? "" : user.getDisplayName();
            String pinyin = user.getPinyin() == null ? "" : user.getPinyin();
            // Names match anywhere, pinyin only from its start, e.g. key "ZS" matches pinyin "ZS"
            // for "张三" though the name itself does not contain it.
            if (key.isEmpty() || name.toUpperCase(Locale.US).contains(key) || pinyin.startsWith(key)) {
                mShownUsers.add(user);
            }
        }
        // The adapter copies the list, so clearing mShownUsers on the next filter does not empty
        // it mid-draw.
        mListAdapter.setUsers(mShownUsers);
        showEmpty();
    }

    private void showEmpty() {
        // With no such view passed in, the empty state is simply not shown.
        if (mLytNoFriend != null) {
            mLytNoFriend.setVisibility(mShownUsers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position refers to the filtered list, because the adapter holds mShownUsers.
        UserBean user = mListAdapter.getItem(position);
        // remove returns false when the name was not picked, so the call toggles; picking a user
        // again after removal puts it last in the LinkedHashSet.
        if (!mSelected.remove(user.username)) {
            mSelected.add(user.username);
        }
        // This redraws the rows so the tick follows the toggle.
        mListAdapter.notifyDataSetChanged();
        showSelected();
    }

    /**
     * Lays the badges of the picked users out in one row and scrolls the strip to the newest.
     */
    private void showSelected() {
        // Usernames are resolved against the full list, so picked users hidden by the current
        // filter still get badges.
        List<UserBean> picked = new ArrayList<>();
        for (String username : mSelected) {
            for (UserBean user : mAllUsers) {
                if (username.equals(user.username)) {
                    picked.add(user);
                    break;
                }
            }
        }
        mGroupAdapter.setUsers(picked);
        float density = mContext.getResources().getDisplayMetrics().density;
        // Cells are 48dp, e.g. at density 3 with 4 picks each cell is 144px and the grid 576px
        // wide.
        int cell = (int) (48 * density);
        // The grid keeps at least one column even when nothing is picked; its width is then 0.
        mImageSelectedGridView.setNumColumns(Math.max(picked.size(), 1));
        mImageSelectedGridView.setColumnWidth(cell);
        // The width is set to the exact sum of the cells so the grid can grow wider than the
        // screen inside the horizontal scroll view.
        ViewGroup.LayoutParams params = mImageSelectedGridView.getLayoutParams();
        if (params != null) {
            params.width = cell * picked.size();
            mImageSelectedGridView.setLayoutParams(params);
        } else {
            mImageSelectedGridView.setLayoutParams(new LinearLayout.LayoutParams(cell * picked.size(), cell));
        }
        // Posting waits until the new width is laid out; scrolling right away would stop at the
        // old right edge.
        mScrollViewSelected.post(new Runnable() {
            @Override
            public void run() {
                mScrollViewSelected.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // -1 means no shown user has that letter, and the list then stays where it is.
        int position = mListAdapter.getPositionForLetter(letter);
        if (position >= 0) {
            mView.setSelection(position);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so a field holding only spaces shows everyone.
        mFilter = s.toString().trim();
        applyFilter();
    }
}
