/*
 * Login tests of UserActivity against the local shop server: a good login, a wrong password, a
 * restart with a remembered password and the upload of the push id. restart logs in and then
 * applies a change to the saved preferences. It restarts the server so that the old session is
 * lost, clears App.instance.user and runs App.onCreate again. Finally it builds UserActivity,
 * which must finish at once, and opens home. The shop name on the home screen can only load if the
 * app logged in again by itself.
 */
package com.cydanor.gochemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.cydanor.gochemi.app.App;
import com.cydanor.gochemi.db.UserDB;
import com.cydanor.gochemi.db.UserDBHelper;
import com.cydanor.gochemi.ui.activity.MainActivity;
import com.cydanor.gochemi.ui.activity.UserActivity;
import com.cydanor.gochemi.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    /**
     * The Robolectric application, shared by the preference checks and UserDB.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginSavesTheUserAndOpensHome() {
        UserActivity launcher = login(NAME, PASSWORD);
        waitFor(launcher::isFinishing);
        assertEquals("MainActivity", started(launcher));
        assertEquals(NAME, App.instance.user.resultData.loginName);
        assertEquals(NAME, new UserDBHelper(new UserDB(context)).getUser().resultData.loginName);
        // containsValue scans every saved preference, so the plain password must not be stored
        // under any key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getAll().containsValue(PASSWORD));
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        UserActivity launcher = login(NAME, "000000");
        // The toast appears only after the server's reply, so wait for it before reading its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login keeps the form open, and neither the app nor the database holds a user.
        assertFalse(launcher.isFinishing());
        assertNull(App.instance.user);
        assertNull(new UserDBHelper(new UserDB(context)).getUser());
    }

    /** Logs in, runs what a test changes in the saved state, then starts the app anew: it goes straight home. */
    private MainActivity restart(Runnable change) throws Exception {
        UserActivity first = login(NAME, PASSWORD);
        waitFor(first::isFinishing);
        change.run();
        // Sessions from before the restart are no longer accepted, so any per-user request needs a
        // new login.
        restartServer();//the old session is gone
        App.instance.user = null;
        // After this, the next launch can rely only on what was saved.
        App.instance.onCreate();

        UserActivity launcher = built(Robolectric.buildActivity(UserActivity.class)).setup().get();
        // With a saved user, the launcher finishes during setup without waiting for input.
        assertTrue(launcher.isFinishing());
        return openHome(launcher).get();//the shop needs a session: the remembered password made one
    }

    @Test
    public void restartGoesStraightHomeAndLogsInAgain() throws Exception {
        // A no-op change: the remembered credentials alone must get the shop info to load.
        assertEquals("西湖店", text(restart(() -> { }), R.id.tv_shop_name));
    }

    @Test
    public void plainPasswordThatAnOlderVersionSavedStillLogsInAndIsDropped() throws Exception {
        restart(() -> {
            // This leaves only a plain-text password under loginPwd, with no hashed value.
            PreferenceUtils.setPrefString(context, "loginPwdMd5", null);
            PreferenceUtils.setPrefString(context, "loginPwd", PASSWORD);
        });
        // restart already proved that the login succeeded; now the plain value must be gone from
        // the preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getAll().containsValue(PASSWORD));
    }

    @Test
    public void changedPushIdReachesTheServerAndTheSavedUser() {
        // The JPushInterface used here keeps one id per install, so the test and the app read the
        // same value.
        String registrationID = JPushInterface.getRegistrationID(context);
        loginToHome();
        // The wait is on the local database first, because the upload and the save happen after
        // login has finished.
        waitFor(() -> registrationID.equals(new UserDBHelper(new UserDB(context)).getUser().resultData.jpushId));
        assertEquals(registrationID, App.instance.user.resultData.jpushId);
        assertEquals(registrationID, user().getAsJsonObject("info").get("jpushId").getAsString());
    }
}
