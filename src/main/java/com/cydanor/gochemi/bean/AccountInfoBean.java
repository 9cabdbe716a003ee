/*
 * Gson shape of an account reply whose data holds a balance string.
 */
package com.cydanor.gochemi.bean;

public class AccountInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String balance;
    }
}
