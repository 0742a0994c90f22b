/*
 * Feeds the default contents of the try-content search screen into a list of carousels: the
 * hashtag carousel first, then content-type carousels, then concierge-tag carousels.
 * getItemViewType maps each item's class to one of two view types, and onCreateViewHolder builds
 * the matching holder with its callback. onBindViewHolder casts the item back to the type that
 * holder binds. updateItems replaces the whole list at once.
 */
package jp.co.lanvonor.fincapp.ui.search.defaultcontents

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.common.model.FincTryHashTag
import jp.co.lanvonor.fincapp.domain.model.search.HashTagCarousel
import jp.co.lanvonor.fincapp.domain.model.search.TrySearchDefaultContents
import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByConciergeTags
import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByContentTypes
import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsCarousel

/**
 * お試しコンテンツ検索画面のデフォルトコンテンツデータ表示用Adapterクラス
 */
class SearchDefaultContentsAdapter(
    private val onHashtagClicked: (FincTryHashTag) -> Unit,
    private val defaultCallbackRecommended: TrySearchDefaultContentsCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()

    companion object {
        private const val TYPE_HASHTAG = 0
        private const val TYPE_TRY_CONTENTS = 1
    }

    override fun getItemCount() = items.size

    /**
     * Any other class throws, so items may hold only these three types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HashTagCarousel -> TYPE_HASHTAG
            is TryContentsByContentTypes, is TryContentsByConciergeTags -> TYPE_TRY_CONTENTS
            else -> throw IllegalStateException("unexpected item type: ${items[position]::class.java}")
        }
    }

    fun updateItems(defaultContents: TrySearchDefaultContents) {

        val list = ArrayList<Any>()
        list.addAll(defaultContents.contentTypesContents)
        list.addAll(defaultContents.conciergeTagsContents)
        // Inserted at index 0 after the others are added, which puts it first. Example: two
        // content-type and three concierge-tag carousels give six items, with the hashtag carousel
        // at 0, content types at 1–2 and concierge tags at 3–5.
        list.add(0, defaultContents.hashtagCarousel)

        items.clear()
        items.addAll(list)

        // Rebinds every row, so the hashtag row builds a new inner adapter each time.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HASHTAG -> RecommendedHashTagViewHolder.create(
                parent.context,
                parent,
                onHashtagClicked
            )

            TYPE_TRY_CONTENTS -> RecommendedTryContentsViewHolder.create(
                parent.context,
                parent,
                defaultCallbackRecommended
            )

            else -> throw IllegalStateException("unexpected view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecommendedHashTagViewHolder -> holder.bind(items[position] as HashTagCarousel)
            is RecommendedTryContentsViewHolder -> holder.bind(items[position] as TryContentsCarousel)
        }
    }

}
