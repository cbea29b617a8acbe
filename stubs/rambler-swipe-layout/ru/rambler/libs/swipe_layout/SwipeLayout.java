// Stand-in for Rambler's swipe-layout SwipeLayout: a layout of two children. The first is the row's
// content; the second lies behind it at the right edge and is revealed by swiping the content to the
// left (dragged past half its width or flung). Swiping right, tapping the content of an open row,
// reset() and animateReset() close it; a tap on a closed row that started no swipe goes to the nearest
// ancestor with a click listener (the list row). The listener hears when a swipe begins, when the
// revealed view is fully out (clamp) and when the row comes to rest open at the right edge (there is no
// left view, so no left sticky edge).
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {
    public interface OnSwipeListener {
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);

        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);

        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    private static final int MIN_FLING_DP_PER_SECOND = 300;

    private final ViewDragHelper drag;
    private View content;
    private View revealed;
    private boolean open;
    private int offset;
    private boolean dragged;
    private OnSwipeListener swipeListener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drag = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == content;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(getPaddingLeft() - revealWidth(), Math.min(getPaddingLeft(), left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                int before = offset;
                offset = left - getPaddingLeft();
                revealed.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
                if (drag.getViewDragState() != ViewDragHelper.STATE_DRAGGING || dx == 0) return;
                if (!dragged) {
                    dragged = true;
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    if (swipeListener != null) swipeListener.onBeginSwipe(SwipeLayout.this, dx > 0);
                }
                if (offset == -revealWidth() && before != offset && swipeListener != null) {
                    swipeListener.onSwipeClampReached(SwipeLayout.this, false);
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                float minVelocity = MIN_FLING_DP_PER_SECOND * getResources().getDisplayMetrics().density;
                boolean toOpen;
                if (xvel <= -minVelocity) toOpen = true;
                else if (xvel >= minVelocity) toOpen = false;
                else toOpen = offset < -revealWidth() / 2;
                if (drag.settleCapturedViewAt(getPaddingLeft() - (toOpen ? revealWidth() : 0), releasedChild.getTop())) {
                    postOnAnimation(settleStep);
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state != ViewDragHelper.STATE_IDLE) return;
                boolean wasOpen = open;
                open = offset != 0;
                if (open && !wasOpen && swipeListener != null) swipeListener.onRightStickyEdge(SwipeLayout.this, false);
            }
        });
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    /** Closes at once. */
    public void reset() {
        drag.abort();
        open = false;
        offset = 0;
        requestLayout();
    }

    /** Slides closed (at once when not laid out yet). */
    public void animateReset() {
        if (isLaidOut() && content != null) {
            drag.abort();
            if (drag.smoothSlideViewTo(content, getPaddingLeft(), content.getTop())) {
                postOnAnimation(settleStep);
                return;
            }
        }
        reset();
    }

    private int revealWidth() {
        return revealed == null ? 0 : revealed.getWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException("SwipeLayout needs two children: the content, then the view it reveals");
        }
        content = getChildAt(0);
        revealed = getChildAt(1);
        // The revealed view is drawn (and hit) under the content.
        removeViewAt(1);
        addView(revealed, 0);
        revealed.setVisibility(INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content == null) return;
        int end = getWidth() - getPaddingRight();
        revealed.layout(end - revealed.getMeasuredWidth(), revealed.getTop(), end, revealed.getBottom());
        if (drag.getViewDragState() == ViewDragHelper.STATE_IDLE) offset = open ? -revealWidth() : 0;
        content.offsetLeftAndRight(offset);
        revealed.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    /** Moves the content one animation frame on until the slide has ended. */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (drag.continueSettling(false)) postOnAnimation(this);
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragged = false;
        return drag.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragged = false;
        drag.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragged) {
            if (open) animateReset();
            else clickRow();
        }
        return true;
    }

    private void clickRow() {
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            View view = (View) parent;
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
    }
}
