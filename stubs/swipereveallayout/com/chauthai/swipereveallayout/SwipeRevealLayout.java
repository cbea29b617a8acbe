// Stand-in for chauthai SwipeRevealLayout: a layout of two children. The second is the row's content; the
// first lies behind it at the right edge and is revealed by swiping the content to the left (dragged
// past half its width or flung faster than minFlingVelocity, in dp per second). Swiping right or tapping
// the content of an open row closes it; a tap on a closed row that started no swipe goes to the nearest
// ancestor with a click listener (the list row).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends FrameLayout {
    /** Told when the layout has come to rest open or closed after a swipe or a call. */
    interface StateListener {
        void onStateSettled(SwipeRevealLayout layout, boolean open);
    }

    private final ViewDragHelper drag;
    private View content;
    private View revealed;
    private boolean open;
    private int offset;
    private boolean dragged;
    private int minFlingVelocity = 300;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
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
                if (dx != 0 && !dragged && drag.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                    dragged = true;
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                offset = left - getPaddingLeft();
                revealed.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                float minVelocity = minFlingVelocity * getResources().getDisplayMetrics().density;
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
                if (state == ViewDragHelper.STATE_IDLE) settled(offset != 0);
            }
        });
    }

    public int getMinFlingVelocity() {
        return minFlingVelocity;
    }

    public void setMinFlingVelocity(int dpPerSecond) {
        minFlingVelocity = dpPerSecond;
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    /** Opens or closes the layout, sliding if asked and already laid out, else at once. */
    void setOpen(boolean toOpen, boolean animate) {
        if (animate && isLaidOut() && content != null) {
            drag.abort();
            if (drag.smoothSlideViewTo(content, getPaddingLeft() - (toOpen ? revealWidth() : 0), content.getTop())) {
                postOnAnimation(settleStep);
                return;
            }
        } else {
            drag.abort();
        }
        open = toOpen;
        offset = toOpen ? -revealWidth() : 0;
        requestLayout();
    }

    private void settled(boolean nowOpen) {
        open = nowOpen;
        if (stateListener != null) stateListener.onStateSettled(this, nowOpen);
    }

    private int revealWidth() {
        return revealed == null ? 0 : revealed.getWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException("SwipeRevealLayout needs two children: the view it reveals, then the content");
        }
        // The revealed view, first, is drawn (and hit) under the content.
        revealed = getChildAt(0);
        content = getChildAt(1);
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
            if (open) setOpen(false, true);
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
