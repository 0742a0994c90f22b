/*
 * Shows one row of the search screen that holds a nested list of hashtags. create inflates the
 * row. bind builds a fresh RecommendedHashTagAdapter over the carousel's hashtags and the listener
 * given to create, so taps reach that listener. The nested list gets its layout manager lazily, on
 * the first bind.
 */
package jp.co.lanvonor.fincapp.ui.search.defaultcontents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.data.R
import com.lanvonor.domain.common.model.FincTryHashTag
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import jp.co.lanvonor.fincapp.domain.model.search.HashTagCarousel

class RecommendedHashTagViewHolder private constructor(
    view: View,
    private val onClickListener: (FincTryHashTag) -> Unit
) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(
            context: Context,
            parent: ViewGroup,
            onHashtagClicked: (FincTryHashTag) -> Unit
        ): RecommendedHashTagViewHolder {
            val view = LayoutInflater.from(context).inflate(jp.co.fincapp.R.layout.view_search_hashtag, parent, false)
            return RecommendedHashTagViewHolder(view, onHashtagClicked)
        }
    }

    /**
     * Flexbox places the hashtags in a row from the start edge. Nested scrolling is off so the
     * inner list does not scroll on its own inside the outer one.
     */
    private val recyclerView: RecyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            val layoutManager = FlexboxLayoutManager(this.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            this.layoutManager = layoutManager

            isNestedScrollingEnabled = false
        }
    }

    fun bind(hashtagCarousel: HashTagCarousel) {
        val recommendedHashTagAdapter = RecommendedHashTagAdapter(
            hashtagCarousel.hashtags,
            onClickListener
        )
        // Replacing the adapter redraws every hashtag on each bind, even if the list is unchanged.
        recyclerView.adapter = recommendedHashTagAdapter
    }
}
