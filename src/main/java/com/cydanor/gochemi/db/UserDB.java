/*
 * Opens user.db at version 1. On first creation it makes one table that stores JSON data text with
 * loginName as the primary key.
 */
package com.cydanor.gochemi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDB extends SQLiteOpenHelper {
    public UserDB(Context context) {
        super(context, "user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //data: 登录返回的用户信息(json)
        db.execSQL("CREATE TABLE user (loginName TEXT PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
