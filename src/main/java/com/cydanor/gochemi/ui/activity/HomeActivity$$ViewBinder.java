/*
 * Wires HomeActivity's views through ButterKnife. bind looks up each required view by resource id
 * in source and casts it into the matching field of target. Most of those views also get a
 * debouncing click listener that passes the clicked view to target.onClick(View), which switches
 * on its id. unbind clears the same twenty-two fields, so bind must run once the layout exists in
 * source, and unbind must run before the activity is dropped.
 */
package com.cydanor.gochemi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydanor.gochemi.R;
import com.cydanor.gochemi.view.RoundImageView;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same two steps. findRequiredView throws, using the quoted
   * description in its message, when the id is missing, so a layout without any one of these ids
   * stops binding at that point. castView then assigns the view with the field's declared type.
   * The description string is used only in that failure message and does not affect the lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single holder is reused for every lookup. Each setOnClickListener call applies to whatever
    // view the holder currently holds, so it must stay directly after its own lookup and cast.
    View view;
    // rvPhont and tvNumber get no listener. HomeActivity only fills them from the cached user.
    view = finder.findRequiredView(source, R.id.rv_phont, "field 'rvPhont'");
    target.rvPhont = finder.castView(view, R.id.rv_phont, "field 'rvPhont'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a quick double tap does not open two screens. Every handler forwards the view p0
    // so that onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onClick'");
    target.llUserInfo = finder.castView(view, R.id.ll_user_info, "field 'llUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvYe is display only. Its text is the balance set in RequestData, and the surrounding llYe
    // row below takes the click.
    view = finder.findRequiredView(source, R.id.tv_ye, "field 'tvYe'");
    target.tvYe = finder.castView(view, R.id.tv_ye, "field 'tvYe'");
    view = finder.findRequiredView(source, R.id.ll_ye, "field 'llYe' and method 'onClick'");
    target.llYe = finder.castView(view, R.id.ll_ye, "field 'llYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_pay, "field 'buPay' and method 'onClick'");
    target.buPay = finder.castView(view, R.id.bu_pay, "field 'buPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_add, "field 'buAdd' and method 'onClick'");
    target.buAdd = finder.castView(view, R.id.bu_add, "field 'buAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCqTemp and tvCardNum share one case in onClick through fall-through, so both open the same
    // screen.
    view = finder.findRequiredView(source, R.id.tv_cq_temp, "field 'tvCqTemp' and method 'onClick'");
    target.tvCqTemp = finder.castView(view, R.id.tv_cq_temp, "field 'tvCqTemp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intal_temp, "field 'tvIntalTemp' and method 'onClick'");
    target.tvIntalTemp = finder.castView(view, R.id.tv_intal_temp, "field 'tvIntalTemp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum' and method 'onClick'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intal, "field 'tvIntal' and method 'onClick'");
    target.tvIntal = finder.castView(view, R.id.tv_intal, "field 'tvIntal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo' and method 'onClick'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news_rw, "field 'tvNewsRw' and method 'onClick'");
    target.tvNewsRw = finder.castView(view, R.id.tv_news_rw, "field 'tvNewsRw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_yy, "field 'tvMyYy' and method 'onClick'");
    target.tvMyYy = finder.castView(view, R.id.tv_my_yy, "field 'tvMyYy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jy_jl, "field 'tvJyJl' and method 'onClick'");
    target.tvJyJl = finder.castView(view, R.id.tv_jy_jl, "field 'tvJyJl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_center, "field 'tvMessageCenter' and method 'onClick'");
    target.tvMessageCenter = finder.castView(view, R.id.tv_message_center, "field 'tvMessageCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_gw, "field 'tvMyGw' and method 'onClick'");
    target.tvMyGw = finder.castView(view, R.id.tv_my_gw, "field 'tvMyGw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_kf, "field 'tvCallKf' and method 'onClick'");
    target.tvCallKf = finder.castView(view, R.id.tv_call_kf, "field 'tvCallKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_mes_tx gets no listener. HomeActivity.RequestData shows it and sets the unread count on
    // it.
    view = finder.findRequiredView(source, R.id.tv_mes_tx, "field 'tv_mes_tx'");
    target.tv_mes_tx = finder.castView(view, R.id.tv_mes_tx, "field 'tv_mes_tx'");
    // This is the last view bound. Its click ends up in finish, which plays the close animation
    // pair.
    view = finder.findRequiredView(source, R.id.bu_close, "field 'buClose' and method 'onClick'");
    target.buClose = finder.castView(view, R.id.bu_close, "field 'buClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops referencing its
   * views. The listeners stay on the views, and each still captures target.
   */
  @Override public void unbind(T target) {
    target.rvPhont = null;
    target.tvNumber = null;
    target.tvSetting = null;
    target.llUserInfo = null;
    target.tvYe = null;
    target.llYe = null;
    target.buPay = null;
    target.buAdd = null;
    target.tvCqTemp = null;
    target.tvIntalTemp = null;
    target.tvCardNum = null;
    target.tvIntal = null;
    target.tvSign = null;
    target.tvCarInfo = null;
    target.tvNewsRw = null;
    target.tvMyYy = null;
    target.tvJyJl = null;
    target.tvMessageCenter = null;
    target.tvMyGw = null;
    target.tvCallKf = null;
    target.tv_mes_tx = null;
    target.buClose = null;
  }
}
