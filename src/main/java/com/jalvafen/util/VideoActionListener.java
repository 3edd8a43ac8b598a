/*
 * Declares three void callbacks; two receive a VideoAdapter.BaseViewHolder.
 */
package com.jalvafen.util;

import com.jalvafen.adapter.VideoAdapter;

public interface VideoActionListener {
    void onVideoDeleteAll();
    void onPageSelected(VideoAdapter.BaseViewHolder viewHolder);
    void onPageOutWindow(VideoAdapter.BaseViewHolder viewHolder);
}
