/*
 * Robolectric tests of the home screen MainActivity after login. They cover banners, recommended
 * items, shop info, the activity and news lists with paging and refresh, and the tabs and
 * collapsing header. They also cover the entries, chat notifications, back-to-exit, permission
 * requests and the lifecycle. The helpers read the view tree: pager finds a ViewPager by id, rows
 * counts the children of page 0 (activities) or page 1 (news) of vp_pager, and banners takes the
 * ViewPager inside AutoRollLayout. Tests that need other data edit seed before loginToHome, and
 * most counts asserted here follow from seed.json.
 */
package com.cydanor.gochemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import com.cydanor.gochemi.ui.Base;
import com.cydanor.gochemi.ui.activity.MainActivity;
import com.cydanor.gochemi.ui.activity.SwitchShopActivity;
import com.cydanor.gochemi.ui.activity.UserActivity;
import com.cydanor.gochemi.view.viewpager.AutoRollLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    private static ViewPager pager(MainActivity main, int id) {
        return (ViewPager) main.findViewById(id);
    }

    private static int rows(MainActivity main, int page) {
        // Each list row is taken to be a direct child of the page view at that index.
        return ((ViewGroup) pager(main, R.id.vp_pager).getChildAt(page)).getChildCount();
    }

    private static ViewPager banners(MainActivity main) {
        // The banner pager is taken to be the AutoRollLayout's first child.
        return (ViewPager) ((AutoRollLayout) main.findViewById(R.id.arl_viewpager)).getChildAt(0);
    }

    @Test
    public void homeShowsBannersItemsShopAndLists() {
        MainActivity main = loginToHome();
        waitFor(() -> rows(main, 0) > 0 && rows(main, 1) > 0);
        assertEquals(2, banners(main).getAdapter().getCount());//type 2, recommended
        // With three items per page, six recommended items give 6 / 3 = 2 pages.
        assertEquals(2, pager(main, R.id.vp_shop).getAdapter().getCount());//six of seven items
        assertEquals("机油保养", text(main, R.id.tv_sp_name1));
        assertEquals("199.00", text(main, R.id.tv_sp_now_pirce1));
        assertEquals("元", text(main, R.id.tv_sp_pirce1));
        assertEquals("300", text(main, R.id.tv_sp_now_pirce2));
        assertEquals("积分", text(main, R.id.tv_sp_pirce2));
        assertEquals("杭州市西湖区文三路 100 号", text(main, R.id.tv_shop_address));
        // The first page of activities holds 10 rows, and the news list has only 4.
        assertEquals(10, rows(main, 0));
        assertEquals(4, rows(main, 1));

        // Page 2 adds 3 activities, giving 13 rows.
        click(main, R.id.fl_loadmore);//the next page of activities
        waitFor(() -> rows(main, 0) == 13);
        ((SwipeRefreshLayout) main.findViewById(R.id.shs_refresh)).setRefreshing(true);
        // A refresh reloads page 1 only, so the list drops back to 10 rows and the spinner must be
        // turned off.
        main.onRefresh();
        waitFor(() -> rows(main, 0) == 10);
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.shs_refresh)).isRefreshing());

        // Both requests are in flight at once. Whatever order their replies take, the list must
        // end with the 13 activities in order, without duplicates or gaps.
        main.onRefresh();//load more before the refresh's page comes
        click(main, R.id.fl_loadmore);
        drainRequests();
        ViewGroup activities = (ViewGroup) pager(main, R.id.vp_pager).getChildAt(0);
        assertEquals(13, activities.getChildCount());
        for (int i = 0; i < 13; i++) {
            assertEquals("活动 " + (i + 1), ((TextView) activities.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void threeItemsOrFewerMakeOnePage() {
        // Every item is cleared, and then exactly three are marked as recommended, which must fit
        // on one page.
        seed.getAsJsonArray("mallItems").forEach(item -> item.getAsJsonObject().addProperty("recommend", "0"));
        for (int i = 0; i < 3; i++) {
            seed.getAsJsonArray("mallItems").get(i).getAsJsonObject().addProperty("recommend", "1");
        }
        MainActivity main = loginToHome();
        waitFor(() -> pager(main, R.id.vp_shop).getAdapter() != null);
        assertEquals(1, pager(main, R.id.vp_shop).getAdapter().getCount());
    }

    @Test
    public void loadMorePastTheEndAsksForTheSamePageAgain() {
        MainActivity main = loginToHome();
        click(main, R.id.tv_zx);
        waitFor(() -> rows(main, 1) == 4);
        // With 4 news items, page 1 is the last page, so both taps ask past the end and add
        // nothing.
        click(main, R.id.fl_loadmore);//news have one page only
        click(main, R.id.fl_loadmore);
        drainRequests();
        for (int i = 0; i < 7; i++) {
            // Index 13 of finds must be an entry of the news type, or the server's type filter
            // drops the copies.
            seed.getAsJsonArray("finds").add(seed.getAsJsonArray("finds").get(13));
        }
        click(main, R.id.fl_loadmore);
        // 4 + 7 = 11 news items, so page 2 of size 10 holds one, which gives 5 rows. If each empty
        // tap had moved the page on, this tap would ask for a page after 2 and the count would
        // stay 4.
        waitFor(() -> rows(main, 1) == 5);//page 2 holds the eleventh
    }

    @Test
    public void tabsSwitchPagesAndColours() {
        MainActivity main = loginToHome();
        int selected = main.getResources().getColor(R.color.title_state_clolor);
        int plain = main.getResources().getColor(R.color.font_black);
        click(main, R.id.tv_zx1);
        assertEquals(1, pager(main, R.id.vp_pager).getCurrentItem());
        // The selected tab takes title_state_clolor, and the other tab takes font_black.
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_zx)).getCurrentTextColor());
        assertEquals(plain, ((TextView) main.findViewById(R.id.tv_hd1)).getCurrentTextColor());
        click(main, R.id.tv_hd);
        assertEquals(0, pager(main, R.id.vp_pager).getCurrentItem());
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_hd)).getCurrentTextColor());

        // The pinned copy of the tabs stays hidden until the scroll view has moved 2000 px down.
        View pinned = main.findViewById(R.id.ll_find_top);
        assertEquals(View.GONE, pinned.getVisibility());
        ((NestedScrollView) main.findViewById(R.id.nsv_main)).scrollTo(0, 2000);
        assertEquals(View.VISIBLE, pinned.getVisibility());
    }

    @Test
    public void collapsedHeaderSwitchesBarAndBottomButton() {
        MainActivity main = loginToHome();
        // While the header is expanded, the bottom button opens the centre.
        click(main, R.id.ib_bottom);
        assertEquals("HomeActivity", started(main));

        ((AppBarLayout) main.findViewById(R.id.abl_bar)).setExpanded(false, false);
        waitFor(() -> main.findViewById(R.id.tl_collapse).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.tl_expand).getVisibility());
        // Pull-to-refresh is turned off while the header is collapsed.
        assertFalse(main.findViewById(R.id.shs_refresh).isEnabled());
        click(main, R.id.ib_bottom);//now: back to the top
        assertNull(started(main));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = loginToHome();
        // These are parallel arrays. The small icons repeat the targets of the large rows.
        int[] ids = {R.id.rv_phont, R.id.tv_sign, R.id.ll_shop_more, R.id.rl_shop, R.id.rl_yy, R.id.rl_dljy, R.id.rl_czzx,
                R.id.rl_qcwd, R.id.iv_yy_small, R.id.iv_dljy_small, R.id.iv_qb_small, R.id.iv_shop_small};
        String[] screens = {"HomeActivity", "SignActivity", "ShopCenterActivity", "ShopCenterActivity", "AddBespeakActivity",
                "AddOnlineActivity", "AccountDetalActivity", "TechnicalAnswerActivity", "AddBespeakActivity",
                "AddOnlineActivity", "AccountDetalActivity", "ShopCenterActivity"};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i], started(main));
        }
        // The second recommended item opens its detail screen, which receives id "2" through
        // Base.arguments.
        click(main, R.id.ll_sp2);
        assertEquals("ShopDetalActivity", started(main));
        assertEquals("2", Base.arguments.get("id"));
    }

    @Test
    public void callTheShop() {
        assertCallsTheShop(loginToHome(), R.id.iv_shop_phone);
    }

    @Test
    public void noShopPhoneSaysSo() {
        // An empty phone number must give a toast and no call dialog.
        seed.getAsJsonObject("shops").getAsJsonObject("1").addProperty("phone", "");
        MainActivity main = loginToHome();
        click(main, R.id.iv_shop_phone);
        assertEquals("电话获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappedChatNotificationOpensTheChat() throws Exception {
        MainActivity main = loginToHome();
        // The JMessageClient used here calls onEvent(NotificationClickEvent) by reflection on each
        // registered receiver. The chat must open with the sender's name.
        JMessageClient.notificationClicked(new Message("sa_wang", "你好"));
        assertEquals("ChatActivity", started(main));
        assertEquals("sa_wang", Base.arguments.get("loginName"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = loginToHome();
        main.onBackPressed();
        // The first press only warns.
        assertEquals("在按一次退出", ShadowToast.getTextOfLatestToast());
        // This is a real sleep of 2.1 s, longer than the two-second window, so the next press
        // starts over as a first press.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The third press falls within two seconds of the second, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void permissionsAreAskedInTurn() {
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA};
        // Each pass builds a new home screen after granting the earlier permissions, so the last
        // request must be the next permission in order: storage, then coarse location, then
        // camera.
        for (String permission : asked) {
            MainActivity main = loginToHome();
            assertEquals(permission, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
    }

    @Test
    public void lifecycleStopsAndRestartsTheBannerAndRefreshes() throws Exception {
        UserActivity launcher = login(NAME, PASSWORD);
        waitFor(launcher::isFinishing);
        ActivityController<MainActivity> controller = openHome(launcher);
        MainActivity main = controller.get();
        waitFor(() -> banners(main).getAdapter() != null && rows(main, 0) > 0);
        // Three seconds of main-looper time move the banner from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banners(main).getCurrentItem());
        controller.pause();
        // While paused, nine seconds pass without rolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, banners(main).getCurrentItem());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After resuming, the next roll wraps around, because with 2 banners the item after 1 is
        // 0.
        assertEquals(0, banners(main).getCurrentItem());

        click(main, R.id.fl_loadmore);
        waitFor(() -> rows(main, 0) == 13);
        // The flag makes the restart reload the list, and the restart must reset the flag.
        SwitchShopActivity.home = true;
        controller.pause().stop().restart().start();
        assertFalse(SwitchShopActivity.home);
        // The reload drops the loaded page 2, so the list goes back from 13 rows to 10.
        waitFor(() -> rows(main, 0) == 10);

        controller.pause().stop().destroy();
        JMessageClient.notificationClicked(new Message("sa_wang", "你好"));
        // After destroy, a tapped notification must start nothing.
        assertNull(started(main));
    }
}
