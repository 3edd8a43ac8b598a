/*
 * Builds the dialog fully in code: a vertical LinearLayout on a rounded, mostly opaque black
 * background holds a ProgressBar above the message. The dialog has no title and a transparent
 * window, so only the rounded box shows. Showing and dismissing it are up to the caller.
 */
package com.jalvafen.im.utils;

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
 * Dialogs of the IM screens.
 */
public class DialogCreator {

    /**
     * A spinner with a line of text, shown while the screen waits for the IM service. It cannot be
     * cancelled by touching outside it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // The base is 16dp; the sides get double and the corners half, e.g. density 2 gives 32px
        // top, 64px sides and a 16px radius.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha CC is 204 of 255, about 80 percent opaque black.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);
        root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        root.addView(text);

        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, hence this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Only outside touches are blocked; the dialog stays cancelable, so back can still close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background keeps the default frame from showing around the
            // rounded corners.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
}
