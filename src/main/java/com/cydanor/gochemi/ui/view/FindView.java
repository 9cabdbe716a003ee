/*
 * Builds a vertical list of text rows, one per title, from the paged find-list endpoint for the
 * type given at construction. The constructor loads page 1 at once; onRefresh restarts at page 1
 * and onLoadMore asks for the next page. inflate is the LinearLayout itself, for the caller to
 * place in its layout.
 */
package com.cydanor.gochemi.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanor.gochemi.R;
import com.cydanor.gochemi.app.HttpManager;
import com.cydanor.gochemi.bean.BaseBean;
import com.cydanor.gochemi.bean.FindListBean;

import java.util.HashMap;
import java.util.List;

//发现: type 1 活动, type 2 资讯; 每行一个标题, 分页加载
public class FindView {
    private static final int PAGE_SIZE = 10;
    public View inflate;
    private final Context context;
    private final int type;
    private final LinearLayout list;
    /**
     * The page the next request asks for. It starts at 1 and is lowered again only when a later
     * page comes back empty.
     */
    private int pageNum = 1;

    public FindView(Context context, int type) {
        this.context = context;
        this.type = type;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        inflate = list;
        onRefresh();
    }

    public void onRefresh() {
        pageNum = 1;
        getFindListFormServer();
    }

    public void onLoadMore() {
        pageNum++;
        getFindListFormServer();
    }

    private void getFindListFormServer() {
        // The page is captured now so the reply is applied to the page it asked for, even if
        // pageNum changes before it arrives.
        final int page = pageNum;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", " http://api.carshop.example:9090//find/findList");
        maps.put("type", "" + type);
        maps.put("pageNum", "" + pageNum);
        maps.put("pageSize", "" + PAGE_SIZE);
        HttpManager.post(maps, FindListBean.class, new HttpManager.Requester() {
            @Override
            public void RequestData(BaseBean in) {
                showPage(in, page);
            }
        });
    }

    //每个回复按它请求的页处理: 第 1 页替换, 后面的页追加
    private void showPage(BaseBean in, int page) {
        if (HttpManager.isSuccee(in)) {
            List<FindListBean.ResultDataBean.ListBean> items = ((FindListBean) in).resultData.list;
            // Example: with pages 1 and 2 shown, onLoadMore asks for page 3. An empty reply sets
            // pageNum back to 2, so the next onLoadMore asks for page 3 again. A failed reply
            // leaves the rows and pageNum as they are.
            if (page == 1) {
                list.removeAllViews();
            } else if (items.isEmpty()) {
                pageNum--;//没有更多
            }
            for (FindListBean.ResultDataBean.ListBean item : items) {
                TextView row = new TextView(context);
                row.setText(item.title);
                row.setTextColor(context.getResources().getColor(R.color.font_black));
                row.setPadding(20, 20, 20, 20);
                list.addView(row);
            }
        }
    }
}
