/*
 * Gson shape of a recommendation reply: a list of items with an int id and string name, buyType,
 * price, integral and pic fields.
 */
package com.cydanor.gochemi.bean;

import java.util.List;

public class RecommendListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String name;
            public String buyType;
            public String price;
            public String integral;
            public String pic;
        }
    }
}
