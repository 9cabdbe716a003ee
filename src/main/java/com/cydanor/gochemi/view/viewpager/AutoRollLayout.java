/*
 * Shows banner pictures in a full-size ViewPager that it creates itself, advancing one page every
 * 3 seconds while auto-run is on. setItems installs the list and an adapter whose pages are
 * ImageViews filled by Picasso, with a placeholder until each picture loads. setAutoRun starts or
 * stops the timed roll runnable on the handler.
 */
package com.cydanor.gochemi.view.viewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydanor.gochemi.R;
import com.cydanor.gochemi.bean.BannerListBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

//自动轮播的广告图
public class AutoRollLayout extends FrameLayout {
    private static final int ROLL_DELAY = 3000;
    private final ViewPager pager;
    /**
     * Bound to the looper of the thread that constructs the view, so roll runs on that thread.
     */
    private final Handler handler = new Handler();
    private List<BannerListBean.ResultDataBean.ListBean> items = new ArrayList<>();
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 0) {
                // Wraps to the first page: with 3 items, page 2 goes to (2+1)%3 = 0. With no items
                // it only waits.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            }
            // Reposts itself every time, so it keeps running until setAutoRun removes it.
            handler.postDelayed(this, ROLL_DELAY);
        }
    };

    public AutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItems(final List<BannerListBean.ResultDataBean.ListBean> items) {
        this.items = items;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(getContext()).load(items.get(position).pic).placeholder(R.mipmap.bg1).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setAutoRun(boolean autoRun) {
        // Removing the pending roll first means repeated calls never queue a second one, which
        // would double the speed.
        handler.removeCallbacks(roll);
        if (autoRun) {
            handler.postDelayed(roll, ROLL_DELAY);
        }
    }
}
