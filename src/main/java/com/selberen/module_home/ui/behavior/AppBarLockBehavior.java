/*
 * Tracks whether an AppBarLayout has been offset past its toolbar's top. On every layout pass it
 * re-registers an offset listener that sets mIsCollapsed and logs the collapsed case, then caches
 * the go-back view from a fixed view hierarchy. Nested scrolling and touch handling are left to
 * AppBarLayout.Behavior, so the bar moves with scrolling content as usual.
 */
package com.selberen.module_home.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selberen.library_common.ui.view.CustomContainerLayout;

public class AppBarLockBehavior extends AppBarLayout.Behavior {

    private boolean mIsCollapsed = false;

    private Toolbar mToolbar;
    private CustomContainerLayout mCclGoBack;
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
        // initAppBar runs before super lays the bar out, so the cached positions come from the
        // previous layout pass.
        initAppBar(parent, abl);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    private void initAppBar(CoordinatorLayout parent, AppBarLayout abl) {
        // The toolbar must be child index 1 of the app bar, or the cast throws ClassCastException.
        mToolbar = (Toolbar) abl.getChildAt(1);
        // Runs on every layout pass; the previous offset listener is replaced rather than stacked.
        if (mOffsetListener != null) {
            abl.removeOnOffsetChangedListener(mOffsetListener);
        }
        mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Collapsed once the offset reaches minus the toolbar's top; with a top of 200 px
                // that is offset -200 or lower.
                if (offset <= mToolbar.getTop() * -1) {
                    // Logs at info level under the tag onOffsetChanged on every callback at or
                    // past the threshold, not just when the state first changes.
                    Log.i("onOffsetChanged","折叠");
                    mIsCollapsed = true;
                } else {
                    mIsCollapsed = false;
                }
            }
        };
        abl.addOnOffsetChangedListener(mOffsetListener);

        // Expects toolbar → LinearLayout → FrameLayout → FrameLayout → CustomContainerLayout, each
        // at child index 0. A different type at any step throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) ((LinearLayout)mToolbar.getChildAt(0)).getChildAt(0);
        // Read before this pass's layout, so it holds the previous pass's value, or 0 the first
        // time.
        mGoBackTop = ((FrameLayout) frameLayout.getChildAt(0)).getTop();
        mCclGoBack = (CustomContainerLayout) ((FrameLayout) frameLayout.getChildAt(0)).getChildAt(0);
        // Setting a click listener also makes the go-back view clickable.
        mCclGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Passes every argument through to super, so nested scrolling moves the bar as in
        // AppBarLayout.Behavior.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    private boolean isInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        // Returns false for every event, whatever the collapsed state.
        return false;
    }

}
