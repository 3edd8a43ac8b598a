package com.jalvafen.im.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The body of the friend picker: a search field above the user list, with the letter index strip
 * along the list's right edge. The screen's controller fills the list and reacts to taps, letters
 * and typing.
 */
public class SelectFriendView extends LinearLayout {
    private final EditText searchEt;
    private final ListView listView;
    private final SideBar sideBar;

    public SelectFriendView(Context context) {
        this(context, null);
    }

    public SelectFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchEt = new EditText(context);
        searchEt.setHint("搜索");
        searchEt.setSingleLine(true);
        addView(searchEt, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout frame = new FrameLayout(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        frame.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sideBar = new SideBar(context);
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        frame.addView(sideBar, barParams);
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Sizes the index strip for the screen (ratio of a 720-wide design, display density).
     */
    public void initModule(float ratio, float density) {
        sideBar.setTextSize(Math.max(11 * density, 22 * ratio));
        sideBar.getLayoutParams().width = (int) (24 * density);
        sideBar.requestLayout();
    }

    public void setListeners(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setSideBarTouchListener(SideBar.OnTouchingLetterChangedListener listener) {
        sideBar.setOnTouchingLetterChangedListener(listener);
    }

    public void setTextWatcher(TextWatcher watcher) {
        searchEt.addTextChangedListener(watcher);
    }

    /**
     * Hides the index strip (while the keyboard is open) or shows it again.
     */
    public void setGoneSideBar(boolean gone) {
        sideBar.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }
}
