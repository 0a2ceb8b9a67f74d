/*
 * Watches the scroll offset of an AppBarLayout inside a CoordinatorLayout and switches the height
 * of the Toolbar held as its second child. Every layout pass re-reads that Toolbar. The first time
 * a given AppBarLayout is seen, one offset listener is attached to it. Once the bar has scrolled
 * up at least as far as the Toolbar's top, the listener sets the collapsed flag and gives a
 * zero-height Toolbar a 75dp height. Otherwise it clears the flag and shrinks the Toolbar back to
 * zero height. Nested scrolls go straight to the base behavior.
 */
package com.selberen.module_memo.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.util.ScreenUtil;

public class AppBarLockBehavior extends AppBarLayout.Behavior {

    /**
     * Refreshed on every layout pass, so the listener always works with the current Toolbar.
     */
    private Toolbar mToolbar;
    /**
     * AppBarLayout that already has the offset listener; it stops a second listener being added on
     * later layout passes.
     */
    private AppBarLayout mRegisteredAbl;
    /**
     * Set by the offset listener: true while the offset is at or beyond the negated Toolbar top.
     */
    private boolean mIsCollapsed = false;

    private float mGoBackTop;
    private CustomContainerLayout mCclGoBack;

    public AppBarLockBehavior() {
    }

    public AppBarLockBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // Runs on every layout pass; the offset listener is registered only once per
        // AppBarLayout.
        initAppBar(parent, abl);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    /**
     * 初始化AppBarLayout
     */
    private void initAppBar(CoordinatorLayout parent, AppBarLayout abl) {
        // Child index 1 must be a Toolbar, otherwise this cast throws.
        mToolbar = (Toolbar) abl.getChildAt(1);
        if (mRegisteredAbl == abl) {
            return;
        }
        mRegisteredAbl = abl;

        abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and goes negative while scrolling up; with a
                // Toolbar top of 200, an offset of -210 counts as collapsed and -150 does not.
                if (verticalOffset <= (mToolbar.getTop() * -1)) {
                    Log.i("onOffsetChanged", "折叠");
                    mIsCollapsed = true;
                    // The height check means new layout params, and the relayout they request, are
                    // applied only on the switch itself and not on every offset change.
                    if (mToolbar.getHeight() == 0) {
                        // 75dp is converted to pixels and then truncated to int.
                        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((int) ScreenUtil.dp2px(75)));
                        mToolbar.setLayoutParams(layoutParams);
                    }
                } else {
                    mIsCollapsed = false;
                    // Only a Toolbar that currently has height is reset, for the same reason as
                    // the collapsed branch.
                    if (mToolbar.getHeight() > 0) {
                        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        mToolbar.setLayoutParams(layoutParams);
                    }
                }
            }
        });

    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    /**
     * 是否拦截滑动事件
     *
     * @param parent CoordinatorLayout
     * @param child  AppBarLayout
     * @param ev     MotionEvent
     * @return 是否拦截滑动事件
     */
    private boolean isInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        return false;
    }

}
