/*
 * Sets a view's margins only when its layout params support margins, and otherwise does nothing;
 * it then requests layout so they take effect.
 */
package com.cydanor.gochemi.utils;

import android.view.View;
import android.view.ViewGroup;

public class MarginUtils {
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
