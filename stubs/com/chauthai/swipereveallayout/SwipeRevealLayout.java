// Replaces com.chauthai.swipereveallayout.SwipeRevealLayout (not served): a layout whose main view (the
// last child) slides left under a horizontal drag to reveal the secondary view (the first child, kept at
// the right edge) with its actions.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    interface StateListener {
        void onStateChanged(boolean open);
    }

    /** Set by ViewBinderHelper to hear the layout open and close. */
    StateListener mStateListener;
    private final int mTouchSlop;
    private float mDownX, mDownY, mDownTranslation;
    private boolean mDragging, mOpen;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private int openTranslation() {
        return -getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = getChildAt(0);
        int end = getWidth() - getPaddingRight();
        secondary.layout(end - secondary.getMeasuredWidth(), secondary.getTop(), end, secondary.getBottom());
        // Opened before its first layout, the main view only now knows how far to go.
        if (changed && !mDragging) mainView().setTranslationX(mOpen ? openTranslation() : 0);
    }

    public void open(boolean animate) {
        settle(true, animate);
    }

    public void close(boolean animate) {
        settle(false, animate);
    }

    private void settle(boolean open, boolean animate) {
        View main = mainView();
        main.animate().cancel();
        if (animate) main.animate().translationX(open ? openTranslation() : 0);
        else main.setTranslationX(open ? openTranslation() : 0);
        if (mOpen != open) {
            mOpen = open;
            if (mStateListener != null) mStateListener.onStateChanged(open);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    /** Follows a horizontal drag past the touch slop, then settles open or closed at half way. */
    private boolean drag(MotionEvent event) {
        float dx = event.getX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownTranslation = mainView().getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    mainView().animate().cancel();
                    mainView().setTranslationX(Math.max(openTranslation(), Math.min(0, mDownTranslation + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) settle(mainView().getTranslationX() < openTranslation() / 2f, true);
                mDragging = false;
                break;
        }
        return mDragging;
    }
}
