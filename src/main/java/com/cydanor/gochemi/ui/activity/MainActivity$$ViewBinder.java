/*
 * Binds MainActivity's view fields and click handling to the inflated layout. bind looks up each
 * id through the Finder and stores the view in the matching field on the target, casting it to the
 * field's declared type where that type is narrower than View. For each clickable id it also
 * attaches a debouncing listener that forwards the tap to the target's single onClick method.
 * unbind sets the same fields back to null. bind must run once the layout is reachable from source
 * and before any bound field is read, and unbind leaves the click listeners attached to the views
 * themselves.
 */
package com.cydanor.gochemi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cydanor.gochemi.R;

/**
 * The type bound lets one binder serve MainActivity or any subclass of it. Because fields are
 * written directly as target.x, every bound field in MainActivity has to stay non-private and keep
 * the name used here.
 */
public class MainActivity$$ViewBinder<T extends com.cydanor.gochemi.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The three mask views are declared as plain View, so the found view is stored without a
        // castView check.
        view = finder.findRequiredView(source, R.id.v_pay_mask, "field 'vPayMask'");
        target.vPayMask = view;
        view = finder.findRequiredView(source, R.id.v_expand_mask, "field 'vExpandMask'");
        target.vExpandMask = view;
        view = finder.findRequiredView(source, R.id.v_collapse_mask, "field 'vCollapseMask'");
        target.vCollapseMask = view;
        // castView checks the found view against the field's declared type, here AppBarLayout. A
        // layout change that puts a different widget type at this id therefore fails at bind time
        // with the field named in the message.
        view = finder.findRequiredView(source, R.id.abl_bar, "field 'ablBar'");
        target.ablBar = finder.castView(view, R.id.abl_bar, "field 'ablBar'");
        view = finder.findRequiredView(source, R.id.nsv_main, "field 'nsvMain'");
        target.nsvMain = finder.castView(view, R.id.nsv_main, "field 'nsvMain'");
        view = finder.findRequiredView(source, R.id.tl_expand, "field 'tl_expand'");
        target.tl_expand = view;
        view = finder.findRequiredView(source, R.id.tl_collapse, "field 'tl_collapse'");
        target.tl_collapse = view;
        view = finder.findRequiredView(source, R.id.shs_refresh, "field 'shs_refresh'");
        target.shs_refresh = finder.castView(view, R.id.shs_refresh, "field 'shs_refresh'");
        // The description names both a field and a method because this id fills rlYy and also gets
        // a click listener. The same pattern repeats for every clickable id below.
        view = finder.findRequiredView(source, R.id.rl_yy, "field 'rlYy' and method 'onClick'");
        target.rlYy = finder.castView(view, R.id.rl_yy, "field 'rlYy'");
        // ButterKnife's DebouncingOnClickListener ignores a burst of rapid repeat taps, so one
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener in this binder calls the same target.onClick, which then
                // switches on the view's id. A new clickable id needs both a listener here and a
                // case there.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_dljy, "field 'rlDljy' and method 'onClick'");
        target.rlDljy = finder.castView(view, R.id.rl_dljy, "field 'rlDljy'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_czzx, "field 'rlCzzx' and method 'onClick'");
        target.rlCzzx = finder.castView(view, R.id.rl_czzx, "field 'rlCzzx'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onClick'");
        target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qcwd, "field 'rlQcwd' and method 'onClick'");
        target.rlQcwd = finder.castView(view, R.id.rl_qcwd, "field 'rlQcwd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_yy_small, "field 'ivYySmall' and method 'onClick'");
        target.ivYySmall = finder.castView(view, R.id.iv_yy_small, "field 'ivYySmall'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_dljy_small, "field 'ivDljySmall' and method 'onClick'");
        target.ivDljySmall = finder.castView(view, R.id.iv_dljy_small, "field 'ivDljySmall'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_qb_small, "field 'ivQbSmall' and method 'onClick'");
        target.ivQbSmall = finder.castView(view, R.id.iv_qb_small, "field 'ivQbSmall'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_shop_small, "field 'ivShopSmall' and method 'onClick'");
        target.ivShopSmall = finder.castView(view, R.id.iv_shop_small, "field 'ivShopSmall'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rv_phont is cast to the field's custom RoundImageView type and also gets a click
        // listener.
        view = finder.findRequiredView(source, R.id.rv_phont, "field 'rvPhont' and method 'onClick'");
        target.rvPhont = finder.castView(view, R.id.rv_phont, "field 'rvPhont'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The banner container and the item pager are bound as fields only and get no click
        // handler here.
        view = finder.findRequiredView(source, R.id.arl_viewpager, "field 'arlViewpager'");
        target.arlViewpager = finder.castView(view, R.id.arl_viewpager, "field 'arlViewpager'");
        view = finder.findRequiredView(source, R.id.vp_shop, "field 'vpShop'");
        target.vpShop = finder.castView(view, R.id.vp_shop, "field 'vpShop'");
        // ib_bottom's click result depends on state that MainActivity changes while its app bar
        // scrolls.
        view = finder.findRequiredView(source, R.id.ib_bottom, "field 'ib_bottom' and method 'onClick'");
        target.ib_bottom = finder.castView(view, R.id.ib_bottom, "field 'ib_bottom'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hd, "field 'tvHd' and method 'onClick'");
        target.tvHd = finder.castView(view, R.id.tv_hd, "field 'tvHd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'onClick'");
        target.tvZx = finder.castView(view, R.id.tv_zx, "field 'tvZx'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab underline views are plain View fields. MainActivity only changes their
        // background color.
        view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
        target.vLineLeft = view;
        view = finder.findRequiredView(source, R.id.v_line_center, "field 'vLineCenter'");
        target.vLineCenter = view;
        // tv_hd1 and tv_zx1 are the second copy of the tab labels. They are bound and wired the
        // same way as tv_hd and tv_zx.
        view = finder.findRequiredView(source, R.id.tv_hd1, "field 'tvHd1' and method 'onClick'");
        target.tvHd1 = finder.castView(view, R.id.tv_hd1, "field 'tvHd1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zx1, "field 'tvZx1' and method 'onClick'");
        target.tvZx1 = finder.castView(view, R.id.tv_zx1, "field 'tvZx1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.v_line_left1, "field 'vLineLeft1'");
        target.vLineLeft1 = view;
        view = finder.findRequiredView(source, R.id.v_line_center1, "field 'vLineCenter1'");
        target.vLineCenter1 = view;
        // vp_pager hosts the two list pages that MainActivity builds in its own adapter.
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
        target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
        view = finder.findRequiredView(source, R.id.ll_find, "field 'll_find'");
        target.ll_find = finder.castView(view, R.id.ll_find, "field 'll_find'");
        view = finder.findRequiredView(source, R.id.ll_find_top, "field 'll_find_top'");
        target.ll_find_top = finder.castView(view, R.id.ll_find_top, "field 'll_find_top'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
        target.v_top = view;
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
        target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
        target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
        // iv_shop_phone is both stored in a field and made clickable, so that a tap can open the
        // call dialog.
        view = finder.findRequiredView(source, R.id.iv_shop_phone, "field 'iv_shop_phone' and method 'onClick'");
        target.iv_shop_phone = finder.castView(view, R.id.iv_shop_phone, "field 'iv_shop_phone'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_shop_more has a click handler but no field. The lookup still requires the id to
        // exist, and the found view is used only to attach the listener.
        view = finder.findRequiredView(source, R.id.ll_shop_more, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl_loadmore is also listener-only. Like ll_shop_more, it has nothing to clear in unbind.
        view = finder.findRequiredView(source, R.id.fl_loadmore, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.vPayMask = null;
        target.vExpandMask = null;
        target.vCollapseMask = null;
        target.ablBar = null;
        target.nsvMain = null;
        target.tl_expand = null;
        target.tl_collapse = null;
        target.shs_refresh = null;
        target.rlYy = null;
        target.rlDljy = null;
        target.rlCzzx = null;
        target.rlShop = null;
        target.rlQcwd = null;
        target.tvSign = null;
        target.ivYySmall = null;
        target.ivDljySmall = null;
        target.ivQbSmall = null;
        target.ivShopSmall = null;
        target.rvPhont = null;
        target.arlViewpager = null;
        target.vpShop = null;
        target.ib_bottom = null;
        target.tvHd = null;
        target.tvZx = null;
        target.vLineLeft = null;
        target.vLineCenter = null;
        target.tvHd1 = null;
        target.tvZx1 = null;
        target.vLineLeft1 = null;
        target.vLineCenter1 = null;
        target.vpPager = null;
        target.ll_find = null;
        target.ll_find_top = null;
        target.v_top = null;
        target.tv_shop_name = null;
        target.tv_shop_address = null;
        target.iv_shop_phone = null;
    }
}
