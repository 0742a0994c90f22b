/*
 * Shows a hashtag feed of titles, content tiles and a loading row in a RecyclerView, and works out
 * list changes with DiffUtil off the main thread. Callers append pages through addItems or empty
 * the list with clear. Both go through updateAdapter, which stores the requested list in
 * pendingItems at once and swaps it into items on the main thread when its diff arrives. Every
 * RecyclerView callback reads items, while the next append builds on pendingItems. Content rows
 * report clicks, attach and detach to the listener with their adapter position.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.ui.trial.PartialTryViewHolder
import jp.co.fincapp.R
import timber.log.Timber

internal class UserHashTagContentAdapter(
    private val onUserHashTagContentListener: UserHashTagContentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    companion object

    /**
     * The list currently shown. Item count, view types, binding and span sizes all read it, and it
     * changes only in updateAdapter's main-thread callback.
     */
    private var items: List<UserHashTagContentAdapterItem> = emptyList()

    /**
     * The latest list handed to updateAdapter, which may not be diffed yet. Appends start from
     * here, so a page added before the previous diff finishes is not lost.
     */
    private var pendingItems: List<UserHashTagContentAdapterItem> = emptyList()

    /**
     * Counts updateAdapter calls. A finished diff is applied only if no newer call has raised it
     * since.
     */
    private var generation = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is PartialTryViewHolder -> {
                item as UserHashTagRelatedContentItem
                holder.bind(item.content)
            }
            is HashTagTitleViewholder -> {
                item as TitleItem
                holder.bind(item.title)
            }
            is LoadingItemViewHolder -> {
                //Do Nothing
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val adapterPosition = holder.adapterPosition
        (items[adapterPosition] as? UserHashTagRelatedContentItem)?.let { item ->
            onUserHashTagContentListener.onContentDisplayed(item, adapterPosition)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition < 0) return
        (items[adapterPosition] as? UserHashTagRelatedContentItem)?.let { item ->
            onUserHashTagContentListener.onContentHidden(item, adapterPosition)
        }
        super.onViewDetachedFromWindow(holder)
    }

    fun addItems(newItems: List<UserHashTagContentAdapterItem>?) {
        synchronized(items) {
            newItems?.let {
                // Any existing LoadingItem is dropped before the page is appended, so a loading
                // row stays only where the caller puts it. For example, [Title, A, Loading] plus
                // [B, Loading] gives [Title, A, B, Loading]. A null page changes nothing.
                updateAdapter(pendingItems.filterNot { item -> item is LoadingItem } + newItems)
            }
        }
    }

    fun clear() {
        synchronized(items) {
            updateAdapter(emptyList())
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Titles fill a whole row and every other item takes one column, so with two spans
                // a title sits alone above pairs of tiles.
                override fun getSpanSize(position: Int): Int {
                    val item = items[position]
                    return if (item is TitleItem) {
                        layoutManager.spanCount
                    } else 1
                }
            }
        }
    }

    /**
     * The diff runs on an io thread against items as read when the update is requested. items is
     * replaced on the main thread just before dispatching, so getItemCount and the dispatched
     * changes agree. A diff superseded by a later update is not applied.
     */
    private fun updateAdapter(newItems: List<UserHashTagContentAdapterItem>) {
        // The diff is taken against the shown list rather than pendingItems, because it is
        // dispatched to a RecyclerView that still holds items.
        val oldItems = items
        pendingItems = newItems
        val gen = ++generation
        Observable
            .fromCallable { DiffUtil.calculateDiff(DiffUtilUserHashTags(oldItems, newItems)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ diffResult ->
                if (gen == generation) {
                    items = newItems
                    diffResult.dispatchUpdatesTo(this@UserHashTagContentAdapter)
                }
            }) { t -> Timber.e(t) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // View types are layout ids and match getItemViewType.
            R.layout.list_item_partial_content -> {
                PartialTryViewHolder.create(inflater, parent, -1).apply {
                    itemView.setOnClickListener {
                        // A holder with no position, such as one being removed, ignores the click.
                        if (this.adapterPosition < 0) return@setOnClickListener
                        val item = items[this.adapterPosition]
                        val userHashTagRelatedContentItem = item as UserHashTagRelatedContentItem
                        onUserHashTagContentListener.onContentClicked(userHashTagRelatedContentItem, this.adapterPosition)
                    }
                }
            }
            R.layout.view_hash_tag_title -> HashTagTitleViewholder.create(inflater, parent)
            R.layout.view_loading_item -> LoadingItemViewHolder.create(inflater, parent)
            else -> throw RuntimeException("Unexpected view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when covers every subclass of the sealed item type, so a new subclass needs a
        // branch here and in onCreateViewHolder.
        return when (items[position]) {
            is UserHashTagRelatedContentItem -> R.layout.list_item_partial_content
            is TitleItem -> R.layout.view_hash_tag_title
            is LoadingItem -> R.layout.view_loading_item
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
