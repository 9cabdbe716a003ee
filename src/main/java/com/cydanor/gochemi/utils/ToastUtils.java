/*
 * Shows a short toast through the application context held in App.instance.
 */
package com.cydanor.gochemi.utils;

import android.widget.Toast;

import com.cydanor.gochemi.app.App;

public class ToastUtils {
    public static void showToast(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
