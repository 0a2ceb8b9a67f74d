package com.selberen.library_picker.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.selberen.library_picker.wheelview.adapter.WheelAdapter;
import com.selberen.library_picker.wheelview.listener.OnItemSelectedListener;

/**
 * 滚轮选择控件
 * <p>
 * A vertical wheel of text items: the item in the centre row is the current item. The user drags or
 * flings the wheel, or taps a row to bring it to the centre; when the wheel comes to rest the
 * selected listener gets the current item. Setting the item from code does not call the listener.
 */
public class WheelView extends View {

    /**
     * How the centre row is marked: FILL draws a line above and below it, BACKGROUND fills it with
     * the divider colour (the centre text colour is then usually white).
     */
    public enum DividerType {
        FILL, BACKGROUND
    }

    /**
     * computeScroll moves position only while the state is not idle.
     */
    private static final int SCROLL_IDLE = 0;
    private static final int SCROLL_FLING = 1;
    private static final int SCROLL_SETTLE = 2;

    /**
     * Settle duration in milliseconds.
     */
    private static final int SETTLE_DURATION = 200;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dividerRect = new RectF();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isCyclic = true;
    private int itemsVisibleCount = 7;
    /**
     * Text size in sp.
     */
    private float textSize = 16f;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private int gravity = Gravity.CENTER;

    /**
     * Height of one row in px: the text size times the line spacing multiplier.
     */
    private float itemHeight;
    /**
     * Scroll position in items: 0 puts item 0 in the centre row, 2.5 puts the centre row halfway
     * between items 2 and 3. A cyclic wheel may go below 0 or past the last item.
     */
    private float position;

    private int scrollState = SCROLL_IDLE;
    /**
     * Item that the running settle scroll ends on.
     */
    private int settleTarget;
    private boolean isDragging;
    /**
     * True from a touch until the wheel comes to rest, so that only the user's moves are reported.
     */
    private boolean isUserScroll;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setStrokeWidth(1);
        applyTextSize();
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        // A cyclic wheel keeps position as is, and getCurrentItem wraps it into the new list.
        this.adapter = adapter;
        // The current item is kept; a wheel that does not cycle keeps it within the new list.
        if (!isCyclic) {
            position = clampPosition(position);
        }
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Shows the item at index in the centre row at once.
     */
    public final void setCurrentItem(int index) {
        // Stops any fling or settle, which would otherwise overwrite position on the next frame.
        scroller.forceFinished(true);
        scrollState = SCROLL_IDLE;
        // Changes from code are not reported to the listener.
        isUserScroll = false;
        // Not clamped; getCurrentItem keeps the value within the list when read.
        position = index;
        invalidate();
    }

    /**
     * Index of the item nearest to the centre row, 0 when the wheel has no items.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Math.round rounds halves up: 2.5 gives 3. Example for a cyclic wheel with 10 items:
        // position -1.4 rounds to -1 and wraps to 9.
        int index = Math.round(position);
        if (isCyclic) {
            return Math.floorMod(index, count);
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    /**
     * Whether scrolling past the last item comes back to the first.
     */
    public final void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        int count = getItemsCount();
        // Example: position 12 on 10 items becomes 2.
        if (!cyclic && count > 0) {
            // The wheel keeps showing the same item.
            position = Math.floorMod(Math.round(position), count);
        }
        invalidate();
    }

    public final boolean isCyclic() {
        return isCyclic;
    }

    /**
     * Number of rows shown; an even number shows one row more, so that one row sits in the centre.
     */
    public final void setItemsVisibleCount(int visibleCount) {
        itemsVisibleCount = visibleCount;
        requestLayout();
    }

    public final int getItemsVisibleCount() {
        return itemsVisibleCount;
    }

    /**
     * Text size in sp.
     */
    public final void setTextSize(float size) {
        textSize = size;
        applyTextSize();
        requestLayout();
        invalidate();
    }

    public final float getTextSize() {
        return textSize;
    }

    public void setTextColorOut(int textColorOut) {
        paintOuter.setColor(textColorOut);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenter.setColor(textColorCenter);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * Row height as a multiple of the text height.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        applyTextSize();
        requestLayout();
        invalidate();
    }

    /**
     * Unit shown after the centre item, e.g. "年"; null or "" shows none.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Horizontal alignment of the items: Gravity.LEFT, Gravity.RIGHT or Gravity.CENTER.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float clampPosition(float value) {
        int count = getItemsCount();
        // With no items the position is left as is.
        if (count == 0) {
            return value;
        }
        return Math.max(0, Math.min(value, count - 1));
    }

    private void applyTextSize() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        // The row height depends on both size and spacing, so both setters come through here.
        itemHeight = px * lineSpacingMultiplier;
    }

    private int getVisibleRows() {
        // Example: 6 gives 7 rows, 3 above and 3 below the centre.
        return itemsVisibleCount % 2 == 0 ? itemsVisibleCount + 1 : itemsVisibleCount;
    }

    private String getLabelText() {
        return label == null ? "" : label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        String labelText = getLabelText();
        // Width of the widest item with its label, measured with the centre paint.
        for (int index = 0; index < getItemsCount(); index++) {
            maxWidth = Math.max(maxWidth,
                    paintCenter.measureText(String.valueOf(adapter.getItem(index)) + labelText));
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight * getVisibleRows()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float bandTop = centerY - itemHeight / 2f;
        float bandBottom = centerY + itemHeight / 2f;
        paintDivider.setColor(dividerColor);
        if (dividerType == DividerType.BACKGROUND) {
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    getResources().getDisplayMetrics());
            dividerRect.set(getPaddingLeft(), bandTop, getWidth() - getPaddingRight(), bandBottom);
            canvas.drawRoundRect(dividerRect, radius, radius, paintDivider);
        } else {
            canvas.drawLine(getPaddingLeft(), bandTop, getWidth() - getPaddingRight(), bandTop, paintDivider);
            canvas.drawLine(getPaddingLeft(), bandBottom, getWidth() - getPaddingRight(), bandBottom,
                    paintDivider);
        }

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(position);
        float fraction = position - first;
        // Rows drawn on each side of the centre, one more than fills half the height, so edge rows
        // half scrolled in are drawn. Example: height 280 and row height 40 give ceil(3.5) + 1 =
        // 5.
        int half = (int) Math.ceil(getHeight() / itemHeight / 2f) + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = first + offset;
            if (isCyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Example: position 2.25 gives first 2 and fraction 0.25, so item 2 sits a quarter row
            // above the centre and item 3 three quarters below.
            float itemCenter = centerY + (offset - fraction) * itemHeight;
            drawItem(canvas, String.valueOf(adapter.getItem(index)), itemCenter, bandTop, bandBottom);
        }
    }

    /**
     * Draws one row: the part inside the centre band in the centre colour with the label, the parts
     * above and below it in the outer colour.
     */
    private void drawItem(Canvas canvas, String text, float itemCenter, float bandTop, float bandBottom) {
        float itemTop = itemCenter - itemHeight / 2f;
        float itemBottom = itemCenter + itemHeight / 2f;
        if (itemBottom > bandTop && itemTop < bandBottom) {
            canvas.save();
            // Each row is clipped at the band edges, so a row crossing an edge is drawn in both
            // colours.
            canvas.clipRect(0, bandTop, getWidth(), bandBottom);
            drawText(canvas, text, paintCenter, itemCenter, true);
            canvas.restore();
        }
        if (itemTop < bandTop) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), bandTop);
            drawText(canvas, text, paintOuter, itemCenter, false);
            canvas.restore();
        }
        if (itemBottom > bandBottom) {
            canvas.save();
            canvas.clipRect(0, bandBottom, getWidth(), getHeight());
            drawText(canvas, text, paintOuter, itemCenter, false);
            canvas.restore();
        }
    }

    /**
     * Draws a row's text centred on itemCenter. Text and label are placed as one piece in every
     * row, so a row does not jump sideways when it enters the centre band; text wider than the
     * view is drawn smaller to fit.
     */
    private void drawText(Canvas canvas, String text, Paint paint, float itemCenter, boolean withLabel) {
        String labelText = getLabelText();
        float size = paint.getTextSize();
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float width = paint.measureText(text + labelText);
        if (width > available && width > 0) {
            // Example: 125 px of text in 100 px scales size 40 to 32. The width > 0 check keeps
            // the division off zero.
            paint.setTextSize(size * available / width);
            width = paint.measureText(text + labelText);
        }
        float x;
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            x = getPaddingLeft();
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            x = getWidth() - getPaddingRight() - width;
        } else {
            x = getPaddingLeft() + (available - width) / 2f;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this puts the middle of ascent to descent on itemCenter.
        float baseline = itemCenter - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(withLabel ? text + labelText : text, x, baseline, paint);
        // The paints are shared by all rows, so the size is put back.
        paint.setTextSize(size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing to scroll, and a row height of 0 would divide by zero below.
        if (getItemsCount() == 0 || itemHeight <= 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or settle where it is.
                scroller.forceFinished(true);
                scrollState = SCROLL_IDLE;
                isDragging = false;
                isUserScroll = true;
                downY = event.getY();
                lastY = downY;
                // The wheel keeps the gesture, e.g. inside a scrolling dialog.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                    // Dragging starts from here, so the slop distance does not jump the wheel.
                    lastY = y;
                }
                if (isDragging) {
                    // Moving the finger up raises position, bringing later items to the centre.
                    position += (lastY - y) / itemHeight;
                    if (!isCyclic) {
                        position = clampPosition(position);
                    }
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Velocity in px per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Negated because a downward finger, a positive y velocity, scrolls back
                        // to earlier items.
                        fling(-velocity);
                    } else {
                        settleTo(Math.round(position));
                    }
                } else {
                    performClick();
                    // A tap brings the tapped row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    settleTo(Math.round(position) + rows);
                }
                // The tracker is recycled after each gesture; the next touch obtains a new one.
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(position));
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(float velocity) {
        // The scroller works in whole pixels of position times row height.
        int start = Math.round(position * itemHeight);
        int min;
        int max;
        if (isCyclic) {
            // Practically unbounded for a cyclic wheel, halved to leave room within int range.
            min = Integer.MIN_VALUE / 2;
            max = Integer.MAX_VALUE / 2;
        } else {
            min = 0;
            max = Math.round((getItemsCount() - 1) * itemHeight);
        }
        scroller.fling(0, start, 0, Math.round(velocity), 0, 0, min, max);
        scrollState = SCROLL_FLING;
        postInvalidateOnAnimation();
    }

    /**
     * Scrolls smoothly until item target sits in the centre row.
     */
    private void settleTo(int target) {
        if (!isCyclic) {
            target = (int) clampPosition(target);
        }
        int start = Math.round(position * itemHeight);
        int distance = Math.round(target * itemHeight) - start;
        // A distance of 0 ends the scroll at once, so the listener is still called.
        if (distance == 0) {
            position = target;
            onScrollFinished();
            return;
        }
        scroller.startScroll(0, start, 0, distance, SETTLE_DURATION);
        scrollState = SCROLL_SETTLE;
        settleTarget = target;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scrollState == SCROLL_IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // Position follows the scroller each frame; the clamp stops a non-cyclic wheel at its
            // ends.
            position = scroller.getCurrY() / itemHeight;
            if (!isCyclic) {
                position = clampPosition(position);
            }
            postInvalidateOnAnimation();
            return;
        }
        if (scrollState == SCROLL_FLING) {
            // A fling stops at any pixel, so it is followed by a settle onto the nearest item.
            settleTo(Math.round(position));
        } else {
            // Ends exactly on the target, dropping any pixel rounding of the scroll.
            position = settleTarget;
            onScrollFinished();
        }
    }

    /**
     * The wheel is at rest on an item: a cyclic position is brought back into the list, and a move
     * started by the user is reported.
     */
    private void onScrollFinished() {
        scrollState = SCROLL_IDLE;
        int count = getItemsCount();
        if (isCyclic && count > 0) {
            // Keeps a cyclic position within 0 to count - 1, so it does not grow with each turn.
            position = Math.floorMod(Math.round(position), count);
        }
        invalidate();
        // isUserScroll is set only by ACTION_DOWN and cleared by setCurrentItem, so moves from
        // code stay silent.
        if (isUserScroll) {
            isUserScroll = false;
            if (onItemSelectedListener != null) {
                // Read now, so the listener gets the item the wheel rested on.
                final int index = getCurrentItem();
                // Posted, so the listener may change adapters outside of drawing.
                post(() -> onItemSelectedListener.onItemSelected(index));
            }
        }
    }
}
