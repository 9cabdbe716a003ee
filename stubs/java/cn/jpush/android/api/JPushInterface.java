package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// Stand-in for the push SDK, which no registry serves: the members the app calls. The registration id is made
// once for this install and kept; init, stopPush and resumePush turn the push switch (no messages are pushed).
public class JPushInterface {
    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static String getRegistrationID(Context context) {
        String id = store(context).getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            store(context).edit().putString("registrationId", id).commit();
        }
        return id;
    }

    public static void init(Context context) {
        resumePush(context);
    }

    public static void stopPush(Context context) {
        store(context).edit().putBoolean("stopped", true).commit();
    }

    public static void resumePush(Context context) {
        store(context).edit().putBoolean("stopped", false).commit();
    }
}
