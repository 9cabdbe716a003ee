/*
 * Shows a call-confirmation AlertDialog with the phone number as its message.
 */
package com.cydanor.gochemi.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class DialogUtils {
    //拨打电话对话框: 两个按钮的点击交给调用者
    public static AlertDialog showCallDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener call, String phone) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", null)
                .show();
        // Listeners are attached after show, because getButton has no buttons before then.
        // Replacing them this way also stops the dialog from closing itself, so each listener must
        // dismiss it if that is wanted.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(cancel);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(call);
        return dialog;
    }
}
