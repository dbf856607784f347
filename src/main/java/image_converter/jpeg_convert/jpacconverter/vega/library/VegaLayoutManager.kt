package image_converter.jpeg_convert.jpacconverter.vega.library

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out one under another, each across the full width at its measured height, and
 * scrolls them vertically. The first visible item and its top edge are kept between layouts.
 */
class VegaLayoutManager : RecyclerView.LayoutManager() {
    private var firstPos = 0
    private var firstTop: Int? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = true

    private fun end(): Int =
        if (heightMode == View.MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else height - paddingBottom

    private fun top(v: View): Int =
        getDecoratedTop(v) - (v.layoutParams as RecyclerView.LayoutParams).topMargin

    private fun bottom(v: View): Int =
        getDecoratedBottom(v) + (v.layoutParams as RecyclerView.LayoutParams).bottomMargin

    /**
     * Adds the item at pos with its top at y (or, when above, its bottom at y) and returns its height.
     */
    private fun addItem(recycler: RecyclerView.Recycler, pos: Int, y: Int, above: Boolean): Int {
        val v = recycler.getViewForPosition(pos)
        if (above) addView(v, 0) else addView(v)
        measureChildWithMargins(v, 0, 0)
        val lp = v.layoutParams as RecyclerView.LayoutParams
        val h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin
        val w = getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin
        val top = if (above) y - h else y
        layoutDecoratedWithMargins(v, paddingLeft, top, paddingLeft + w, top + h)
        return h
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val count = state.itemCount
        if (count == 0) {
            removeAndRecycleAllViews(recycler)
            firstPos = 0
            firstTop = null
            return
        }
        if (firstPos >= count) {
            firstPos = count - 1
            firstTop = null
        }
        detachAndScrapAttachedViews(recycler)
        val start = firstTop ?: paddingTop
        var y = start
        var pos = firstPos
        while (pos < count && y < end()) {
            y += addItem(recycler, pos, y, false)
            pos++
        }
        for (holder in recycler.scrapList.toList()) recycler.recycleView(holder.itemView)
        firstTop = start
        // Items removed at the end can leave a gap below the last one; the list moves down to close it.
        if (y < end() && (firstPos > 0 || start < paddingTop)) scrollVerticallyBy(y - end(), recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0
        val moved = if (dy > 0) {
            val last = getChildAt(childCount - 1)!!
            var bottom = bottom(last)
            var pos = getPosition(last) + 1
            while (bottom - dy < end() && pos < state.itemCount) {
                bottom += addItem(recycler, pos, bottom, false)
                pos++
            }
            minOf(dy, maxOf(0, bottom - end()))
        } else {
            val first = getChildAt(0)!!
            var top = top(first)
            var pos = getPosition(first) - 1
            while (top - dy > paddingTop && pos >= 0) {
                top -= addItem(recycler, pos, top, true)
                pos--
            }
            maxOf(dy, minOf(0, top - paddingTop))
        }
        offsetChildrenVertical(-moved)
        // Items moved fully out of sight go back to the recycler.
        for (i in childCount - 1 downTo 0) {
            val v = getChildAt(i)!!
            if (bottom(v) <= paddingTop || top(v) >= end()) removeAndRecycleView(v, recycler)
        }
        if (childCount > 0) {
            firstPos = getPosition(getChildAt(0)!!)
            firstTop = top(getChildAt(0)!!)
        }
        return moved
    }
}
