/*
 * Base for screens. onCreate sets the layout from getResID, binds ButterKnife views once they
 * exist, records the screen size in pixels, then calls initView, initData and initListenner in
 * that order.
 */
package com.cydanor.gochemi.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import java.util.HashMap;

public abstract class BaseActivity extends Activity {
    /**
     * Every activity's arguments field refers to the same static map from Base, so values put here
     * are seen by the next screen.
     */
    public HashMap<String, String> arguments = Base.arguments;
    //屏幕宽高(像素)
    public int[] screenSize = new int[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResID());
        ButterKnife.bind(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenSize[0] = metrics.widthPixels;
        screenSize[1] = metrics.heightPixels;
        initView();
        initData();
        initListenner();
    }

    public abstract int getResID();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListenner();

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns zero when the system defines no such dimension.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
