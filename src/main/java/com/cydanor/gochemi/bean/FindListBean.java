/*
 * Gson shape of the find-list reply: a list of titled entries, each shown as one row in FindView.
 */
package com.cydanor.gochemi.bean;

import java.util.List;

public class FindListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String title;
        }
    }
}
