/*
 * Makes a HorizontalScrollView rubber-band at its edges: overScrollBy damps each horizontal step
 * and lets content run up to 200 px past either end, after which the platform scroll logic springs
 * it back.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向回弹ScrollView
 */
public class BounceHorizontalScrollView extends HorizontalScrollView {
    /**
     * 最大滚动距离
     */
    private static final int MAX_SCROLL = 200;
    /**
     * 滚动系数
     */
    private static final float SCROLL_RATIO = 0.5f;

    public BounceHorizontalScrollView(Context context) {
        super(context);
    }

    public BounceHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        int distance;
        // The full delta is kept only when a step lands exactly on an edge (scrollX + deltaX
        // equals 0 or scrollRangeX); every other step, in range or past it, is halved with
        // truncation toward zero, e.g. deltaX 15 gives 7 and -15 gives -7.
        if (scrollX + deltaX == 0 || scrollX - scrollRangeX + deltaX == 0) {
            distance = deltaX;
        } else {
            distance = (int) (deltaX * SCROLL_RATIO);
        }

        // MAX_SCROLL replaces the caller's maxOverScrollX, so the base clamp allows up to 200 px
        // beyond either end.
        return super.overScrollBy(distance, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, MAX_SCROLL, maxOverScrollY, isTouchEvent);
    }
}
