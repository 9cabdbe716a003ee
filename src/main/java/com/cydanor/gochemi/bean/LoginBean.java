/*
 * Gson shape of the login reply. The whole object is what UserDBHelper stores as JSON and what App
 * keeps as the current user; updateUserInfo swaps in fresher user data.
 */
package com.cydanor.gochemi.bean;

public class LoginBean extends BaseBean {
    public ResultDataBean resultData;

    public void updateUserInfo(GetUserInfoBean info) {
        resultData = info.resultData;
    }

    public static class ResultDataBean {
        public String loginName;
        public String avatar;
        public String packerNum;
        public String integral;
        public String saId;
        public String jpushId;
    }
}
