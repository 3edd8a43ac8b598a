// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout that
// shows one view per item of its TagAdapter and reports taps on a tag to its OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        /** Returns whether the click was consumed. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (mTagAdapter != null) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = makeView(mTagAdapter, i);
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            addView(tagView, lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            final int position = i;
            // This listener goes on the adapter's own view, and a tap changes no selection state.
            // The library wraps each tag in a checkable TagView, toggles its selection on a tap
            // and passes that TagView to onTagClick.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private <T> View makeView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
