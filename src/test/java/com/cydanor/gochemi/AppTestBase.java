package com.cydanor.gochemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanor.gochemi.app.HttpManager;
import com.cydanor.gochemi.bean.BaseBean;
import com.cydanor.gochemi.ui.activity.MainActivity;
import com.cydanor.gochemi.ui.activity.UserActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Starts the shop API stand-in for each test and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String NAME = "13800138000";
    protected static final String PASSWORD = "123456";
    /** The server's data: a test may change it before the app asks. */
    protected JsonObject seed;
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        seed = ShopServer.readSeed();
        server = new ShopServer(seed);
    }

    /** Activities still open at the end of a test are closed, so that none of them hears the next one. */
    private final List<ActivityController<?>> activities = new ArrayList<>();

    protected <T extends ActivityController<?>> T built(T controller) {
        activities.add(controller);
        return controller;
    }

    /** The app's last answers come while the server is up: no request or reply of this test is left for the next one. */
    @After
    public void finish() {
        try {
            drainRequests();
            activities.forEach(ActivityController::close);
        } finally {
            stopServer();
        }
    }

    protected void stopServer() {
        server.stop();
    }

    protected void restartServer() throws Exception {
        stopServer();
        startServer();
    }

    protected JsonObject user() {
        return seed.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds, while the app's requests go to the server. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request posted so far has been answered: the app posts them one at a time, in order. */
    protected static void drainRequests() {
        boolean[] answered = {false};
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carshop.example:9090//banner/bannerList");
        HttpManager.post(map, BaseBean.class, in -> answered[0] = true);
        waitFor(() -> answered[0]);
    }

    /** Logs in on the launcher screen. */
    protected UserActivity login(String name, String password) {
        UserActivity user = built(Robolectric.buildActivity(UserActivity.class)).setup().get();
        ((EditText) user.findViewById(R.id.et_name)).setText(name);
        ((EditText) user.findViewById(R.id.et_pwd)).setText(password);
        user.findViewById(R.id.bu_login).performClick();
        return user;
    }

    /** Opens the home screen that the launcher starts, once its data has come. */
    protected ActivityController<MainActivity> openHome(Activity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        ActivityController<MainActivity> home = built(Robolectric.buildActivity(MainActivity.class, next)).setup();
        waitFor(() -> text(home.get(), R.id.tv_shop_name).length() > 0);
        return home;
    }

    protected MainActivity loginToHome() {
        UserActivity user = login(NAME, PASSWORD);
        waitFor(user::isFinishing);
        return openHome(user).get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a call entry and the call dialog's call button: the shop's phone is dialled and the dialog goes. */
    protected static void assertCallsTheShop(Activity activity, int id) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent call = next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057188880000", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** What the activity started last, if anything; permission requests aside. */
    protected static Intent next(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                last = next;
            }
        }
        return last;
    }

    protected static String started(Activity activity) {
        Intent next = next(activity);
        return next == null ? null : next.getComponent().getShortClassName().replace(".ui.activity.", "");
    }
}
