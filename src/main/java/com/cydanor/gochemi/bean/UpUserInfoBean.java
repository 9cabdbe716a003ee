/*
 * Reply for which only the shared status fields from BaseBean are read.
 */
package com.cydanor.gochemi.bean;

public class UpUserInfoBean extends BaseBean {
}
