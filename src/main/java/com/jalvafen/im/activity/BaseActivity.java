package com.jalvafen.im.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

/**
 * Base of the IM screens: measures the screen once so the screens can size their views.
 * mRatio scales a 720 x 1280 design to this screen (the smaller of the two axis ratios),
 * mDensity is the display density.
 */
public class BaseActivity extends AppCompatActivity {
    protected float mDensity;
    protected int mWidth;
    protected int mHeight;
    protected float mRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDensity = dm.density;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);
    }
}
