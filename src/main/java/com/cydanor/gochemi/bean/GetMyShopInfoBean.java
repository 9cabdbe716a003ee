/*
 * Gson shape of a shop reply carrying the shop's name, address and phone.
 */
package com.cydanor.gochemi.bean;

public class GetMyShopInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String name;
        public String address;
        public String phone;
    }
}
