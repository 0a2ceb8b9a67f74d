/*
 * Gives its first child, a RecyclerView with a LinearLayoutManager, a pull-and-release bounce when
 * dragged past either end of its list. onFinishInflate grabs the child and onLayout records its
 * rest bounds; dispatchTouchEvent checks canPullDown or canPullUp on each move and, when the drag
 * points past an edge, cancels the child's gesture and lays the child out shifted by half the
 * finger offset. On release or cancel, recoverLayout slides the child back to its rest bounds over
 * 300 ms, and a registered ScrollListener hears each shifted move.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：RecyclerView越界回弹的布局
 **/
public class VerticalOverScrollLayout extends LinearLayout {
    /**
     * 垂直滚动视图
     */
    private RecyclerView childView;
    /**
     * 移动结束后恢复正常的动画时间
     */
    private static final int ANIM_TIME = 300;
    /**
     * 手指松开后自动回弹的高度
     */
    private static final int AUTO_BOUNCE_HEIHT = 200;
    /**
     * 阻尼系数
     */
    private static final float DAMPING_COEFFICIENT = 0.5f;
    /**
     * 移动时刻的Y位置值
     */
    private float startYpos;
    /**
     * 初始化的布局
     */
    private Rect original = new Rect();
    /**
     * 是否移动了布局
     */
    private boolean isMoved = false;
    /**
     * 是否在回弹
     */
    private boolean isBounce = false;
    /**
     * 滚动中的接口对象
     */
    private ScrollListener mScrollListener;

    public VerticalOverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Chains through the two-argument constructor to the three-argument one with attrs null and
     * defStyle 0.
     */
    public VerticalOverScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalOverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        // childView is assigned only here, so the layout must be inflated from XML with the
        // RecyclerView as child 0.
        super.onFinishInflate();
        // 获得垂直滚动视图
        childView = (RecyclerView) getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs after super has positioned the child, so original holds the rest bounds used both
        // as the base for each shift and as the target of recoverLayout.
        super.onLayout(changed, l, t, r, b);
        // 获得子视图的相对左边，上边，右边，下边
        original.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // No break: on DOWN the offset computes to 0, so the else branch runs and DOWN reaches
            // the children normally.
            case MotionEvent.ACTION_DOWN:
                // 记录按下时的y位置，然后继续按移动事件处理
                startYpos = ev.getY();
            case MotionEvent.ACTION_MOVE:
                // 计算y位移偏移量
                int offsetY = (int) (ev.getY() - startYpos);
                // 是否可以下拉，是否可以上拉
                boolean isPullDown = canPullDown();
                boolean isPullUp = canPullUp();
                // 只有当向下移动并且可以下拉或者是向上移动并且可以上拉时才会产生回弹效果
                if ((offsetY > 0 && isPullDown)
                        || (offsetY < 0 && isPullUp)) {
                    // Children get CANCEL on each bouncing move so the RecyclerView stops its own
                    // scroll while the layout moves it.
                    cancelChild(ev);
                    // 移动布局
                    childView.layout(original.left,
                            original.top + (int) (offsetY * DAMPING_COEFFICIENT),
                            original.right,
                            original.bottom + (int) (offsetY * DAMPING_COEFFICIENT));
                    // 滚动监听
                    if (mScrollListener != null) {
                        // Called once per bouncing move with no offset passed; the listener reads
                        // positions itself if it needs them.
                        mScrollListener.onScroll();
                    }
                    // 保存当前是否移动了布局
                    isMoved = true;
                    // 设置当前正在回弹
                    isBounce = true;
                } else {
                    // Re-anchoring here means a later bounce starts from zero offset instead of
                    // jumping by the distance already scrolled.
                    startYpos = ev.getY();
                    // 保存当前是否移动了布局
                    isMoved = false;
                    // 设置当前未在回弹
                    isBounce = false;
                    return super.dispatchTouchEvent(ev);
                }
                // Breaks to the final return true, consuming the bouncing move so children never
                // see it.
                break;
            // When a bounce happened, UP or CANCEL is consumed and never reaches the children, which
            // already got CANCEL.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // isMoved is true only when the last handled move shifted the child.
                if (isMoved) {
                    recoverLayout();
                }
                // 如果没有滚动并且也没有回弹，还是执行父类手势监听
                return isBounce || super.dispatchTouchEvent(ev);
        }
        return true;
    }

    /**
     * 取消子视图动作
     *
     * @param ev 事件
     */
    private void cancelChild(MotionEvent ev) {
        // The caller's event itself is rewritten to CANCEL; calling super skips this override and
        // avoids re-entering the bounce logic.
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }

    /**
     * 执行回弹动画
     */
    private void recoverLayout() {
        // Animates from the current offset to 0, e.g. a child 50 px below original starts drawn 50
        // px down and slides up.
        TranslateAnimation ta = new TranslateAnimation(0.0f, 0.0f, childView.getTop() - original.top, 0.0f);
        ta.setDuration(ANIM_TIME);
        childView.startAnimation(ta);
        // The real layout is restored at once; the animation only draws the child moving there.
        childView.layout(original.left, original.top, original.right, original.bottom);
        // isBounce is left set so the UP or CANCEL return still reports the event as consumed.
        isMoved = false;
    }

    /**
     * 是能否下拉
     */
    private boolean canPullDown() {
        // 获得第一个可见Item
        int firstVisibleItem = ((LinearLayoutManager) childView.getLayoutManager()).findFirstVisibleItemPosition();
        // 获得最后一个可见Item
        int lastVisibleItem = ((LinearLayoutManager) childView.getLayoutManager()).findLastVisibleItemPosition();
        // 获得最后一个Item的位置
        int lastItemPositon = childView.getAdapter().getItemCount()-1;
        // 如果没有children则不允许下拉
        if(lastItemPositon < 0) {
            // An empty adapter never allows a pull.
            return false;
        }
        // 最后一个可见Item在子视图中的索引
        int visibleItemCount = lastVisibleItem - firstVisibleItem;
        // 获得当前布局高度
        int layoutHeight = childView.getBottom()-childView.getTop();
        // 获得最后一个可见子视图的底部Margin
        int layoutLastBottomMargin = ((ViewGroup.MarginLayoutParams)childView.getChildAt(visibleItemCount).getLayoutParams()).bottomMargin;
        // 获得最后一个可见子视图的底部位置(含其底部Margin)
        int layoutTotalHeight = childView.getChildAt(visibleItemCount).getBottom() + layoutLastBottomMargin;

        // Pull-down is refused when the whole list fits (last visible bottom plus margin within
        // the height and last item shown), or when position 0 is not first visible; otherwise it
        // is allowed only when the first child's top is at or below 0.
        if((layoutTotalHeight <= layoutHeight && lastVisibleItem >= lastItemPositon) || (childView.getAdapter().getItemCount() == 0)) {
            // 内容未超出布局且已显示到最后一项,或者没有item项
            return false;
        } else if (firstVisibleItem != 0) {
            // 第一个可见项,并非Recyclerview第一个视图的第一Item时,不触发下拉
            return false;
        }
        // 获得RecyclerView子项顶部能见的坐标位置,如果值<0说明已经上拉看不见顶部Item了
        int firstItemTopPosition = childView.getChildAt(0).getTop();
        // 子项顶部能见的坐标，大于等于0说明已经可以触发下拉
        return firstItemTopPosition >= 0;
    }

    /**
     * 是能否上拉
     */
    private boolean canPullUp() {
        // 获得第一个可见Item
        int firstVisibleItem = ((LinearLayoutManager) childView.getLayoutManager()).findFirstVisibleItemPosition();
        // 获得最后一个可见Item
        int lastVisibleItem = ((LinearLayoutManager) childView.getLayoutManager()).findLastVisibleItemPosition();
        // 获得最后一个Item的位置
        int lastItemPositon = childView.getAdapter().getItemCount()-1;
        // 如果没有children则不允许上拉
        if(lastItemPositon < 0) {
            // An empty adapter never allows a pull.
            return false;
        }
        // 最后一个可见Item在子视图中的索引
        int visibleItemCount = lastVisibleItem - firstVisibleItem;
        // 获得当前布局高度
        int layoutHeight = childView.getBottom()-childView.getTop();
        // 获得最后一个可见子视图的底部Margin
        int layoutLastBottomMargin = ((ViewGroup.MarginLayoutParams)childView.getChildAt(visibleItemCount).getLayoutParams()).bottomMargin;
        // 获得最后一个可见子视图的底部位置(含其底部Margin)
        int layoutTotalHeight = childView.getChildAt(visibleItemCount).getBottom() + layoutLastBottomMargin;

        // Needs the last adapter item visible and its bottom plus bottom margin exactly equal to
        // the RecyclerView height; e.g. height 1000, bottom 990 and margin 10 gives true, while a
        // short list ending above the bottom gives false.
        boolean isBottomAndContaintAlookMore = lastVisibleItem == lastItemPositon
                && layoutTotalHeight == layoutHeight;

        return isBottomAndContaintAlookMore;
    }

    /**
     * 设置滑动监听
     *
     * @param mScrollListener 滑动监听
     */
    public void setScrollListener(ScrollListener mScrollListener) {
        // Replaces any earlier listener; null stops notifications.
        this.mScrollListener = mScrollListener;
    }

    /**
     * 滚动接口
     */
    public interface ScrollListener {
        /**
         * 滚动时触发
         */
        void onScroll();
    }
}
