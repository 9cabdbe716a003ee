/*
 * Signs the given name into JMessage using the password hash that a successful login saved in
 * preferences.
 */
package com.cydanor.gochemi.utils;

import cn.jpush.im.android.api.JMessageClient;

import com.cydanor.gochemi.app.App;

public class JMessageUtils {
    //登录极光IM, 密码是记住的登录密码的两次 MD5
    public static void Login(String loginName) {
        JMessageClient.login(loginName, PreferenceUtils.getPrefString(App.instance, "loginPwdMd5", ""));
    }
}
