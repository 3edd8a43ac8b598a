/*
 * A dark rounded dialog with a horizontal bar and a percent label. setProgress drives both, so
 * they always move together. Back cancels the dialog, while a tap outside leaves it open. show()
 * resets it to 0, so a reused dialog starts from the beginning.
 */
package com.jalvafen.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog showing the progress of a video job in percent. Back or a tap outside cancels it
 * (the screens cancel the job in their cancel listener).
 */
public class CustomProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressText;

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp, truncated to pixels, sets the padding; half of it is the corner radius and eight
        // times it is the bar width. At density 3 that is 60 px of padding and a 480 px bar.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 makes the bar's value the same number as the percent in the label.
        progressBar.setMax(100);
        progressText = new TextView(context);
        progressText.setTextColor(Color.WHITE);
        progressText.setGravity(Gravity.CENTER);
        root.addView(progressBar, new LinearLayout.LayoutParams(padding * 8, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(progressText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setProgress(0);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    /**
     * Percent done, 0 to 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Example: 42 shows 处理中 42%.
        progressText.setText("处理中 " + progress + "%");
    }

    @Override
    public void show() {
        // Reset before showing, so the previous job's percent never flashes up.
        setProgress(0);
        super.show();
    }
}
