package com.cydanor.gochemi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cydanor.gochemi.ui.activity.MainActivity;
import com.cydanor.gochemi.ui.activity.UserActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** Starts the shop API stand-in for each test and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String NAME = "13800138000";
    protected static final String PASSWORD = "123456";
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = new ShopServer(ShopServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the app's requests go to the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in on the launcher screen; returns the screen, after it has answered. */
    protected static UserActivity login(String name, String password) {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        ((EditText) user.findViewById(R.id.et_name)).setText(name);
        ((EditText) user.findViewById(R.id.et_pwd)).setText(password);
        user.findViewById(R.id.bu_login).performClick();
        return user;
    }

    /** Logs in with the seeded user and opens the home screen that the login starts. */
    protected static MainActivity loginToHome(String name, String password) {
        UserActivity user = login(name, password);
        waitFor(user::isFinishing);
        Intent next = shadowOf(user).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.findViewById(R.id.tv_shop_name) != null
                && ((android.widget.TextView) main.findViewById(R.id.tv_shop_name)).length() > 0);
        return main;
    }

    protected static Class<?> startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
