/*
 * Shows a menu screen with a fixed title. Each of its five rows opens another activity, and the
 * close button finishes this one. The @OnClick annotations declare which ids go to which overload,
 * and the matching binder attaches the listeners.
 */
package com.cydanor.gochemi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydanor.gochemi.R;
import com.cydanor.gochemi.ui.BaseActivity;

public class IntegralGetActivity extends BaseActivity {
  @Bind(R.id.ib_close)
  ImageButton ibClose;
  @Bind(R.id.tv_title)
  TextView tvTitle;

  @Override
  public int getResID() {
    return R.layout.activity_integreal_get;
  }

  @Override
  public void initView() {
    tvTitle.setText("积分赚取");
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListenner() {

  }

  /**
   * Close gets its own overload, so ib_close is deliberately absent from the row switch below.
   */
  @OnClick(R.id.ib_close)
  public void onClick() {
    finish();
  }

  @OnClick({R.id.ll_xs, R.id.ll_sign, R.id.ll_yy, R.id.ll_wd, R.id.ll_shop})
  public void onClick(View view) {
    // Each row opens its activity and leaves this screen on the back stack. An id with no case
    // here does nothing.
    switch (view.getId()) {
      case R.id.ll_xs:
        startActivity(new Intent(IntegralGetActivity.this,XsRwActivity.class));
        break;
      case R.id.ll_sign:
        startActivity(new Intent(IntegralGetActivity.this,SignActivity.class));
        break;
      case R.id.ll_yy:
        startActivity(new Intent(IntegralGetActivity.this,AddBespeakActivity.class));
        break;
      case R.id.ll_wd:
        startActivity(new Intent(IntegralGetActivity.this,TechnicalAnswerActivity.class));
        break;
      case R.id.ll_shop:
        startActivity(new Intent(IntegralGetActivity.this,ShopCenterActivity.class));
        break;
    }
  }
}
