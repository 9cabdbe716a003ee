/*
 * Gson shape of a message reply: a total count kept as a string, plus titled entries.
 */
package com.cydanor.gochemi.bean;

import java.util.List;

public class MyMsgBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String total;
        public List<ListBean> list;

        public static class ListBean {
            public String title;
        }
    }
}
