/*
 * Static helpers for a short translation animation and for one-button prompt dialogs. Both prompt
 * overloads build a new SingleDialog, keep it in one shared static field and pass it a freshly
 * begun transaction from the caller's FragmentManager.
 */
package com.jalvafen.util;

import android.animation.ObjectAnimator;
import android.support.v4.app.FragmentManager;
import android.widget.Button;

import com.jalvafen.common.BaseApp;
import com.jalvafen.widgets.SingleDialog;

/**
 * 弹框Helper类
 */
public class DialogFragmentHelper {

    /**
     * 在一个未显示的按钮上播放平移动画
     */
    public static void dismissWaitDialog() {
        // Built from the application-wide BaseApp.context and never added to a layout.
        Button button = new Button(BaseApp.context);
        float max = button.getTranslationX();
        // With three values the animation goes from the current offset to 300 and back to the
        // start within the 5000 ms set below.
        ObjectAnimator anim = ObjectAnimator.ofFloat(button, "translationX", max, 300f, max);
        anim.setDuration(5000);
        anim.start();
    }

    /**
     * Holds only the latest dialog; every showSingleDialog call overwrites it.
     */
    private static SingleDialog singleDialog;

    /**
     * 单按钮提示框
     */
    public static void showSingleDialog(final FragmentManager manager, final String hint) {

        singleDialog = new SingleDialog();
        // A new transaction is begun for every call and passed to showDialog with the hint.
        singleDialog.showDialog(manager.beginTransaction() ,hint);

    }

    public static void showSingleDialog(final FragmentManager manager, final String hint, final SingleDialog.OnSureClickListener listener) {

        singleDialog = new SingleDialog();
        // Same flow as the overload above, also passing the listener through to showDialog.
        singleDialog.showDialog(manager.beginTransaction() ,hint ,listener);

    }

}
