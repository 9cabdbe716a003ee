/*
 * Reuses GetMyShopInfoBean's name, address and phone fields unchanged as a separate type.
 */
package com.cydanor.gochemi.bean;

public class GetShopInfoBean extends GetMyShopInfoBean {
}
