// Replaces eu.davidea.flexibleadapter.FlexibleAdapter (served only for androidx, which does not fit the
// support library's RecyclerView): an adapter whose items make and bind their own view holders, with
// sections under headers, scrollable headers, a sticky header and endless loading at the top or bottom.
package eu.davidea.flexibleadapter;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

@SuppressWarnings({"unchecked", "rawtypes"})
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The kind of a delayed load-more completion on mHandler; nothing here posts one, so removing it is safe. */
    protected static final int LOAD_MORE_COMPLETE = 8;

    public interface EndlessScrollListener {
        /** Endless loading has ended; newItemsSize is the size of the last page. */
        void noMoreLoad(int newItemsSize);

        /** More items are wanted; answer with onLoadMoreComplete or by adding them. */
        void onLoadMore(int lastPosition, int currentPage);
    }

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected EndlessScrollListener mEndlessScrollListener;

    /** Everything shown, in order; the scrollable headers come first. */
    private final List<T> mItems;
    private final List<T> mScrollableHeaders = new ArrayList<>();
    /** For each view type, an item of that type, which makes the holders. */
    private final SparseArray<T> mTypeItems = new SparseArray<>();
    private T mProgressItem;
    private boolean mTopEndless;
    private int mEndlessCurrentPage;
    private RecyclerView mRecyclerView;
    private StickyHeader mStickyHeader;

    public FlexibleAdapter(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : new ArrayList<>(items);
    }

    public T getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    public boolean contains(T item) {
        return mItems.contains(item);
    }

    public List<T> getCurrentItems() {
        return Collections.unmodifiableList(mItems);
    }

    public int getGlobalPositionOf(IFlexible item) {
        return mItems.indexOf(item);
    }

    /** The items that are not scrollable headers. */
    public int getMainItemCount() {
        return mItems.size() - mScrollableHeaders.size();
    }

    /** No filter can be set on this adapter. */
    public boolean hasFilter() {
        return false;
    }

    public IFlexibleLayoutManager getFlexibleLayoutManager() {
        return ((LinearLayoutManager) mRecyclerView.getLayoutManager())::findFirstVisibleItemPosition;
    }

    // Sections

    private static IHeader headerOf(IFlexible item) {
        return item instanceof IHeader ? (IHeader) item
                : item instanceof ISectionable ? ((ISectionable) item).getHeader() : null;
    }

    /** Puts the missing header of each item already held just before the first item of its section. */
    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        if (displayHeaders) for (int i = 0; i < mItems.size(); i++) {
            IHeader header = headerOf(mItems.get(i));
            if (header != null && !mItems.contains(header)) mItems.add(i, (T) header);
        }
        notifyDataSetChanged();
        return this;
    }

    public List<IHeader> getHeaderItems() {
        List<IHeader> headers = new ArrayList<>();
        for (T item : mItems) if (item instanceof IHeader) headers.add((IHeader) item);
        return headers;
    }

    /** Inserts the header among the main items after every item the comparator puts before or with it. */
    public int addSection(IHeader header, Comparator<IFlexible> comparator) {
        int position = mScrollableHeaders.size();
        while (position < mItems.size() && comparator.compare(mItems.get(position), header) <= 0) position++;
        mItems.add(position, (T) header);
        notifyItemInserted(position);
        return position;
    }

    /** Inserts the item into the header's section (adding the header if missing), in comparator order. */
    public int addItemToSection(ISectionable sectionable, IHeader header, Comparator<IFlexible> comparator) {
        sectionable.setHeader(header);
        int position = mItems.indexOf(header);
        if (position < 0) position = addSection(header, comparator);
        position++;
        while (position < mItems.size() && header.equals(headerOf(mItems.get(position)))
                && comparator.compare(mItems.get(position), sectionable) <= 0) position++;
        mItems.add(position, (T) sectionable);
        notifyItemInserted(position);
        return position;
    }

    /** Draws the section header of the first visible item at the top, pushed up by the next header. */
    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        if (sticky && mStickyHeader == null) {
            mRecyclerView.addItemDecoration(mStickyHeader = new StickyHeader());
        } else if (!sticky && mStickyHeader != null) {
            mRecyclerView.removeItemDecoration(mStickyHeader);
            mStickyHeader = null;
        }
        return this;
    }

    // Scrollable headers: items above the main items, outside the sections

    public List<T> getScrollableHeaders() {
        return Collections.unmodifiableList(mScrollableHeaders);
    }

    public boolean addScrollableHeader(T header) {
        if (mScrollableHeaders.contains(header)) return false;
        int position = mScrollableHeaders.size();
        mScrollableHeaders.add(header);
        mItems.add(position, header);
        notifyItemInserted(position);
        return true;
    }

    public void removeScrollableHeader(T header) {
        if (!mScrollableHeaders.remove(header)) return;
        int position = mItems.indexOf(header);
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    // Endless loading

    public FlexibleAdapter<T> setTopEndless(boolean topEndless) {
        mTopEndless = topEndless;
        return this;
    }

    /** Turns endless loading on; progressItem is what the list shows while a page loads. */
    public FlexibleAdapter<T> setEndlessScrollListener(EndlessScrollListener listener, T progressItem) {
        mEndlessScrollListener = listener;
        mProgressItem = progressItem;
        return this;
    }

    public boolean isEndlessScrollEnabled() {
        return mProgressItem != null;
    }

    /** The pages added through onLoadMoreComplete so far. */
    public int getEndlessCurrentPage() {
        return mEndlessCurrentPage;
    }

    /** Runs on every bind while endless loading is on; the app's adapter decides here when to ask for more. */
    protected void onLoadMore(int position) {
    }

    /** Ends a load: the progress item goes and newItems come in at the endless end; none turns endless loading off. */
    public void onLoadMoreComplete(List<T> newItems) {
        // Unlike the library, which shows the progress item at the endless end by itself while a
        // page loads, this stub never inserts it, so it goes only if it was added as a scrollable
        // header.
        removeScrollableHeader(mProgressItem);
        if (newItems == null || newItems.isEmpty()) {
            mProgressItem = null;
            if (mEndlessScrollListener != null) mEndlessScrollListener.noMoreLoad(0);
            return;
        }
        int position = mTopEndless ? mScrollableHeaders.size() : mItems.size();
        mItems.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
        mEndlessCurrentPage++;
    }

    // RecyclerView.Adapter

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mItems.get(position);
        mTypeItems.put(item.getLayoutRes(), item);
        return item.getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(mTypeItems.get(viewType), parent);
    }

    private RecyclerView.ViewHolder createHolder(IFlexible item, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
        return item.createViewHolder(view, (FlexibleAdapter) this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        mItems.get(position).bindViewHolder((FlexibleAdapter) this, holder, position, payloads);
        // Unlike the library, which calls mEndlessScrollListener.onLoadMore once binding nears the
        // endless end, this stub never calls the listener; only an onLoadMore override can ask for
        // more.
        if (isEndlessScrollEnabled()) onLoadMore(position);
    }

    private class StickyHeader extends RecyclerView.ItemDecoration {
        private IHeader mHeader;
        private RecyclerView.ViewHolder mHolder;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            T first = parent.getChildCount() == 0 ? null : getItem(parent.getChildAdapterPosition(parent.getChildAt(0)));
            IHeader header = first == null ? null : headerOf(first);
            if (header == null) return;
            if (!header.equals(mHeader)) {
                if (mHolder == null || mHeader.getLayoutRes() != header.getLayoutRes()) mHolder = createHolder(header, parent);
                header.bindViewHolder((FlexibleAdapter) FlexibleAdapter.this, mHolder, getGlobalPositionOf(header), Collections.emptyList());
                mHeader = header;
            }
            View view = mHolder.itemView;
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            int top = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (getItem(parent.getChildAdapterPosition(child)) instanceof IHeader) {
                    top = Math.min(0, child.getTop() - view.getHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
