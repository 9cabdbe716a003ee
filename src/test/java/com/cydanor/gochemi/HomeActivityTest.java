/*
 * Robolectric tests of HomeActivity, the personal centre, and of IntegralGetActivity, the points
 * screen. openCentre logs in to the home screen once per test and taps its avatar. It then builds
 * HomeActivity from the intent that the tap started and waits until the balance has loaded. Tests
 * change the user JSON that user() returns, or the default SharedPreferences, before they open the
 * centre. The assertions then expect the centre to show those changes.
 */
package com.cydanor.gochemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import com.cydanor.gochemi.app.App;
import com.cydanor.gochemi.db.UserDB;
import com.cydanor.gochemi.db.UserDBHelper;
import com.cydanor.gochemi.ui.activity.HomeActivity;
import com.cydanor.gochemi.ui.activity.IntegralGetActivity;
import com.cydanor.gochemi.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {
    /**
     * Kept so that later openCentre calls in one test reuse the same logged-in MainActivity. JUnit
     * 4 makes a new instance for each test method, so each test logs in at most once.
     */
    private MainActivity main;

    /** Opens the personal centre from the home screen's avatar, once its data has come. */
    private ActivityController<HomeActivity> openCentre() {
        // The first call in a test logs in. Later calls only tap the avatar again, so each call
        // gives a new centre that rereads the server and the preferences.
        if (main == null) {
            main = loginToHome();
        }
        click(main, R.id.rv_phont);
        // The avatar tap must request the open animation, which is read from the MainActivity's
        // shadow before the centre exists.
        assertEquals(R.anim.activity_open, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        // The centre is built from the intent that the tap started, so it gets what MainActivity
        // put in that intent.
        ActivityController<HomeActivity> centre = built(Robolectric.buildActivity(HomeActivity.class, next(main))).setup();
        // The balance reads "0.00" until the account reply arrives, so waiting on it marks the
        // screen's data as loaded. A user whose balance really is 0.00 would never meet this
        // condition.
        waitFor(() -> !text(centre.get(), R.id.tv_ye).equals("0.00"));
        return centre;
    }

    /**
     * GONE and INVISIBLE both map to "hidden". Each call opens a new centre, so preference changes
     * made between calls are read anew.
     */
    private String badge() {
        HomeActivity centre = openCentre().get();//its messages came before the balance
        View badge = centre.findViewById(R.id.tv_mes_tx);
        return badge.getVisibility() == View.VISIBLE ? text(centre, R.id.tv_mes_tx) : "hidden";
    }

    @Test
    public void centreShowsTheUserAndSavesItsFreshInfo() {
        // Set before opening, so the centre's fetch of user info brings 600. The later UserDB
        // check proves that the fresh info was also written to the local database.
        user().getAsJsonObject("info").addProperty("integral", "600");
        HomeActivity centre = openCentre().get();
        assertEquals(NAME, text(centre, R.id.tv_number));
        assertEquals("3", text(centre, R.id.tv_card_num));
        assertEquals("268.50", text(centre, R.id.tv_ye));
        // The points value is awaited on its own, because the wait in openCentre only covers the
        // balance.
        waitFor(() -> text(centre, R.id.tv_intal).equals("600"));
        assertEquals("600", new UserDBHelper(new UserDB(centre)).getUser().resultData.integral);

        // Closing must finish the centre with the end animation.
        click(centre, R.id.bu_close);
        assertTrue(centre.isFinishing());
        assertEquals(R.anim.activity_end, shadowOf(centre).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void badgeCountsUnreadMessagesWhileMessagesAreOn() {
        // With nothing marked as read, the badge is expected to show 5 unread messages.
        assertEquals("5", badge());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("read_message_total", 3).commit();
        assertEquals("2", badge());
        // 105 messages − 3 read = 102 unread. That is above 99, so the badge shows the capped
        // "99+".
        for (int i = 0; i < 100; i++) {
            user().getAsJsonArray("messages").add(new JsonObject());
        }
        assertEquals("99+", badge());
        // 105 − 105 = 0 unread, so the badge is hidden.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("read_message_total", 105).commit();
        assertEquals("hidden", badge());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("read_message_total", 0).putBoolean("isMessage", false).commit();
        assertEquals("hidden", badge());
    }

    @Test
    public void advisorNeedsOne() {
        // The seed user has no saId, so the advisor entry only shows a toast and starts no screen.
        HomeActivity centre = openCentre().get();
        click(centre, R.id.tv_my_gw);
        assertEquals("你还没有顾问", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(centre));

        // With saId "7" a new centre is opened. Waiting until App.instance.user holds "7" ensures
        // the refreshed user reached the app before the tap.
        user().getAsJsonObject("info").addProperty("saId", "7");
        HomeActivity again = openCentre().get();
        waitFor(() -> "7".equals(App.instance.user.resultData.saId));
        click(again, R.id.tv_my_gw);
        assertEquals("FwGwDetalActivity", started(again));
    }

    @Test
    public void callCustomerService() {
        // This uses the same shop-call check as the home screen's phone icon.
        assertCallsTheShop(openCentre().get(), R.id.tv_call_kf);
    }

    @Test
    public void entriesOpenTheirScreens() {
        HomeActivity centre = openCentre().get();
        // ids and screens are parallel arrays: clicking ids[i] must start screens[i]. Add or
        // remove an entry in both arrays at the same index. Some targets repeat, such as tv_intal
        // and tv_intal_temp.
        int[] ids = {R.id.ll_ye, R.id.tv_setting, R.id.tv_intal, R.id.ll_user_info, R.id.bu_pay, R.id.bu_add,
                R.id.tv_cq_temp, R.id.tv_card_num, R.id.tv_intal_temp, R.id.tv_sign, R.id.tv_car_info, R.id.tv_news_rw,
                R.id.tv_my_yy, R.id.tv_jy_jl, R.id.tv_message_center};
        String[] screens = {"AccountDetalActivity", "SettingActivity", "IntegralMxActivty", "GrzlActivity", "KjPayActivity",
                "AddAccountActivity", "V2CardDiscountActivity", "V2CardDiscountActivity", "IntegralMxActivty",
                "SignActivity", "SelectCarActivity", "XsRwActivity", "V1MyBespokeActivity", "JyjlListActivity",
                "MyMessageActivity"};
        for (int i = 0; i < ids.length; i++) {
            click(centre, ids[i]);
            assertEquals(screens[i], started(centre));
        }
    }

    @Test
    public void userlessRestartClosesTheCentre() {
        ActivityController<HomeActivity> centre = openCentre();
        // Pending replies are let through first, so none of them can set a user again after the
        // line below clears it.
        drainRequests();
        App.instance.user = null;//logged out elsewhere
        // The restart path, not a fresh create, must notice that there is no user and finish the
        // centre.
        centre.pause().stop().restart().start();
        assertTrue(centre.get().isFinishing());
    }

    @Test
    public void earnPointsScreen() {
        // Built directly from a bare intent, with no login or openCentre.
        IntegralGetActivity points = built(Robolectric.buildActivity(IntegralGetActivity.class)).setup().get();
        assertEquals("积分赚取", text(points, R.id.tv_title));
        // These are parallel arrays in the same way as in entriesOpenTheirScreens.
        int[] ids = {R.id.ll_xs, R.id.ll_sign, R.id.ll_yy, R.id.ll_wd, R.id.ll_shop};
        String[] screens = {"XsRwActivity", "SignActivity", "AddBespeakActivity", "TechnicalAnswerActivity", "ShopCenterActivity"};
        for (int i = 0; i < ids.length; i++) {
            click(points, ids[i]);
            assertEquals(screens[i], started(points));
        }
        click(points, R.id.ib_close);
        assertTrue(points.isFinishing());
    }
}
