// Stand-in for TagTextView (com.xiaozhiguang.views.TagTextView): a TextView that shows a tag (its
// own background drawable, text colour and size) in front of the content text.
package com.xiaozhiguang.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class TagTextView extends TextView {

    private int tagsBackgroundStyle;
    private int tagTextColor = Color.WHITE;
    private int tagTextSizeSp = 10;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Drawable resource drawn behind each tag. */
    public void setTagsBackgroundStyle(int resId) {
        tagsBackgroundStyle = resId;
    }

    /** Tag text colour as a colour string such as "#ffffff". */
    public void setTagTextColor(String color) {
        tagTextColor = Color.parseColor(color);
    }

    /** Tag text size in sp. */
    public void setTagTextSize(int size) {
        tagTextSizeSp = size;
    }

    /** Shows tag, then content. */
    public void setSingleTagAndContent(String tag, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (tag != null && !tag.isEmpty()) {
            text.append(tag);
            Drawable background = tagsBackgroundStyle == 0
                    ? null : ContextCompat.getDrawable(getContext(), tagsBackgroundStyle);
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagTextSizeSp,
                    getResources().getDisplayMetrics());
            text.setSpan(new TagSpan(background, tagTextColor, textSize), 0, tag.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(" ");
        }
        if (content != null) {
            text.append(content);
        }
        setText(text);
    }

    /** Draws its text in the tag's size and colour over the tag background. */
    private static final class TagSpan extends ReplacementSpan {

        private final Drawable background;
        private final int textColor;
        private final float textSize;

        TagSpan(Drawable background, int textColor, float textSize) {
            this.background = background;
            this.textColor = textColor;
            this.textSize = textSize;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tagPaint = tagPaint(paint);
            return Math.round(tagPaint.measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, Paint paint) {
            Paint tagPaint = tagPaint(paint);
            float width = tagPaint.measureText(text, start, end);
            Paint.FontMetrics metrics = tagPaint.getFontMetrics();
            float lineCenter = (top + bottom) / 2f;
            float tagHeight = metrics.descent - metrics.ascent;
            if (background != null) {
                background.setBounds(Math.round(x), Math.round(lineCenter - tagHeight / 2f),
                        Math.round(x + width), Math.round(lineCenter + tagHeight / 2f));
                background.draw(canvas);
            }
            float baseline = lineCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, start, end, x, baseline, tagPaint);
        }

        private Paint tagPaint(Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(textSize);
            tagPaint.setColor(textColor);
            return tagPaint;
        }
    }
}
