/*
 * Draws a vertical picker wheel from an AbstractWheelTextAdapter, with the center row as the
 * current item and its neighbors in a lighter color. Drags build up a pixel offset in doScroll,
 * which changes the current item each time the offset passes half an item height. On release, a
 * fast fling adds whole items based on the release speed, and then the offset snaps back to zero
 * so the wheel rests on one item. Scroll listeners hear when dragging starts and stops, while
 * setCurrentItem moves the wheel silently. In cyclic mode indexes wrap around both ends.
 */
package com.chat.assistant.view.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.chat.assistant.view.datepicker.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：居中一项为当前项，上下拖动按项高度滚动，甩动时按松手速度多滚动若干项
 */
public class WheelView extends View {
    private static final int COLOR_CURRENT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#AAAAAA");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean isCyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    //拖动产生的偏移（像素），绝对值不超过半个项高
    private int scrollingOffset;
    /**
     * Becomes true once a drag passes the touch slop and stays true until the finger lifts or the
     * gesture is cancelled; it gates the listener callbacks.
     */
    private boolean isScrollingPerformed;
    /**
     * The Y of the last point already applied to the scroll, moved only by whole pixels.
     */
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        // A shorter item list would leave the current index past the end, so it is pulled back to
        // the last item; an empty adapter keeps the old index.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项（不回调滑动监听）
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            // With 12 items, index 13 becomes 1 when cyclic and 11 otherwise, and -1 becomes 11 or
            // 0; with no items the index is stored as given.
            index = isCyclic ? wrap(index) : Math.max(0, Math.min(index, count - 1));
        }
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getTextSize() {
        return viewAdapter != null ? viewAdapter.getTextSize()
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        // Each row is twice the text size, so 48 px text gives 96 px rows.
        return getTextSize() * 2;
    }

    private int wrap(int index) {
        int count = getItemsCount();
        // The second modulo brings negative indexes into range: with 12 items, -1 % 12 is -1, then
        // (-1 + 12) % 12 is 11. Every caller reaches this only with at least one item, since a
        // count of zero would divide by zero.
        return ((index % count) + count) % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(getTextSize());
        float maxText = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text != null) {
                maxText = Math.max(maxText, textPaint.measureText(text.toString()));
            }
        }
        // Width fits the widest item text plus one text size of space on each side, and height
        // fits visibleItems rows, so 5 rows of 96 px give 480 px before padding; resolveSize then
        // lets the parent's spec limit both.
        int width = (int) maxText + getTextSize() * 2 + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        if (count > 0) {
            textPaint.setTextSize(getTextSize());
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline so the middle of the glyphs, not their baseline, sits on each
            // row's center.
            float baseline = -(fm.ascent + fm.descent) / 2;
            // Draws one extra row on each side so that rows sliding in during a drag already
            // appear: for 5 visible items half is 3, and rows -3 to 3 are drawn.
            int half = visibleItems / 2 + 1;
            for (int k = -half; k <= half; k++) {
                int index = currentItem + k;
                if (isCyclic) {
                    index = wrap(index);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                CharSequence text = viewAdapter.getItemText(index);
                if (text == null) {
                    continue;
                }
                textPaint.setColor(k == 0 ? COLOR_CURRENT : COLOR_OTHER);
                float y = centerY + k * itemHeight + scrollingOffset;
                canvas.drawText(text.toString(), getWidth() / 2f, y + baseline, textPaint);
            }
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture once the finger is
                    // down on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                if (!isScrollingPerformed) {
                    // Until the slop is passed, lastTouchY stays at the down point, so small moves
                    // add up until they reach the slop.
                    if (Math.abs(dy) < touchSlop) {
                        break;
                    }
                    isScrollingPerformed = true;
                    // Listeners are called on a copy, so one of them may add or remove listeners
                    // while it is being notified.
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                //不足一像素的移动留到下次
                lastTouchY += (int) dy;
                doScroll((int) dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrollingPerformed) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        velocityTracker.computeCurrentVelocity(1000);
                        float velocity = velocityTracker.getYVelocity();
                        // Only ACTION_UP can fling. With 2000 px/s and 96 px rows, 2000 * 0.15 /
                        // 96 = 3.1 rounds to 3, so doScroll gets 288 px and the wheel moves three
                        // more items.
                        if (Math.abs(velocity) > minFlingVelocity) {
                            //甩动：按松手速度再滚动若干项
                            doScroll(Math.round(velocity * 0.15f / getItemHeight()) * getItemHeight());
                        }
                    }
                    //停在最近的一项
                    scrollingOffset = 0;
                    invalidate();
                    isScrollingPerformed = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                // The tracker is released after every gesture, whether or not a scroll happened.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * 按像素滚动，满半个项高即切换当前项
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        // With 96 px rows and a delta of 150, the offset is 150, past 48, so the item moves up one
        // and the offset becomes 54; that is still past 48, so it moves again and ends at -42, two
        // items in one call.
        scrollingOffset += delta;
        //手指下移，上面的项移到中间
        while (scrollingOffset > itemHeight / 2 && (isCyclic || currentItem > 0)) {
            currentItem = isCyclic ? wrap(currentItem - 1) : currentItem - 1;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -itemHeight / 2 && (isCyclic || currentItem < count - 1)) {
            currentItem = isCyclic ? wrap(currentItem + 1) : currentItem + 1;
            scrollingOffset += itemHeight;
        }
        // At the first or last item of a non-cyclic wheel the loops cannot advance, so an offset
        // pushing past the end is reset to zero rather than drawn.
        if (!isCyclic && ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        invalidate();
    }
}
