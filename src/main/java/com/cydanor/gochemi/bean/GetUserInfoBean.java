/*
 * User-info reply sharing LoginBean's user data shape, so that LoginBean.updateUserInfo can copy
 * it.
 */
package com.cydanor.gochemi.bean;

public class GetUserInfoBean extends BaseBean {
    public LoginBean.ResultDataBean resultData;
}
