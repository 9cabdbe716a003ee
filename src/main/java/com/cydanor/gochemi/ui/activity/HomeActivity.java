/*
 * Shows the signed-in user's screen. initView fills the login name, avatar, card count and points
 * from the cached App.instance.user. initData requests the shop phone and the latest message, and
 * onStart requests account and user info on every start. All four HttpManager replies come back to
 * RequestData, which chooses a branch by bean type: it refreshes the balance, re-saves and
 * repaints the user, stores the phone used by the call button, or updates the unread badge.
 * onClick maps each tapped id to an activity to open, with guards for the advisor entry and the
 * call entry.
 */
package com.cydanor.gochemi.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydanor.gochemi.R;
import com.cydanor.gochemi.app.App;
import com.cydanor.gochemi.app.HttpManager;
import com.cydanor.gochemi.bean.AccountInfoBean;
import com.cydanor.gochemi.bean.BaseBean;
import com.cydanor.gochemi.bean.GetShopInfoBean;
import com.cydanor.gochemi.bean.GetUserInfoBean;
import com.cydanor.gochemi.bean.MyMsgBean;
import com.cydanor.gochemi.db.UserDB;
import com.cydanor.gochemi.db.UserDBHelper;
import com.cydanor.gochemi.ui.BaseActivity;
import com.cydanor.gochemi.utils.DialogUtils;
import com.cydanor.gochemi.utils.PreferenceUtils;
import com.cydanor.gochemi.utils.ToastUtils;
import com.cydanor.gochemi.view.RoundImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;

public class HomeActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.rv_phont)
    RoundImageView rvPhont;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @Bind(R.id.tv_ye)
    TextView tvYe;
    @Bind(R.id.ll_ye)
    LinearLayout llYe;
    @Bind(R.id.bu_pay)
    Button buPay;
    @Bind(R.id.bu_add)
    Button buAdd;
    @Bind(R.id.tv_cq_temp)
    TextView tvCqTemp;
    @Bind(R.id.tv_intal_temp)
    TextView tvIntalTemp;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_intal)
    TextView tvIntal;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_car_info)
    TextView tvCarInfo;
    @Bind(R.id.tv_news_rw)
    TextView tvNewsRw;
    @Bind(R.id.tv_my_yy)
    TextView tvMyYy;
    @Bind(R.id.tv_jy_jl)
    TextView tvJyJl;
    @Bind(R.id.tv_message_center)
    TextView tvMessageCenter;
    @Bind(R.id.tv_my_gw)
    TextView tvMyGw;
    @Bind(R.id.tv_call_kf)
    TextView tvCallKf;
    @Bind(R.id.tv_mes_tx)
    TextView tv_mes_tx;
    /**
     * Set by call. Both dialog button handlers read this field when clicked, after the assignment
     * has completed, and cancel the dialog through it.
     */
    AlertDialog alertDialog;


    @Bind(R.id.bu_close)
    ImageButton buClose;
    /**
     * Runs each time the screen becomes visible, so balance and user info are fetched again after
     * returning from any opened activity. With no cached user the activity closes instead, because
     * initView, onClick and RequestData all dereference App.instance.user.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (App.instance.user==null){
            finish();
        }else {
            getAccountInfoFormServer();
            getUserInfoFormServer();
        }
    }


    /**
     * Sends only the url key and passes this activity as the Requester. RequestData handles the
     * reply in its GetUserInfoBean branch.
     */
    private void getUserInfoFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " http://api.carapp.example:9090//user/getUserInfo");
        HttpManager.post(map, GetUserInfoBean.class, this);
    }

    /**
     * Every close path, including bu_close and the missing-user case in onStart, comes through
     * here. The close/end animation pair is applied right after super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_close,R.anim.activity_end);
    }

    @Override
    public int getResID() {
        return R.layout.activity_home;
    }

    /**
     * Paints the cached user at once so the screen is filled before the user-info reply arrives.
     * When avatar is empty it falls back to the bg3 resource, which also serves as Picasso's
     * placeholder while the image loads. RequestData repeats this same logic.
     */
    @Override
    public void initView() {
        tvNumber.setText(App.instance.user.resultData.loginName);
        if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)){
            Picasso.with(this).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(rvPhont);
        }else {
            rvPhont.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bg3));
        }
        tvCardNum.setText(App.instance.user.resultData.packerNum);
        tvIntal.setText(App.instance.user.resultData.integral);
    }


    @Override
    public void initData() {
        getShopPhone();//获取客服电话
        getMessageFormServer();

    }
    /**
     * pageNum 1 with pageSize 1 asks for a single message. RequestData only needs the list to be
     * non-empty, and it reads the unread count from total rather than from the list.
     */
    private void getMessageFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " http://api.carapp.example:9090//usermsg/myMsg");
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        HttpManager.post(map, MyMsgBean.class, this);
    }
    @Override
    public void initListenner() {

    }

    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " http://api.carapp.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    /**
     * Null until a GetShopInfoBean reply with resultData arrives. The tv_call_kf case checks it
     * first.
     */
    String shopPhone;

    private void getShopPhone() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " http://api.carapp.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetShopInfoBean.class, this);
    }

    /**
     * Every id listed here needs a listener in the binder. tv_intal and tv_intal_temp open the
     * same points screen. tv_cq_temp and tv_card_num reach one case by fall-through.
     */
    @OnClick({R.id.ll_ye, R.id.tv_setting, R.id.ll_user_info, R.id.tv_intal, R.id.tv_card_num, R.id.bu_add, R.id.tv_cq_temp, R.id.tv_intal_temp, R.id.tv_sign, R.id.tv_car_info, R.id.tv_news_rw, R.id.tv_my_yy, R.id.tv_jy_jl, R.id.tv_message_center, R.id.tv_my_gw, R.id.tv_call_kf, R.id.bu_pay, R.id.bu_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ye:
                startActivity(new Intent(this, AccountDetalActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_intal:
                startActivity(new Intent(this, IntegralMxActivty.class));
                break;
            case R.id.ll_user_info:
                startActivity(new Intent(this, GrzlActivity.class));
                break;
            case R.id.bu_pay:
                startActivity(new Intent(this, KjPayActivity.class));
                break;
            case R.id.bu_add:
                startActivity(new Intent(this, AddAccountActivity.class));
                break;
            case R.id.tv_cq_temp:
            case R.id.tv_card_num:
                startActivity(new Intent(this, V2CardDiscountActivity.class));
                break;
            case R.id.tv_intal_temp:
                startActivity(new Intent(this, IntegralMxActivty.class));
                break;
            case R.id.tv_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.tv_car_info:
                startActivity(new Intent(this, SelectCarActivity.class));
                break;
            case R.id.tv_news_rw:
                startActivity(new Intent(this, XsRwActivity.class));
                break;
            case R.id.bu_close:
                finish();
                break;
            case R.id.tv_my_yy:
                startActivity(new Intent(this, V1MyBespokeActivity.class));
                break;
            case R.id.tv_jy_jl:
                startActivity(new Intent(this, JyjlListActivity.class));
                break;
            case R.id.tv_message_center:
                startActivity(new Intent(this, MyMessageActivity.class));

                break;
            case R.id.tv_my_gw:
                // A saId of "0" shows a toast instead of opening FwGwDetalActivity. The check
                // reads the cached user, so it reflects the latest GetUserInfoBean merge.
                if ("0".equals(App.instance.user.resultData.saId)) {
                    ToastUtils.showToast("你还没有顾问");
                } else {
                    startActivity(new Intent(this, FwGwDetalActivity.class));
                }
                break;
            case R.id.tv_call_kf:
                // While the shop-info reply has not arrived or carried no phone, this shows a
                // toast instead of the dialog.
                if (TextUtils.isEmpty(shopPhone)) {
                    ToastUtils.showToast("电话获取失败");
                } else {
                    call(shopPhone);
                }
                break;
        }
    }

    /**
     * Asks for confirmation before dialing. The first listener only cancels. The second starts
     * ACTION_CALL with a tel: URI, which Android refuses without the call permission. The try
     * turns any failure, such as that refusal, into a toast instead of a crash. The dialog is
     * cancelled in either case.
     */
    private void call(final String shopPhone) {
        alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + shopPhone));
                try {
                    startActivity(intent);

                } catch (Exception e) {
                    ToastUtils.showToast("拨打电话失败");
                }
                alertDialog.cancel();
            }
        }, shopPhone);
    }

    /**
     * Nothing happens unless HttpManager.isSuccee accepts the reply. The instanceof chain then
     * picks exactly one branch per bean type. A reply of any other type is ignored.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)){
            if (in instanceof AccountInfoBean){
                AccountInfoBean bean= (AccountInfoBean) in;
                // An empty or missing balance leaves the previous text in tvYe.
                if (bean!=null&&bean.resultData!=null&&!TextUtils.isEmpty(bean.resultData.balance)) {
                    tvYe.setText(bean.resultData.balance);
                }
            }else if (in instanceof GetUserInfoBean){
                // Merges the reply into the cached user and persists it. It then repaints from
                // that merged user, not from the raw reply, so fields the reply lacks keep their
                // cached values.
                App.instance.user.updateUserInfo((GetUserInfoBean)in);
                new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);//存储用户到数据库

                if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)){
                    Picasso.with(this).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(rvPhont);
                }else {
                    rvPhont.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bg3));
                }
                tvCardNum.setText(App.instance.user.resultData.packerNum);
                tvIntal.setText(App.instance.user.resultData.integral);

            }else if (in instanceof GetShopInfoBean){
                GetShopInfoBean bean= (GetShopInfoBean) in;
                if (bean!=null&&bean.resultData!=null) {
                    shopPhone=bean.resultData.phone;
                }
            }else if (in instanceof MyMsgBean){
                MyMsgBean bean= (MyMsgBean) in;
                if (bean!=null&&bean.resultData!=null&&bean.resultData.list!=null&&bean.resultData.list.size()>0) {
                    // isMessage defaults to true, so the badge is updated unless that preference
                    // has been set to false.
                    boolean isMessage= PreferenceUtils.getPrefBoolean(this,"isMessage",true);
                    if (isMessage){//推送开关打开
                        // The unread count is total minus read_message_total, where the read count
                        // defaults to 0. For example, total "12" with 5 read shows "7", and total
                        // "130" with 20 read gives 110, shown as "99+". A difference of zero or
                        // less leaves the badge's visibility and text unchanged.
                        int read_message_total =PreferenceUtils.getPrefInt(this,"read_message_total",0);
                        int i = Integer.parseInt(bean.resultData.total);
                        if (i-read_message_total>0){
                            tv_mes_tx.setVisibility(View.VISIBLE);
                            if ((i-read_message_total)<=99) {
                                tv_mes_tx.setText(""+(i-read_message_total));
                            }else{
                                tv_mes_tx.setText("99+");
                            }
                        }
                    }
                }

            }
        }
    }
}
