// Stand-in for BannerViewPager (com.github.zhpan-toly:bannerview), which no registry here serves: the banner view
// that layouts place; it holds a ViewPager2 for the pages.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 mViewPager;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
