package com.jalvafen.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The strip of thumbnails under the video being cut, spanning the whole video across its width,
 * with a white line at the current play position. VideoProgressController moves the line and turns
 * touches into seeks; the range slider lies on top of it.
 */
public class VideoProgressView extends FrameLayout {
    private final LinearLayout thumbnails;
    private final View cursor;

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbnails = new LinearLayout(context);
        thumbnails.setOrientation(LinearLayout.HORIZONTAL);
        addView(thumbnails, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cursor = new View(context);
        cursor.setBackgroundColor(Color.WHITE);
        int width = (int) (2 * context.getResources().getDisplayMetrics().density);
        addView(cursor, new LayoutParams(Math.max(width, 1), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds one thumbnail per bitmap, all of equal width.
     */
    public void addBitmapList(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
            thumbnails.addView(imageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * Puts the position line at x pixels from the left edge.
     */
    void setCursorX(float x) {
        cursor.setTranslationX(x);
    }

    /**
     * Lays a view (the range slider) over the whole strip, above the line.
     */
    void addOverlay(View view) {
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
