// Stand-in for BannerViewPager (com.github.zhpan-toly:bannerview), which no registry here serves: the banner view
// that layouts place; it holds a ViewPager2 for the pages, turns them every few seconds while shown and resumed, and
// loops past the last page when allowed. It draws no indicator and lays pages out one at a time.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    /** Milliseconds between automatic page turns, the real library's default. */
    private static final long INTERVAL = 3000;

    private final ViewPager2 mViewPager;

    private BaseBannerAdapter<T> mAdapter;

    private boolean mCanLoop = true;

    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            // Without looping the turning stops on the last page.
            int next = mViewPager.getCurrentItem() + 1;
            if (next < mAdapter.getItemCount()) {
                mViewPager.setCurrentItem(next);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The registered callback hears positions within the list, also while the pages loop.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeCallback != null && mAdapter.getListSize() > 0) {
                    mOnPageChangeCallback.onPageScrolled(position % mAdapter.getListSize(), positionOffset,
                            positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeCallback != null && mAdapter.getListSize() > 0) {
                    mOnPageChangeCallback.onPageSelected(position % mAdapter.getListSize());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeCallback != null) {
                    mOnPageChangeCallback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    /**
     * Pages are laid out one at a time here, as in the real library's normal style (0); other styles show the same.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return this;
    }

    /**
     * Whether the pages go on from the last to the first; true unless set otherwise. Read by {@link #create}.
     */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    /**
     * No indicator is drawn here, so every visibility shows as GONE.
     */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    /**
     * The one callback told of page changes, with positions within the list.
     */
    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mOnPageChangeCallback = callback;
        return this;
    }

    /**
     * Stops turning pages while {@code lifecycle} is paused and starts again on resume.
     */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stopLoop();
            }
        });
        return this;
    }

    /**
     * Shows {@code data} through the adapter set before, from its first page, and starts turning pages.
     */
    public void create(List<T> data) {
        mAdapter.setData(data, mCanLoop);
        mViewPager.setAdapter(mAdapter);
        if (mAdapter.getItemCount() > data.size()) {
            // A looping banner starts mid-way on a page that shows the first item.
            int middle = BaseBannerAdapter.MAX_VALUE / 2;
            mViewPager.setCurrentItem(middle - middle % data.size(), false);
        }
        startLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void startLoop() {
        removeCallbacks(mTurnPage);
        if (mAdapter != null && mAdapter.getListSize() > 1) {
            postDelayed(mTurnPage, INTERVAL);
        }
    }

    private void stopLoop() {
        removeCallbacks(mTurnPage);
    }
}
