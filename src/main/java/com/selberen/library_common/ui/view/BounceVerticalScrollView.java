/*
 * Makes a ScrollView rubber-band at its top and bottom: overScrollBy damps each vertical step and
 * lets content run up to 200 px past either end, after which the platform scroll logic springs it
 * back.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 垂直回弹ScrollView
 */
public class BounceVerticalScrollView extends ScrollView {
    /**
     * 最大滚动距离
     */
    private static final int MAX_SCROLL = 200;
    /**
     * 滚动系数
     */
    private static final float SCROLL_RATIO = 0.5f;

    public BounceVerticalScrollView(Context context) {
        super(context);
    }

    public BounceVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        int distance;
        // The full delta is kept only when a step lands exactly on an edge (scrollY + deltaY
        // equals 0 or scrollRangeY); every other step, in range or past it, is halved with
        // truncation toward zero, e.g. deltaY 15 gives 7.
        if (scrollY + deltaY == 0 || scrollY - scrollRangeY + deltaY == 0) {
            distance = deltaY;
        } else {
            distance = (int) (deltaY * SCROLL_RATIO);
        }

        // MAX_SCROLL replaces maxOverScrollY, so the base clamp allows 200 px beyond the top or
        // bottom.
        return super.overScrollBy(deltaX, distance, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, MAX_SCROLL, isTouchEvent);
    }
}
