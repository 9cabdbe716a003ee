/*
 * Runs the home screen. It binds a scrolling app bar, a banner, a grid of recommended items, shop
 * details and a two-page list pager, and routes every server reply through one callback. initView
 * sizes the top spacer and sets up pull-to-refresh. initData requests permissions, installs the
 * FindView pager and sends the recommended-item, banner, login and shop-info requests. RequestData
 * dispatches each reply by its bean class to fill the banner, the six item cells or the shop
 * fields, or to store the user record. App-bar offset changes recolor the masks, swap the expanded
 * and collapsed title views, flip the bottom button's role and toggle refresh. The two tab strips,
 * tvHd/tvZx and tvHd1/tvZx1, are kept showing the same selection.
 */
package com.cydanor.gochemi.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

import com.cydanor.gochemi.R;
import com.cydanor.gochemi.app.App;
import com.cydanor.gochemi.app.HttpManager;
import com.cydanor.gochemi.bean.BannerListBean;
import com.cydanor.gochemi.bean.BaseBean;
import com.cydanor.gochemi.bean.GetMyShopInfoBean;
import com.cydanor.gochemi.bean.LoginBean;
import com.cydanor.gochemi.bean.RecommendListBean;
import com.cydanor.gochemi.bean.UpUserInfoBean;
import com.cydanor.gochemi.db.UserDB;
import com.cydanor.gochemi.db.UserDBHelper;
import com.cydanor.gochemi.ui.Base;
import com.cydanor.gochemi.ui.BaseActivity;
import com.cydanor.gochemi.ui.view.FindView;
import com.cydanor.gochemi.utils.DialogUtils;
import com.cydanor.gochemi.utils.GetLocationCarTimeUtils;
import com.cydanor.gochemi.utils.JMessageUtils;
import com.cydanor.gochemi.utils.MarginUtils;
import com.cydanor.gochemi.utils.Md5;
import com.cydanor.gochemi.utils.PreferenceUtils;
import com.cydanor.gochemi.utils.ToastUtils;
import com.cydanor.gochemi.view.MyViewPager;
import com.cydanor.gochemi.view.RoundImageView;
import com.cydanor.gochemi.view.viewpager.AutoRollLayout;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, HttpManager.Requester, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.v_pay_mask)
    View vPayMask;
    @Bind(R.id.v_expand_mask)
    View vExpandMask;
    @Bind(R.id.v_collapse_mask)
    View vCollapseMask;
    @Bind(R.id.abl_bar)
    AppBarLayout ablBar;
    @Bind(R.id.nsv_main)
    NestedScrollView nsvMain;
    @Bind(R.id.tl_expand)
    View tl_expand;
    @Bind(R.id.tl_collapse)
    View tl_collapse;
    @Bind(R.id.shs_refresh)
    SwipeRefreshLayout shs_refresh;
    @Bind(R.id.rl_yy)
    RelativeLayout rlYy;
    @Bind(R.id.rl_dljy)
    RelativeLayout rlDljy;
    @Bind(R.id.rl_czzx)
    RelativeLayout rlCzzx;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.rl_qcwd)
    RelativeLayout rlQcwd;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.iv_yy_small)
    ImageView ivYySmall;
    @Bind(R.id.iv_dljy_small)
    ImageView ivDljySmall;
    @Bind(R.id.iv_qb_small)
    ImageView ivQbSmall;
    @Bind(R.id.iv_shop_small)
    ImageView ivShopSmall;
    @Bind(R.id.rv_phont)
    RoundImageView rvPhont;
    /**
     * Base tint read from resources in initView. onOffsetChanged keeps its RGB and replaces only
     * the alpha to build the mask colors.
     */
    private int mMaskColor;
    @Bind(R.id.arl_viewpager)
    AutoRollLayout arlViewpager;
    @Bind(R.id.vp_shop)
    MyViewPager vpShop;
    /**
     * Six recommended-item cells: indexes 0-2 come from inflate1 and 3-5 from inflate2. Index i is
     * filled from element i of the recommend list.
     */
    List<View> views = new ArrayList<>();
    @Bind(R.id.ib_bottom)
    ImageButton ib_bottom;
    @Bind(R.id.tv_hd)
    TextView tvHd;
    @Bind(R.id.tv_zx)
    TextView tvZx;
    @Bind(R.id.v_line_left)
    View vLineLeft;
    @Bind(R.id.v_line_center)
    View vLineCenter;
    /**
     * Role of the bottom button: 1 opens HomeActivity and 2 scrolls the content back to the top.
     * onOffsetChanged sets it and onClick reads it.
     */
    int ib_bottom_type = 1;
    @Bind(R.id.tv_hd1)
    TextView tvHd1;
    @Bind(R.id.tv_zx1)
    TextView tvZx1;
    @Bind(R.id.v_line_left1)
    View vLineLeft1;
    @Bind(R.id.v_line_center1)
    View vLineCenter1;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.ll_find)
    LinearLayout ll_find;
    @Bind(R.id.ll_find_top)
    LinearLayout ll_find_top;
    @Bind(R.id.v_top)
    View v_top;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.iv_shop_phone)
    ImageView iv_shop_phone;
    /**
     * Set by the vp_pager adapter when it creates page 0 (findView) or page 1 (exView). They stay
     * null until then, and onRefresh and the load-more click call into them.
     */
    FindView findView;
    FindView exView;
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    protected void onPause() {
        super.onPause();
        if (arlViewpager != null) {
            arlViewpager.setAutoRun(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (arlViewpager != null) {
            arlViewpager.setAutoRun(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // SwitchShopActivity.home works as a one-shot request to reload. It is cleared before
        // onRefresh so that a later onStart does not repeat the reload.
        if (SwitchShopActivity.home) {
            SwitchShopActivity.home = false;
            onRefresh();
        }
        if (arlViewpager != null) {
            arlViewpager.setAutoRun(true);
        }
        // JMessage login is retried only if more than 20 seconds have passed since the previous
        // onStart. jmLoginTime starts at 0, so the first start always passes. For example, starts
        // at t=0s and t=15s log in only at the first, while a start at t=40s logs in again.
        if (System.currentTimeMillis() - jmLoginTime > 20 * 1000 && App.instance.user != null && App.instance.user.resultData != null) {
            JMessageUtils.Login(App.instance.user.resultData.loginName);
        }
        // Updated on every start, whether or not login ran, so the 20-second window is measured
        // from the previous onStart.
        jmLoginTime = System.currentTimeMillis();

        // Without a current user, the screen hands over to UserActivity and closes itself, so it
        // never runs past this point without a user.
        if (App.instance.user != null) {
            Log.e("test", "App.instance.user != null");

            registrationID = JPushInterface.getRegistrationID(this);
            // The device's push registration id is compared with the one stored on the user. Only
            // a mismatch sends an update, and the UpUserInfoBean branch of RequestData then writes
            // the new id locally so later starts match.
            if (!registrationID.equals(App.instance.user.resultData.jpushId)) {
                Log.e("test", "更新jpushID");
                UpdateUserDataFormServer();
            }
        } else {
            startActivity(new Intent(this, UserActivity.class));
            finish();
        }
    }

    /**
     * Posts the current registrationID to the server. The reply comes back to RequestData as an
     * UpUserInfoBean.
     */
    private void UpdateUserDataFormServer() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", " http://api.carshop.example:9090//user/upUserInfo");
        maps.put("jpushId", registrationID);
        HttpManager.post(maps, UpUserInfoBean.class, this);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the shared location client only when that utility instance and its
        // client exist.
        if (GetLocationCarTimeUtils.instance != null && GetLocationCarTimeUtils.instance.mlocationClient != null) {
            GetLocationCarTimeUtils.instance.mlocationClient.stopLocation();
            GetLocationCarTimeUtils.instance.mlocationClient.onDestroy();
        }
        // Pairs with registerEventReceiver in initListenner, so that onEvent is no longer
        // delivered to a destroyed activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public int getResID() {
        return R.layout.activity_main_v1;
    }

    @Override
    public void initView() {
        // Pushes v_top down by the status bar height, so content starts below the status bar.
        MarginUtils.setMargins(v_top, 0, getStatusBarHeight(), 0, 0);
        mMaskColor = getResources().getColor(R.color.title_state_clolor);
        shs_refresh.setColorSchemeColors(getResources().getColor(R.color.title_state_clolor));
        shs_refresh.setEnabled(true);
        shs_refresh.setOnRefreshListener(this);
        // The limit of 3 exceeds the pager's two pages, so once both pages are created neither is
        // destroyed. That keeps findView and exView pointing at live pages.
        vpPager.setOffscreenPageLimit(3);
        if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)) {
        }
        initShopView();
    }

    private void initShopView() {
        // The same item layout is inflated twice, once for each vpShop page. Both copies use the
        // ids ll_sp1 to ll_sp3, which is why loadSpData and upShopUi look up the same child ids
        // for cells 3-5 as for 0-2.
        inflate1 = View.inflate(this, R.layout.view_shop_item, null);
        View ll_sp1 = inflate1.findViewById(R.id.ll_sp1);
        View ll_sp2 = inflate1.findViewById(R.id.ll_sp2);
        View ll_sp3 = inflate1.findViewById(R.id.ll_sp3);
        views.add(ll_sp1);
        views.add(ll_sp2);
        views.add(ll_sp3);
        inflate2 = View.inflate(this, R.layout.view_shop_item, null);
        View ll_sp4 = inflate2.findViewById(R.id.ll_sp1);
        View ll_sp5 = inflate2.findViewById(R.id.ll_sp2);
        View ll_sp6 = inflate2.findViewById(R.id.ll_sp3);
        views.add(ll_sp4);
        views.add(ll_sp5);
        views.add(ll_sp6);
    }

    /**
     * Returns false at the first permission that is not granted and true only if all are granted.
     * With no arguments the loop is skipped and the result is true.
     */
    protected boolean hasPermission(String... permissions) {

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;

    }

    @Override
    public void initData() {
        // Asks for at most one permission per call, in a fixed chain: storage first, then coarse
        // location, then camera. A later permission is requested only when every earlier one is
        // already granted, and all requests use code 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);

        } else {
            if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            } else {
                if (!hasPermission(Manifest.permission.CAMERA)) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            1);
                }
            }
        }


        // Two pages, each a FindView. Page 0 is built with type 1 and stored in findView, and page
        // 1 with type 2 and stored in exView. Each page's root view doubles as the page key.
        vpPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Works because instantiateItem returns the page's view itself as the key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate;
                if (position == 0) {
                    FindView findView = new FindView(MainActivity.this, 1);
                    inflate = findView.inflate;
                    MainActivity.this.findView = findView;
                    container.addView(inflate);
                } else {
                    FindView findView = new FindView(MainActivity.this, 2);
                    inflate = findView.inflate;
                    MainActivity.this.exView = findView;
                    container.addView(inflate);
                }
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Each request reports back through RequestData, which tells the replies apart by bean
        // class. Banner type 2 is the only type this screen asks for.
        getRecommendListBeanFormServer();
        getBannerBeanFormServer(2);
        login();
        getShopInfoFormServer();
        // Push stays on unless the isNotiy preference has been stored as false, since the default
        // is true.
        boolean isNotiy = PreferenceUtils.getPrefBoolean(this, "isNotiy", true);
        if (isNotiy) {
            JPushInterface.init(getApplicationContext());
        } else {
            JPushInterface.stopPush(getApplicationContext());
        }
    }

    /**
     * The reply arrives as a GetMyShopInfoBean and fills the shop name, address and the phone
     * number used by the call button.
     */
    private void getShopInfoFormServer() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", " http://api.carshop.example:9090//shop/getShopInfo");
        HttpManager.post(maps, GetMyShopInfoBean.class, this);
    }

    private void login() {

        // 记住密码，自动登录: 只存密码的两次 MD5, 旧版存下的明文密码换成它
        String loginPwd = PreferenceUtils.getPrefString(MainActivity.this, "loginPwd", null);
        // The plain value is cleared right after the hash is written, so this conversion runs at
        // most once for each stored value.
        if (loginPwd != null) {
            PreferenceUtils.setPrefString(MainActivity.this, "loginPwdMd5", Md5.GetMD5Code(Md5.GetMD5Code(loginPwd)));
            PreferenceUtils.setPrefString(MainActivity.this, "loginPwd", null);
        }
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("url", " http://api.carshop.example:9090/login.do");
        stringMap.put("loginName", App.instance.user.resultData.loginName);
        // Uses the stored double hash, or an empty string when none has been saved. clientId and
        // shopId are fixed values sent with every login.
        stringMap.put("passWord", PreferenceUtils.getPrefString(MainActivity.this, "loginPwdMd5", ""));
        stringMap.put("clientId", "2");
        stringMap.put("shopId", "");
        HttpManager.post(stringMap, LoginBean.class, this);
    }

    /**
     * Asks for the first page of six items, the same number as the cells in views.
     */
    private void getRecommendListBeanFormServer() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", " http://api.carshop.example:9090//mallItem/recommendList");
        maps.put("pageNum", "1");
        maps.put("pageSize", "6");
        HttpManager.post(maps, RecommendListBean.class, this);
    }

    /**
     * Asks for up to five banners of the given type. The banner request also sends fixed paging
     * and recommend parameters.
     */
    private void getBannerBeanFormServer(int type) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", " http://api.carshop.example:9090//banner/bannerList");
        maps.put("type", "" + type);
        maps.put("pageNum", "1");
        maps.put("pageSize", "5");
        maps.put("isRecommend", "2");
        HttpManager.post(maps, BannerListBean.class, this);
    }

    @Override
    public void initListenner() {
        // Registers this activity for JMessage events, so that notification clicks reach onEvent.
        // onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this);
        nsvMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocationInWindow fills position with ll_find's on-screen x and y. Only y is
                // used.
                int[] position = new int[2];
                ll_find.getLocationInWindow(position);
                // Converting from COMPLEX_UNIT_PX leaves the value unchanged, so mHeight is always
                // 90 pixels on any screen.
                int mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 90, getResources().getDisplayMetrics());
                // Shows the pinned tab strip once ll_find's top rises to 90 px below the status
                // bar. For example, with a 60 px status bar and y = 140, 140 - 90 - 60 = -10, so
                // the pinned copy is shown. At y = 200 the result is 50 and it is hidden.
                if (position[1] - mHeight - getStatusBarHeight() <= 0) {
                    ll_find_top.setVisibility(View.VISIBLE);
                } else {
                    ll_find_top.setVisibility(View.GONE);
                }

                Log.e("test", "活动离顶部有：" + (position[1] - mHeight - getStatusBarHeight()) + "    v:" + scrollY);
            }
        });
        ablBar.addOnOffsetChangedListener(this);
        // Repaints both tab strips whenever a page is selected, whether by swipe or by
        // setCurrentItem. Page 0 highlights the first label and page 1 the second.
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    tvZx.setTextColor(getResources().getColor(R.color.font_black));
                    vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));

                    tvHd1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineLeft1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    tvZx1.setTextColor(getResources().getColor(R.color.font_black));
                    vLineCenter1.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    tvHd.setTextColor(getResources().getColor(R.color.font_black));
                    vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                    tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineCenter.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));

                    tvHd1.setTextColor(getResources().getColor(R.color.font_black));
                    vLineLeft1.setBackgroundColor(Color.parseColor("#00000000"));
                    tvZx1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineCenter1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses, so offset counts pixels collapsed.
        int offset = Math.abs(verticalOffset);
        int total = appBarLayout.getTotalScrollRange();
        int alphaIn = offset;
        int alphaOut;
        // alphaOut fades down from 200 and is floored at 0. For example, offset 150 gives 50 and
        // offset 260 gives 0.
        if ((200 - offset) < 0) {
            alphaOut = 0;
        } else {
            alphaOut = 200 - offset;
        }
        // Alpha values are capped at 255 to stay in range. For example, offset 100 gives alpha 100
        // for maskColorIn and 200 for maskColorInDouble. Offset 150 gives 150, and 300 capped to
        // 255.
        int maskColorIn = Color.argb(Math.min(alphaIn, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int maskColorInDouble = Color.argb(Math.min(alphaIn * 2, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int maskColorOut = Color.argb(Math.min(alphaOut * 2, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));


        // The switch happens at half the scroll range. With a total of 400, offset 200 still shows
        // the expanded state and 201 shows the collapsed one.
        if (offset <= total / 2) {
            tl_expand.setVisibility(View.VISIBLE);
            tl_collapse.setVisibility(View.GONE);
            vExpandMask.setBackgroundColor(maskColorInDouble);

            // While expanded, the bottom button opens HomeActivity and pull-to-refresh is allowed.
            ib_bottom_type = 1;
            ib_bottom.setImageResource(R.mipmap.my_icon);
            shs_refresh.setEnabled(true);

        } else {
            tl_expand.setVisibility(View.GONE);
            tl_collapse.setVisibility(View.VISIBLE);

            // While collapsed, the button scrolls back to the top. Refresh is disabled, so a
            // downward drag is not taken as a refresh gesture.
            ib_bottom_type = 2;
            ib_bottom.setImageResource(R.mipmap.top_icon);
            shs_refresh.setEnabled(false);
        }
        // vPayMask is tinted in both states, so its opacity follows the offset continuously.
        vPayMask.setBackgroundColor(maskColorIn);
    }

    @OnClick({R.id.rv_phont, R.id.tv_sign, R.id.ll_shop_more, R.id.ib_bottom, R.id.tv_hd1, R.id.tv_zx1, R.id.tv_hd, R.id.tv_zx, R.id.fl_loadmore, R.id.rl_shop, R.id.iv_shop_phone, R.id.rl_yy, R.id.rl_dljy, R.id.rl_czzx, R.id.rl_qcwd, R.id.iv_yy_small, R.id.iv_dljy_small, R.id.iv_qb_small, R.id.iv_shop_small})
    public void onClick(View view) {
        // One handler for every clickable id, chosen by view id. Each id listed in @OnClick also
        // has a listener wired in the view binder.
        switch (view.getId()) {
            case R.id.rv_phont:
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.tv_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.ll_shop_more:
                startActivity(new Intent(this, ShopCenterActivity.class));
                break;
            case R.id.ib_bottom:
                // The action depends on ib_bottom_type, which onOffsetChanged keeps in step with
                // the bar's collapsed state.
                if (ib_bottom_type == 1) {
                    startActivity(new Intent(this, HomeActivity.class));
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    nsvMain.smoothScrollTo(0, 0);
                }
                break;
            case R.id.tv_hd1:
                // Switches to page 0 and repaints both strips at once. The page-change listener
                // repaints them again only if the page actually changed.
                vpPager.setCurrentItem(0);
                tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));

                tvHd1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvZx1.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter1.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_zx1:
                vpPager.setCurrentItem(1);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineCenter.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));

                tvHd1.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft1.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineCenter1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                break;
            case R.id.tv_hd:
                // Repaints only the first strip. If the page changes, onPageSelected brings the
                // second strip into line.
                vpPager.setCurrentItem(0);
                tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_zx:
                vpPager.setCurrentItem(1);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineCenter.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                break;
            case R.id.fl_loadmore:
                // Load more is sent to whichever list page is currently shown.
                if (vpPager.getCurrentItem() == 0) {
                    findView.onLoadMore();
                } else {
                    exView.onLoadMore();
                }
                break;
            case R.id.rl_shop:
                startActivity(new Intent(this, ShopCenterActivity.class));
                break;

            case R.id.tv_help_zx:
                vpPager.setCurrentItem(2);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            //打电话
            case R.id.iv_shop_phone:
                // phone is filled only by the shop-info reply, so until that arrives a tap shows
                // an error toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("电话获取失败");
                } else {
                    // The dialog is kept in alertDialog so that both button listeners can dismiss
                    // it. The first listener only cancels it.
                    alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                            // ACTION_CALL dials immediately instead of opening the dialer. A
                            // failure to start it, such as a missing call permission, is caught
                            // and reported with a toast.
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + phone));
                            try {
                                MainActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showToast("拨打电话失败");
                            }
                        }
                    }, phone);
                }
                break;
            // The large shortcut tiles and their small icon versions open the same screens in
            // matching pairs.
            case R.id.rl_yy:
                startActivity(new Intent(this, AddBespeakActivity.class));
                break;
            case R.id.rl_dljy:
                startActivity(new Intent(this, AddOnlineActivity.class));
                break;
            case R.id.rl_czzx:
                startActivity(new Intent(this, AccountDetalActivity.class));
                break;
            case R.id.rl_qcwd:
                startActivity(new Intent(this, TechnicalAnswerActivity.class));
                break;
            case R.id.iv_yy_small:
                startActivity(new Intent(this, AddBespeakActivity.class));
                break;
            case R.id.iv_dljy_small:
                startActivity(new Intent(this, AddOnlineActivity.class));
                break;
            case R.id.iv_qb_small:
                startActivity(new Intent(this, AccountDetalActivity.class));
                break;
            case R.id.iv_shop_small:
                startActivity(new Intent(this, ShopCenterActivity.class));
                break;
        }
    }


    @Override
    public void RequestData(BaseBean in) {
        // Every reply passes through here, so the refresh spinner stops for any reply, including
        // failed ones.
        shs_refresh.setRefreshing(false);

        // Only successful replies are processed. Any other reply changes nothing but the spinner.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof RecommendListBean) {
                RecommendListBean bean = (RecommendListBean) in;
                if (bean != null && bean.resultData != null && bean.resultData.list != null) {
                    loadSpData(bean.resultData.list);
                }
            } else if (in instanceof BannerListBean) {
                BannerListBean bean = (BannerListBean) in;
                List<BannerListBean.ResultDataBean.ListBean> list;
                // A missing or empty banner list clears the banner and stops its auto-roll, so
                // stale banners do not keep cycling.
                if (bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    list = bean.resultData.list;
                    arlViewpager.setItems(list);
                    arlViewpager.setAutoRun(true);
                } else {
                    arlViewpager.setItems(new ArrayList<BannerListBean.ResultDataBean.ListBean>());
                    arlViewpager.setAutoRun(false);
                }
            } else if (in instanceof LoginBean) {
                LoginBean user = (LoginBean) in;
                // The fresh login reply replaces the app-wide user. It is then saved to the
                // database and its avatar to preferences.
                App.instance.user = user;
                //保存用户信息 登录系统的返回信息
                UserDBHelper ud = new UserDBHelper(new UserDB(this));
                ud.saveOrUpdate(user);
                PreferenceUtils.setPrefString(MainActivity.this, "headImg", user.resultData.avatar);
                //登录极光
                JMessageUtils.Login(App.instance.user.resultData.loginName);
                JPushInterface.resumePush(this);
            } else if (in instanceof UpUserInfoBean) {
                // The new id is stored locally only after the server accepted it, which is what
                // ends the mismatch check in onStart.
                App.instance.user.resultData.jpushId = registrationID;
                //保存用户信息
                UserDBHelper ud = new UserDBHelper(new UserDB(this));
                ud.saveOrUpdate(App.instance.user);
            } else if (in instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) in;

                tv_shop_name.setText(bean.resultData.name);
                tv_shop_address.setText(bean.resultData.address);
                // Saved for the call button in onClick.
                phone = bean.resultData.phone;
            }
        }
    }

    String phone;

    /**
     * The two inflated item pages. They are created once in initShopView and reused by every
     * vpShop adapter.
     */
    View inflate1, inflate2;

    private void loadSpData(final List<RecommendListBean.ResultDataBean.ListBean> list) {
        // Clears all six cells first, so a shorter list does not leave the previous items' text,
        // images or listeners behind.
        upShopUi();
        for (int i = 0; i < list.size(); i++) {
            View view = views.get(i);
            // Shows cell i. Clearing does not hide cells, so a cell stays visible once shown.
            view.setVisibility(View.VISIBLE);

            // The loop index is copied to a final local, so each listener remembers its own item.
            final int temp = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen item's id is handed over through the shared Base.arguments map
                    // before the detail screen starts.
                    Base.arguments.put("id", list.get(temp).id + "");
                    startActivity(new Intent(MainActivity.this, ShopDetalActivity.class));
                }
            });
            switch (i) {
                case 0:
                    TextView tv_sp_name1 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce1 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce1 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img1 = (ImageView) view.findViewById(R.id.iv_sp_img1);
                    loadImgSize(iv_sp_img1);
                    tv_sp_name1.setText(list.get(i).name);
                    // A buyType of "1" shows the price with the first unit label. Any other value,
                    // including null, shows the integral with the second label.
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce1.setText(list.get(i).price);
                        tv_sp_pirce1.setText("元");
                    } else {
                        tv_sp_now_pirce1.setText(list.get(i).integral);
                        tv_sp_pirce1.setText("积分");
                    }

                    // Images are loaded only for a non-empty pic. fit() scales the image to the
                    // size just set by loadImgSize, with bg1 shown while it loads.
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img1);
                    }
                    break;
                case 1:
                    TextView tv_sp_name2 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce2 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce2 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img2 = (ImageView) view.findViewById(R.id.iv_sp_img2);
                    loadImgSize(iv_sp_img2);
                    tv_sp_name2.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce2.setText(list.get(i).price);
                        tv_sp_pirce2.setText("元");
                    } else {
                        tv_sp_now_pirce2.setText(list.get(i).integral);
                        tv_sp_pirce2.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img2);
                    }
                    break;
                case 2:
                    TextView tv_sp_name3 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce3 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce3 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img3 = (ImageView) view.findViewById(R.id.iv_sp_img3);
                    loadImgSize(iv_sp_img3);
                    tv_sp_name3.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce3.setText(list.get(i).price);
                        tv_sp_pirce3.setText("元");
                    } else {
                        tv_sp_now_pirce3.setText(list.get(i).integral);
                        tv_sp_pirce3.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img3);
                    }
                    break;
                case 3:
                    // Cells 3-5 sit in the second inflated page, which has the same layout, so
                    // they use the same child ids as cells 0-2.
                    TextView tv_sp_name4 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce4 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce4 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img4 = (ImageView) view.findViewById(R.id.iv_sp_img1);
                    loadImgSize(iv_sp_img4);
                    tv_sp_name4.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce4.setText(list.get(i).price);
                        tv_sp_pirce4.setText("元");
                    } else {
                        tv_sp_now_pirce4.setText(list.get(i).integral);
                        tv_sp_pirce4.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img4);
                    }
                    break;

                case 4:
                    TextView tv_sp_name5 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce5 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce5 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img5 = (ImageView) view.findViewById(R.id.iv_sp_img2);
                    loadImgSize(iv_sp_img5);
                    tv_sp_name5.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce5.setText(list.get(i).price);
                        tv_sp_pirce5.setText("元");
                    } else {
                        tv_sp_now_pirce5.setText(list.get(i).integral);
                        tv_sp_pirce5.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img5);
                    }
                    break;

                case 5:
                    TextView tv_sp_name6 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce6 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce6 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img6 = (ImageView) view.findViewById(R.id.iv_sp_img3);
                    loadImgSize(iv_sp_img6);
                    tv_sp_name6.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce6.setText(list.get(i).price);
                        tv_sp_pirce6.setText("元");
                    } else {
                        tv_sp_now_pirce6.setText(list.get(i).integral);
                        tv_sp_pirce6.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img6);
                    }
                    break;
            }
        }

        vpShop.setAdapter(new PagerAdapter() {
            //改写paperAdapter 实现对应业务需求
            @Override
            public int getCount() {
                // One page holds up to three items. For example, 3 items give 1 page and 5 items
                // give 2.
                return list.size() > 3 ? 2 : 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate;
                // Pages reuse the two long-lived inflated views instead of creating new ones.
                // destroyItem detaches them, so they can be added again under a later adapter.
                if (position == 0) {
                    inflate = inflate1;
                    container.addView(inflate1);
                } else {
                    inflate = inflate2;
                    container.addView(inflate2);

                }
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Resets every cell: it removes the click listener, blanks the three texts and drops the
     * image. Visibility is left unchanged.
     */
    private void upShopUi() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);

            view.setOnClickListener(null);
            switch (i) {
                case 0:
                    TextView tv_sp_name1 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce1 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce1 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img1 = (ImageView) view.findViewById(R.id.iv_sp_img1);
                    tv_sp_name1.setText("");
                    tv_sp_now_pirce1.setText("");
                    tv_sp_pirce1.setText("");
                    iv_sp_img1.setImageDrawable(null);
                    break;
                case 1:
                    TextView tv_sp_name2 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce2 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce2 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img2 = (ImageView) view.findViewById(R.id.iv_sp_img2);
                    tv_sp_name2.setText("");
                    tv_sp_now_pirce2.setText("");
                    tv_sp_pirce2.setText("");
                    iv_sp_img2.setImageDrawable(null);
                    break;
                case 2:
                    TextView tv_sp_name3 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce3 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce3 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img3 = (ImageView) view.findViewById(R.id.iv_sp_img3);
                    tv_sp_name3.setText("");
                    tv_sp_now_pirce3.setText("");
                    tv_sp_pirce3.setText("");
                    iv_sp_img3.setImageDrawable(null);
                    break;
                case 3:
                    TextView tv_sp_name4 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce4 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce4 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img4 = (ImageView) view.findViewById(R.id.iv_sp_img1);
                    tv_sp_name4.setText("");
                    tv_sp_now_pirce4.setText("");
                    tv_sp_pirce4.setText("");
                    iv_sp_img4.setImageDrawable(null);
                    break;
                case 4:
                    TextView tv_sp_name5 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce5 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce5 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img5 = (ImageView) view.findViewById(R.id.iv_sp_img2);
                    tv_sp_name5.setText("");
                    tv_sp_now_pirce5.setText("");
                    tv_sp_pirce5.setText("");
                    iv_sp_img5.setImageDrawable(null);
                    break;
                case 5:
                    TextView tv_sp_name6 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce6 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce6 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img6 = (ImageView) view.findViewById(R.id.iv_sp_img3);
                    tv_sp_name6.setText("");
                    tv_sp_now_pirce6.setText("");
                    tv_sp_pirce6.setText("");
                    iv_sp_img6.setImageDrawable(null);
                    break;
            }
        }
    }

    private void loadImgSize(ImageView iv_sp_img1) {
        // Three square images share the screen width after 138 px is taken off. For example, a
        // 1080 px screen gives (1080 - 138) / 3 = 314 px on each side.
        int v_w = (screenSize[0] - 138) / 3;
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_sp_img1.getLayoutParams();
        params.height = v_w;
        params.width = v_w;
        iv_sp_img1.setLayoutParams(params);
    }

    @Override
    public void onRefresh() {
        getRecommendListBeanFormServer();
        getBannerBeanFormServer(2);
        findView.onRefresh();
        exView.onRefresh();
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press never
     * exits.
     */
    private long firstTime;

    @Override
    public void onBackPressed() {
        // A second press within 2 seconds closes the screen. For example, presses at 10.0s and
        // 11.5s exit, while 10.0s and 12.5s show the toast again.
        if (System.currentTimeMillis() - firstTime < 2 * 1000) {
            finish();
        } else {
            ToastUtils.showToast("在按一次退出");
            firstTime = System.currentTimeMillis();
        }
    }


    AlertDialog alertDialog;
    String registrationID;

    /**
     * Passed as the pic argument when a notification opens ChatActivity.
     */
    public static String saAvatar;

    //点击通知消息
    @SuppressWarnings("unused")
    public void onEvent(NotificationClickEvent event) {
        // JMessage delivers notification-click events here because this activity is registered as
        // an event receiver.
        Message msg = event.getMessage();
        msg.getContent();
        //跳转到对应的界面
        if (!isChatActivity) {
            arguments.put("loginName", msg.getFromID());
            arguments.put("pic", saAvatar);
            startActivity(new Intent(this, ChatActivity.class));
        }
    }

    /**
     * Time of the last onStart, used for the 20-second JMessage re-login window.
     */
    public long jmLoginTime;
    public static boolean isChatActivity;
}
