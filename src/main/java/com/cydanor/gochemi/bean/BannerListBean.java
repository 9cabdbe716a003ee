/*
 * Gson shape of the banner reply: a list of picture entries that AutoRollLayout displays.
 */
package com.cydanor.gochemi.bean;

import java.util.List;

public class BannerListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String pic;
        }
    }
}
