/*
 * Shows one horizontal, snapping carousel of try contents under a title, and asks the callback for
 * more when the user scrolls near its end. The constructor wires the list once: layout manager,
 * snap helper, endless-scroll listener and the TryRecommendPagerAdapter. bind diffs the new
 * content list into that adapter and sets the title and the end-of-page flag. It then stores the
 * carousel, whose cursor and identifier the scroll listener sends with each load-more request.
 */
package jp.co.lanvonor.fincapp.ui.search.defaultcontents

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.trial.PartialTryContent
import com.appsflyer.R
import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsCarousel
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.trial.TryRecommendPagerAdapter
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper

class RecommendedTryContentsViewHolder private constructor(
    view: View,
    private val tryPartialContentDefaultContentsCallback: TrySearchDefaultContentsCallback
) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(
            context: Context,
            parent: ViewGroup,
            callback: TrySearchDefaultContentsCallback
        ): RecommendedTryContentsViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(jp.co.fincapp.R.layout.view_search_default_contents, parent, false)
            return RecommendedTryContentsViewHolder(view, callback)
        }
    }

    /**
     * The last bound carousel. It is null until the first bind, and a load-more request fired
     * before then is dropped.
     */
    private var tryContents: TryContentsCarousel? = null
    /**
     * Set by initRecyclerView. It is declared above init so its null initializer runs before init
     * assigns it, not after.
     */
    private var endlessScrollListener: RecyclerViewEndlessScrollListener? = null

    /**
     * Looked up on each access, not cached.
     */
    private val titleView: TextView?
        get() = itemView.findViewById(R.id.title)

    /**
     * Declared above init because initRecyclerView attaches it, and property initializers and init
     * blocks run in declaration order.
     */
    private val tryContentsAdapter = TryRecommendPagerAdapter(
        tryPartialContentDefaultContentsCallback,
        tryContentWidth = 144
    )

    init {
        initRecyclerView()
    }

    private fun createEndlessScrollListener(
        layoutManager: LinearLayoutManager
    ): RecyclerViewEndlessScrollListener {
        return object : RecyclerViewEndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                tryContents?.let {
                    tryPartialContentDefaultContentsCallback.onLoadMore(
                        it.cursor,
                        it.carouselIdentifier
                    )
                }
            }
        }
    }

    fun bind(item: TryContentsCarousel) {
        updateItemList(item.contentList)
        titleView?.text = item.titleText
        // Passes true when the carousel has no next page.
        endlessScrollListener?.setEndOfThePage(!item.hasNextPage)

        // Read by onLoadMore for the cursor and carousel identifier of the next request.
        this.tryContents = item
    }

    private fun updateItemList(newList: List<PartialTryContent>) {
        // Only the PartialTryContent entries of the current items are diffed against the new list.
        val oldList = tryContentsAdapter.items.filterIsInstance<PartialTryContent>()
        val callback = DiffUtilsRecommendedTryContentsCallback(
            oldList,
            newList
        )
        // Move detection is on, so a reordered item is reported as a move. Example: old ids
        // [1,2,3] and new ids [1,2,3,4] with unchanged items give a single insertion at position
        // 3.
        val diff = DiffUtil.calculateDiff(callback, true)

        // The adapter's list is replaced before dispatching, so its notify calls describe a list
        // it already holds.
        tryContentsAdapter.items = newList

        diff.dispatchUpdatesTo(tryContentsAdapter)
    }

    private fun initRecyclerView() {
        itemView.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

            GravitySnapHelper(Gravity.START).attachToRecyclerView(it)


            it.isNestedScrollingEnabled = false

            val layoutManager = it.layoutManager as LinearLayoutManager
            endlessScrollListener = createEndlessScrollListener(layoutManager)
            it.addOnScrollListener(endlessScrollListener!!)
            it.adapter = tryContentsAdapter
        }
    }

    private class DiffUtilsRecommendedTryContentsCallback(
        private val oldList: List<PartialTryContent>,
        private val newList: List<PartialTryContent>
    ) : DiffUtil.Callback() {
        /**
         * Items match by contentId. Matching items are then compared with equals to decide whether
         * they need rebinding.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition].contentId == newList[newItemPosition].contentId
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
