/*
 * Inflates the title layout and shows one string in its text1 view, which is looked up lazily on
 * the first bind.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import jp.co.fincapp.R

class RankingListTitleViewHolder private constructor(view: View) : RankingListViewHolder(view) {

    val textView: TextView by lazy {
        view.findViewById<TextView>(R.id.text1)
    }

    fun bind(item: String) {
        textView.text = item
    }

    companion object {
        /**
         * With a null root, the inflated view itself is returned and becomes the holder's view.
         */
        fun create(context: Context) = RankingListTitleViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.view_list_title,
                null,
                true
            )
        )
    }
}
