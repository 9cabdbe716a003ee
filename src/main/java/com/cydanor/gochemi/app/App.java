/*
 * Keeps the running Application in the static instance, set first in onCreate, then loads the last
 * saved user from the database into user.
 */
package com.cydanor.gochemi.app;

import android.app.Application;

import com.cydanor.gochemi.bean.LoginBean;
import com.cydanor.gochemi.db.UserDB;
import com.cydanor.gochemi.db.UserDBHelper;

public class App extends Application {
    public static App instance;
    public LoginBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //上次登录的用户
        user = new UserDBHelper(new UserDB(this)).getUser();
    }
}
