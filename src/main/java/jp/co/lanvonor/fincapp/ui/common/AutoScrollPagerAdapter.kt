/*
 * Turns each element of items into a page. instantiateItem finds the item by position, has the
 * subclass build its view, binds clicks to onItemClicked with that item and position, and adds the
 * view to the container. The returned view serves as the page key, which isViewFromObject compares
 * by identity and destroyItem removes.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

/**
 * Automatic scrolling paging adapter.
 *
 * This class requires the following implementations in subclasses:
 * - [instantiateItem]
 * - [items]
 * - [onItemClicked]
 */
abstract class AutoScrollPagerAdapter<T> : PagerAdapter() {

    abstract val items: List<T>

    abstract val onItemClicked: (T, Int) -> Unit

    abstract fun instantiateItem(container: ViewGroup, item: T, position: Int): View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Positions run from 0 until items.size, the value getCount reports.
        val item = items[position]
        val view = instantiateItem(container, item, position)
        view.setOnClickListener { onItemClicked.invoke(item, position) }
        container.addView(view)
        return view
    }

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
