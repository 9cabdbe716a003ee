/*
 * Status fields every reply bean shares; HttpManager.isSuccee checks resultCode against 0.
 */
package com.cydanor.gochemi.bean;

public class BaseBean {
    public String resultCode;
    public String resultMsg;
}
