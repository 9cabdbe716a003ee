/*
 * Holds a static instance and an AMap location client, with no logic.
 */
package com.cydanor.gochemi.utils;

import com.amap.api.location.AMapLocationClient;

public class GetLocationCarTimeUtils {
    public static GetLocationCarTimeUtils instance;
    public AMapLocationClient mlocationClient;
}
