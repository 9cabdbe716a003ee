/*
 * Login screen. If App already holds a saved user, it forwards straight to MainActivity. Otherwise
 * the button posts the name and a twice-MD5-hashed password to the login endpoint. On a successful
 * reply the user becomes App.instance.user and is stored in the user database, so the next start
 * skips this screen.
 */
package com.cydanor.gochemi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cydanor.gochemi.R;
import com.cydanor.gochemi.app.App;
import com.cydanor.gochemi.app.HttpManager;
import com.cydanor.gochemi.bean.BaseBean;
import com.cydanor.gochemi.bean.LoginBean;
import com.cydanor.gochemi.db.UserDB;
import com.cydanor.gochemi.db.UserDBHelper;
import com.cydanor.gochemi.ui.BaseActivity;
import com.cydanor.gochemi.utils.Md5;
import com.cydanor.gochemi.utils.PreferenceUtils;

import java.util.HashMap;

public class UserActivity extends BaseActivity implements HttpManager.Requester {
    EditText etName;
    EditText etPwd;

    @Override
    public int getResID() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        if (App.instance.user != null) {
            //已登录过, 直接进入首页
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {
        findViewById(R.id.bu_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        HashMap<String, String> stringMap = new HashMap<>();
        // The leading space is trimmed by HttpManager.post, which also removes this url entry from
        // the form it sends.
        stringMap.put("url", " http://api.carshop.example:9090/login.do");
        stringMap.put("loginName", etName.getText().toString());
        // The second MD5 runs over the 32-character lowercase hex of the first.
        stringMap.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(etPwd.getText().toString())));
        stringMap.put("clientId", "2");
        stringMap.put("shopId", "");
        HttpManager.post(stringMap, LoginBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Runs on the main thread. On failure isSuccee has already shown a toast and the screen
        // stays open. The cast holds because login passes LoginBean.class.
        if (HttpManager.isSuccee(in)) {
            App.instance.user = (LoginBean) in;
            new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
            //记住密码: 只存 login.do 收的两次 MD5, 不存明文
            PreferenceUtils.setPrefString(this, "loginPwdMd5", Md5.GetMD5Code(Md5.GetMD5Code(etPwd.getText().toString())));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
