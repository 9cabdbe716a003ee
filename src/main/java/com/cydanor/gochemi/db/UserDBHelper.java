/*
 * Stores logged-in users as Gson JSON keyed by loginName and reads back the last one saved. Each
 * call opens the database and closes the helper afterwards.
 */
package com.cydanor.gochemi.db;

import android.database.Cursor;

import com.cydanor.gochemi.bean.LoginBean;
import com.google.gson.Gson;

public class UserDBHelper {
    private final UserDB db;

    public UserDBHelper(UserDB db) {
        this.db = db;
    }

    /**
     * user.resultData must be set, because its loginName is the key; saving the same name again
     * replaces that row.
     */
    public void saveOrUpdate(LoginBean user) {
        //REPLACE 重新插入, 最后保存的用户 rowid 最大
        db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO user (loginName, data) VALUES (?, ?)",
                new Object[]{user.resultData.loginName, new Gson().toJson(user)});
        db.close();
    }

    public LoginBean getUser() {
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT data FROM user ORDER BY rowid DESC LIMIT 1", null)) {
            // Returns null when no user has been saved.
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), LoginBean.class) : null;
        } finally {
            db.close();
        }
    }
}
