/*
 * Exercises the list libraries used by the conversation, messages and profile screens, under
 * Robolectric on a bare Activity. These are a FlexibleAdapter with day headers and endless loading
 * at the top, a SwipeRevealLayout cell bound through ViewBinderHelper, and a PageIndicator on a
 * snapping horizontal RecyclerView. The show helper puts an adapter into a RecyclerView that
 * becomes the activity's content, then runs the main looper. Each test then sends scrolls or
 * synthetic touches and idles again before it asserts on what was shown or called.
 */
package com.ralneto.datingapp

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chahinem.pageindicator.PageIndicator
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Shorthand for the adapter type that FlexibleViewHolder and the item callbacks receive.
 */
private typealias Flex = FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>

/** The stubs/ replacements driven as the conversation, messages and profile screens call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiLibraryReplacementsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // Advances the main looper two seconds so posted runnables and scroll animations run before
    // the next step.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    private fun show(adapter: RecyclerView.Adapter<*>, orientation: Int = RecyclerView.VERTICAL) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity, orientation, false)
        this.adapter = adapter
        activity.setContentView(this)
        idle()
    }

    class Holder(view: View, adapter: Flex) : FlexibleViewHolder(view, adapter, true)
    // Every item renders as the platform's one-line text row showing its label, so tests read the
    // screen back through TextView text.
    abstract class Item(val label: String) : AbstractFlexibleItem<Holder>() {
        override fun getLayoutRes() = android.R.layout.simple_list_item_1
        override fun createViewHolder(view: View, adapter: Flex) = Holder(view, adapter)
        override fun bindViewHolder(adapter: Flex, holder: Holder, position: Int, payloads: MutableList<Any>) {
            (holder.itemView as TextView).text = label
        }
    }
    // Being a data class, Day compares by day number, so a fresh Day(day) passed to
    // addItemToSection finds the section added with an earlier instance.
    data class Day(val day: Int) : Item("day $day"), IHeader<Holder>
    data class Msg(val n: Int, var day: Day) : Item("msg $n"), ISectionable<Holder, Day> {
        override fun getHeader() = day
        override fun setHeader(header: Day) { day = header }
    }
    class Progress : Item("loading") {
        override fun equals(other: Any?) = this === other
    }

    /** Loads more as ConversationAdapter does. */
    class Adapter : FlexibleAdapter<Item>(emptyList()) {
        /**
         * The single progress row shown while an older page loads; onLoadMore compares rows
         * against it by identity.
         */
        val progress = Progress()
        var loading = false
        /**
         * Puts a day's header before its messages and orders messages by number within a day. For
         * example, day 2 message 5 sorts as 205 and its header as 200, and all of day 1 sorts
         * before day 2.
         */
        val order = compareBy<IFlexible<*>> { if (it is Msg) it.day.day * 100 + it.n else (it as Day).day * 100 }
        override fun onLoadMore(position: Int) {
            // Returns early while a load is running, when the bound row is the progress row, or
            // when the first visible row is past position 2. Only a list near the top starts a
            // page.
            if (loading || getItem(position) === progress || getFlexibleLayoutManager().findFirstVisibleItemPosition() > 2) return
            loading = true
            // Posting moves the header insertion out of the bind in progress, and the listener is
            // told only when the progress row was really added.
            mHandler.post { if (addScrollableHeader(progress)) mEndlessScrollListener.onLoadMore(getMainItemCount(), getEndlessCurrentPage()) }
        }
        fun addDay(day: Int, count: Int) {
            addSection(Day(day), order)
            // Messages are added from the highest number down, yet the comparator still files them
            // in ascending order under their header.
            for (n in count downTo 1) addItemToSection(Msg(n, Day(day)), Day(day), order)
        }
    }

    @Test
    fun messagesShowUnderDayHeadersAndOlderDaysLoadAtTheTopUntilNoMore() {
        val adapter = Adapter()
        val calls = mutableListOf<String>()
        // With headers shown from the start, each Day becomes a visible row as soon as its section
        // is added.
        adapter.setDisplayHeadersAtStartUp(true)
        val list = show(adapter)
        adapter.setStickyHeaders(true)
        adapter.addDay(2, 20)
        idle()
        // The first row on screen is the day 2 header, above its twenty messages.
        assertEquals("day 2", (list.getChildAt(0) as TextView).text)
        list.scrollToPosition(20)
        idle()
        // Endless loading is turned on only once the list is away from the top, so the setup
        // itself starts no load.
        adapter.setTopEndless(true)
        adapter.setEndlessScrollListener(object : FlexibleAdapter.EndlessScrollListener {
            override fun noMoreLoad(newItemsSize: Int) { calls += "no more" }
            override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                calls += "load after $lastPosition"
                // The second call reports completion with nothing new, which yields noMoreLoad and
                // turns endless scrolling off.
                if (calls.size > 1) return adapter.onLoadMoreComplete(null)
                // First call: remove the progress row, add day 1 with three messages, and allow
                // the next load.
                adapter.removeScrollableHeader(adapter.progress)
                adapter.addDay(1, 3)
                adapter.loading = false
            }
        }, adapter.progress)
        list.scrollToPosition(0)
        idle()
        // Day 1 and its messages now sit above day 2, in ascending order.
        assertEquals(listOf("day 1", "msg 1", "msg 2", "msg 3", "day 2", "msg 1"), adapter.currentItems.take(6).map { it.label })
        list.scrollToPosition(0)
        idle()
        // The listener receives the main item count: 21 for day 2's header and 20 messages, then
        // 25 once day 1 adds a header and three messages.
        assertEquals(listOf("load after 21", "load after 25", "no more"), calls)
        // After the last page, endless scrolling is off and no progress row remains.
        assertFalse(adapter.isEndlessScrollEnabled || adapter.contains(adapter.progress))
    }

    @Test
    fun cellSwipesOpenToItsActionsOneAtATimeAndClosesWhenRebound() {
        val clicks = mutableListOf<String>()
        // With open-only-one set, the binder closes the other bound cell when one opens.
        val binder = ViewBinderHelper().apply { setOpenOnlyOne(true) }
        val list = show(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 2
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    SwipeRevealLayout(activity).apply {
                        // The first child is the 100-pixel action view underneath; the second is
                        // the full-width front view that slides over it.
                        addView(View(activity), ViewGroup.LayoutParams(100, 100))
                        addView(View(activity), ViewGroup.LayoutParams(-1, 100))
                        layoutParams = RecyclerView.LayoutParams(-1, 100)
                    }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val cell = holder.itemView as SwipeRevealLayout
                // Binding under a per-position id lets the binder track each cell's open state and
                // apply it when the cell is bound again.
                binder.bind(cell, "id $position")
                cell.getChildAt(0).setOnClickListener { clicks += "unmatch $position" }
                cell.getChildAt(1).setOnClickListener { clicks += "open $position" }
            }
        })
        val right = list.width.toFloat()
        // Builds a touch at x on a row. Rows are 100 pixels tall, so row 1 is hit at y 150.
        // Actions 0, 1 and 2 are down, up and move.
        fun touch(action: Int, x: Float, row: Int) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, row * 100f + 50, 0))
        fun tap(row: Int) { touch(0, right - 50, row); touch(1, right - 50, row); idle() }  // down, up
        fun swipe(row: Int) {
            // Drags 140 pixels leftward from near the right edge. This uncovers the action under x
            // right-50, where tap lands.
            for ((action, x) in listOf(0 to 10, 2 to 150, 1 to 150)) touch(action, right - x, row)  // down, move, up
            idle()
        }
        // Expected clicks: a tap on open row 0 hits its action. Opening row 1 closes row 0, so the
        // next tap on row 0 hits the front. Rebinding row 1 closes it, so its tap hits the front
        // too.
        swipe(0)
        tap(0)
        swipe(1)
        tap(0)
        list.adapter!!.notifyItemChanged(1)
        idle()
        tap(1)
        assertEquals(listOf("unmatch 0", "open 0", "open 1"), clicks)
    }

    @Test
    fun pageIndicatorFollowsThePhotoShown() {
        val list = show(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }, RecyclerView.HORIZONTAL)
        // Snapping makes the smooth scroll settle with page 2 filling the list.
        PagerSnapHelper().attachToRecyclerView(list)
        val indicator = PageIndicator(activity)
        indicator.attachTo(list)
        list.smoothScrollToPosition(2)
        idle()
        val radii = mutableListOf<Float>()
        // This Canvas records each circle's radius instead of drawing, so the test can read the
        // dot sizes.
        indicator.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { radii += radius }
        })
        assertEquals(3, radii.size)
        // Three dots, of which the third, the page scrolled to, is the largest.
        assertEquals(2, radii.indexOf(radii.max()))
    }
}
