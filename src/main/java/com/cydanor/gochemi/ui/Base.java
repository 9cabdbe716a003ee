/*
 * Holds one static map of string arguments that every BaseActivity screen shares.
 */
package com.cydanor.gochemi.ui;

import java.util.HashMap;

public class Base {
    //界面之间传递的参数
    public static HashMap<String, String> arguments = new HashMap<>();
}
