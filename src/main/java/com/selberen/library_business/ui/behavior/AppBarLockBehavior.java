/*
 * Keeps an AppBarLayout from moving with nested scrolling. Once the bar is offset past the
 * toolbar's top, it swallows touches on the toolbar except those on a go-back view, and clicking
 * that view puts the offset back to 0. On each layout pass, initAppBar finds the toolbar,
 * re-registers an offset listener and caches the go-back view. The listener keeps mIsCollapsed
 * current and switches the toolbar's height between 75dp and 0. onInterceptTouchEvent reads that
 * state on each ACTION_DOWN.
 */
package com.selberen.library_business.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.util.ScreenUtil;

public class AppBarLockBehavior extends AppBarLayout.Behavior {

    /**
     * Written only by the offset listener and read by isInterceptTouchEvent; it stays false until
     * the first offset callback.
     */
    private boolean mIsCollapsed = false;

    private Toolbar mToolbar;
    private CustomContainerLayout mCclGoBack;
    /**
     * Top of the go-back view's parent FrameLayout, added to the go-back view's own top to place
     * the hit box vertically.
     */
    private float mGoBackTop;
    private AppBarLayout.OnOffsetChangedListener mOffsetListener;

    public AppBarLockBehavior() {
        super();
    }

    public AppBarLockBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // Runs on every layout pass; the previous offset listener is replaced rather than stacked.
        initAppBar(parent, abl);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    // The app bar never reacts to nested scrolling
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // With false, no onNestedPreScroll or onNestedScroll calls reach this behavior, so
        // scrolling content never drags the bar.
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only the down event is checked; once a down is intercepted, CoordinatorLayout sends the
        // rest of that gesture to this behavior's onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isInterceptTouchEvent(parent, child, ev)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private void initAppBar(CoordinatorLayout parent, AppBarLayout abl) {
        // The toolbar must be the app bar's second child (index 1), or this cast throws
        // ClassCastException.
        mToolbar = (Toolbar) abl.getChildAt(1);
        if (mOffsetListener != null) {
            abl.removeOnOffsetChangedListener(mOffsetListener);
        }
        mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is 0 when fully expanded and goes negative as the bar moves up. With
                // a toolbar top of 300 px, the bar counts as collapsed from offset -300 downward.
                if (offset <= mToolbar.getTop() * -1) {
                    mIsCollapsed = true;
                    // Height is changed only when it differs from the target. Each setLayoutParams
                    // requests another layout, which runs initAppBar again.
                    if (mToolbar.getHeight() == 0) {
                        // Collapsed: show the toolbar at 75dp, converted to pixels by
                        // ScreenUtil.dp2px.
                        AppBarLayout.LayoutParams toolbarLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dp2px(75));
                        mToolbar.setLayoutParams(toolbarLayoutParams);
                    }
                } else {
                    mIsCollapsed = false;
                    if (mToolbar.getHeight() > 0) {
                        // Expanded: the toolbar gets zero height and so takes no space.
                        AppBarLayout.LayoutParams toolbarLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        mToolbar.setLayoutParams(toolbarLayoutParams);
                    }
                }
            }
        };
        abl.addOnOffsetChangedListener(mOffsetListener);

        // Expects toolbar → FrameLayout → FrameLayout → CustomContainerLayout, each at child index
        // 0. Any other view type throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) mToolbar.getChildAt(0);
        // initAppBar runs before super.onLayoutChild, so this top comes from the previous layout
        // pass and is 0 on the first one.
        mGoBackTop = ((FrameLayout) frameLayout.getChildAt(0)).getTop();
        mCclGoBack = (CustomContainerLayout) ((FrameLayout) frameLayout.getChildAt(0)).getChildAt(0);
        mCclGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the bar's offset to 0, the fully expanded position.
                setTopAndBottomOffset(0);
            }
        });
    }

    private boolean isInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        // Example: go-back left 16, width 48, mGoBackTop 20, own top 4, height 40. Touches with X
        // in [16, 64) and Y in [24, 64) are let through and all others on the toolbar are
        // consumed.
        if (mIsCollapsed) {
            // Event coordinates are in the CoordinatorLayout's space, so a Y past the toolbar's
            // height counts as below the toolbar.
            if (ev.getY() > mToolbar.getHeight()) {
                return false;
            }
            // On the collapsed toolbar, consume every touch except those on the go-back button
            return !(ev.getX() >= mCclGoBack.getLeft()
                    && ev.getX() < mCclGoBack.getLeft() + mCclGoBack.getWidth()
                    && ev.getY() >= mGoBackTop + mCclGoBack.getTop()
                    && ev.getY() < mGoBackTop + mCclGoBack.getTop() + mCclGoBack.getHeight());
        }
        return false;
    }

}
