package com.calbevel.telco.ui.customviews.swipeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row whose last child (the surface) slides sideways to uncover the child before it (the bottom
 * view, e.g. edit and delete buttons). The bottom view sits at the right edge and a left swipe
 * uncovers it; given layout_gravity left or start it sits at the left edge and a right swipe
 * uncovers it. A swipe past half the bottom view's width, or a fling, opens the row; anything
 * less springs back closed.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * How the bottom view appears while the surface slides.
     */
    public enum ShowMode {
        /** The bottom view stays in place and the surface slides off it. */
        LayDown,
        /** The bottom view is pulled in beside the surface as it slides. */
        PullOut
    }

    /**
     * Told when the row has come to rest open or closed.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final float minFlingVelocity;
    private final int touchSlop;

    private ShowMode showMode = ShowMode.PullOut;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    /** Horizontal offset of the surface from its closed place; negative when moved left. */
    private int surfaceOffset = 0;
    private boolean open = false;
    /** Set by open() before the bottom view has been measured; the next layout opens the row. */
    private boolean openOnLayout = false;
    /** Where the current gesture went down, and whether it has since moved sideways past the slop. */
    private float downX;
    private float downY;
    private boolean horizontalDrag = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    /**
     * Whether a left swipe may uncover a bottom view at the right edge.
     */
    public boolean isLeftSwipeEnabled() {
        return leftSwipeEnabled;
    }

    public void setLeftSwipeEnabled(boolean leftSwipeEnabled) {
        this.leftSwipeEnabled = leftSwipeEnabled;
    }

    /**
     * Whether a right swipe may uncover a bottom view at the left edge.
     */
    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    public void setRightSwipeEnabled(boolean rightSwipeEnabled) {
        this.rightSwipeEnabled = rightSwipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    /**
     * Slides the surface aside to uncover the bottom view; with smooth false it jumps there.
     */
    public void open(boolean smooth) {
        View bottom = getBottomView();
        if (bottom == null) {
            return;
        }
        if (bottom.getMeasuredWidth() == 0) {
            openOnLayout = true;
            return;
        }
        moveSurfaceTo(isBottomAtLeft(bottom) ? bottom.getMeasuredWidth() : -bottom.getMeasuredWidth(), smooth);
    }

    /**
     * Slides the surface back over the bottom view; with smooth false it jumps there.
     */
    public void close(boolean smooth) {
        openOnLayout = false;
        moveSurfaceTo(0, smooth);
    }

    private void moveSurfaceTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && ViewCompat.isLaidOut(this)) {
            dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            surfaceOffset = offset;
            requestLayout();
            updateOpenState();
        }
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 2) : null;
    }

    private boolean isBottomAtLeft(View bottom) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity,
                ViewCompat.getLayoutDirection(this));
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    /** Smallest surface offset allowed: minus the bottom view's width when it may be uncovered on the right. */
    private int minOffset() {
        View bottom = getBottomView();
        if (bottom == null || isBottomAtLeft(bottom) || !leftSwipeEnabled) {
            return 0;
        }
        return -bottom.getMeasuredWidth();
    }

    /** Largest surface offset allowed: the bottom view's width when it may be uncovered on the left. */
    private int maxOffset() {
        View bottom = getBottomView();
        if (bottom == null || !isBottomAtLeft(bottom) || !rightSwipeEnabled) {
            return 0;
        }
        return bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (openOnLayout && getBottomView() != null) {
            openOnLayout = false;
            View bottomView = getBottomView();
            surfaceOffset = isBottomAtLeft(bottomView) ? bottomView.getMeasuredWidth() : -bottomView.getMeasuredWidth();
            updateOpenState();
        }
        int surfaceLeft = getPaddingLeft() + surfaceOffset;
        int childTop = getPaddingTop();
        surface.layout(surfaceLeft, childTop, surfaceLeft + surface.getMeasuredWidth(),
                childTop + surface.getMeasuredHeight());
        layoutBottomView();
    }

    /**
     * Places the bottom view for the current surface position and show mode. It is hidden while
     * the surface covers it, so its buttons cannot be tapped through the closed row.
     */
    private void layoutBottomView() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null || bottom == null) {
            return;
        }
        int width = bottom.getMeasuredWidth();
        int childTop = getPaddingTop();
        int childLeft;
        if (isBottomAtLeft(bottom)) {
            childLeft = showMode == ShowMode.LayDown ? getPaddingLeft() : surface.getLeft() - width;
        } else {
            childLeft = showMode == ShowMode.LayDown ? getWidth() - getPaddingRight() - width : surface.getRight();
        }
        bottom.layout(childLeft, childTop, childLeft + width, childTop + bottom.getMeasuredHeight());
        bottom.setVisibility(surfaceOffset == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        View surface = getSurfaceView();
        if (child != getBottomView() || surface == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Draws the bottom view only where the surface has uncovered it, as the surface may be
        // see-through.
        int saveCount = canvas.save();
        if (surfaceOffset < 0) {
            canvas.clipRect(surface.getRight(), 0, getWidth(), getHeight());
        } else {
            canvas.clipRect(0, 0, surface.getLeft(), getHeight());
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (minOffset() == 0 && maxOffset() == 0 && surfaceOffset == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        trackGesture(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (minOffset() == 0 && maxOffset() == 0 && surfaceOffset == 0) {
            return super.onTouchEvent(event);
        }
        trackGesture(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * Lets the surface be dragged only once the gesture has moved further sideways than the touch
     * slop and than up or down, so that a vertical scroll of the list around the row never moves
     * it.
     */
    private void trackGesture(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            horizontalDrag = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !horizontalDrag) {
            float dx = Math.abs(ev.getX() - downX);
            horizontalDrag = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Tells the listeners when the row has come to rest in the other state than before.
     */
    private void updateOpenState() {
        boolean nowOpen = surfaceOffset != 0;
        if (nowOpen == open) {
            return;
        }
        open = nowOpen;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView() && horizontalDrag;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Keeps a scrolling list around the row from taking the gesture over.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            View bottom = getBottomView();
            return bottom == null ? 0 : bottom.getMeasuredWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int offset = left - getPaddingLeft();
            int min = Math.min(minOffset(), surfaceOffset);
            int max = Math.max(maxOffset(), surfaceOffset);
            return getPaddingLeft() + Math.max(min, Math.min(max, offset));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return getPaddingTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left - getPaddingLeft();
            layoutBottomView();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            View bottom = getBottomView();
            int target = 0;
            if (bottom != null && surfaceOffset != 0) {
                int width = bottom.getMeasuredWidth();
                // Offset and velocity are signed the same way as the side the row opens to.
                int sign = surfaceOffset < 0 ? -1 : 1;
                float velocity = xvel * sign;
                boolean openIt = velocity > minFlingVelocity
                        || (velocity >= -minFlingVelocity && Math.abs(surfaceOffset) > width / 2);
                target = openIt ? sign * width : 0;
            }
            dragHelper.settleCapturedViewAt(getPaddingLeft() + target, getPaddingTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                updateOpenState();
            }
        }
    }
}
