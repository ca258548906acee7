// Replaces com.chahinem.pageindicator.PageIndicator (not served): a row of dots, one per page of a
// horizontally paged RecyclerView, the current page's dot drawn large and solid as the list scrolls.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotSize;
    private RecyclerView mRecyclerView;
    private int mPage;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            follow();
        }
    };

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotSize = 8 * context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.WHITE);
    }

    /** Shows the pages of the list's adapter and follows its scrolling; attaching again replaces the list. */
    public void attachTo(RecyclerView recyclerView) {
        if (mRecyclerView != null) mRecyclerView.removeOnScrollListener(mScrollListener);
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
        follow();
        requestLayout();
        invalidate();
    }

    /** The current page is the one whose middle is nearest the middle of the list. */
    private void follow() {
        int page = 0;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight() - mRecyclerView.getWidth()) / 2f);
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (position >= 0 && distance < nearest) {
                nearest = distance;
                page = position;
            }
        }
        if (page != mPage) {
            mPage = page;
            invalidate();
        }
    }

    private int pageCount() {
        RecyclerView.Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(0, 2 * pageCount() - 1) * mDotSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) mDotSize, heightMeasureSpec));
    }

    /** Dots one dot apart, centred; the others smaller and half transparent. */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        float x = (getWidth() - (2 * count - 1) * mDotSize) / 2f + mDotSize / 2f;
        for (int i = 0; i < count; i++, x += 2 * mDotSize) {
            mPaint.setAlpha(i == mPage ? 255 : 128);
            canvas.drawCircle(x, getHeight() / 2f, i == mPage ? mDotSize / 2f : mDotSize / 3f, mPaint);
        }
    }
}
