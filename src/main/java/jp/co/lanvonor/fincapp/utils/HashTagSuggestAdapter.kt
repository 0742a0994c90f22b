/*
 * Supplies hashtag suggestions for an input field's dropdown. addItems appends tags and skips
 * those already held. The filter asks a CursorPositionListener for the cursor position, and that
 * listener must be set before filtering runs. If the cursor is inside a hashtag in the typed text,
 * the filter records that tag's offsets and publishes every current item's tag. Otherwise it
 * publishes nothing and invalidates the list. getView draws each item's tag and post count.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import java.util.regex.Matcher
import java.util.regex.Pattern
import jp.co.lanvonor.fincapp.domain.model.HashTag
import jp.co.fincapp.R

class HashTagSuggestAdapter(
    context: Context,
    resource: Int
) : ArrayAdapter<HashTag>(context, resource, ArrayList<HashTag>()) {

    private var hashTagFilter: HashTagFilter? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    // カーソル現在位置の取得元
    private var cursorPositionListener: CursorPositionListener? = null

    override fun getFilter(): Filter {
        if (hashTagFilter == null) {
            hashTagFilter = HashTagFilter()
        }
        return hashTagFilter as HashTagFilter
    }

    fun addItems(items: List<HashTag>) {
        addAll(filteredItems(items))
    }

    /**
     * これから追加されるもののうち、まだ追加されていないものを抽出
     */
    private fun filteredItems(items: List<HashTag>): List<HashTag> {
        // When the adapter is empty, the incoming list is returned unchanged, so duplicates within
        // it stay. Otherwise an item is kept only if getPosition finds no equal item already
        // added.
        val size = this.count
        if (size == 0) return items
        val result: MutableList<HashTag> = ArrayList()
        for (item in items) {
            if (getPosition(item) < 0) {
                result.add(item)
            }
        }
        return result
    }

    // カーソル位置で入力中のハッシュタグを検出するFilter
    inner class HashTagFilter : Filter() {
        private val pattern: Pattern

        /**
         * Offsets of the hashtag holding the cursor, from the latest filtering pass, with end
         * exclusive as Matcher reports it.
         */
        var start = 0
            private set

        var end = 0
            private set

        init {
            // A half-width or full-width '#' followed by one or more letters, digits or Japanese
            // characters.
            pattern = Pattern.compile("[#＃]([Ａ-Ｚａ-ｚA-Za-z一-鿆0-9０-９ぁ-ヶｦ-ﾟ\\u30fc])+")
        }

        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val result = FilterResults()
            val values = ArrayList<String?>()
            if (sequence != null) {
                val position = cursorPositionListener!!.currentCursorPosition()
                val matcher = pattern.matcher(sequence.toString())
                // Matches never overlap, so at most one can hold the cursor. The list gets every
                // current item's tag and is not narrowed by the typed text.
                while (matcher.find()) {
                    if (isEditingTag(matcher, position)) {
                        start = matcher.start()
                        end = matcher.end()
                        val size = count
                        for (index in 0 until size) {
                            values.add(getItem(index)!!.tag)
                        }
                    }
                }
            }
            result.values = values
            result.count = values.size
            return result
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            if (results != null && results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    // ハッシュタグを入力中か
    private fun isEditingTag(matcher: Matcher, position: Int): Boolean {
        // For "hi #abc" the match spans 3 to 7, so a cursor at 7 counts as editing, but a cursor
        // at 3, just before '#', does not.
        return matcher.start() < position && position <= matcher.end()
    }

    /**
     * A given convertView is reused with the holder kept in its tag. Otherwise a row is inflated
     * and its holder stored, so the view lookups run once per row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: DropDownViewHolder
        val view: View
        if (convertView == null) {
            view = inflater.inflate(R.layout.view_dropdown_item_hashtag, parent, false)
            holder = DropDownViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as DropDownViewHolder
        }
        val item = getItem(position)!!
        holder.hashTagView.text = context.getString(R.string.hash_tag_content, item.tag)
        holder.postCountView.text = context.getString(R.string.hash_tag_post_count, item.count)
        return view
    }

    class DropDownViewHolder(itemView: View) {
        val hashTagView: TextView = itemView.findViewById(R.id.hash_tag) as TextView
        val postCountView: TextView = itemView.findViewById(R.id.post_count) as TextView
    }

    interface CursorPositionListener {
        fun currentCursorPosition(): Int
    }

    fun setCursorPositionListener(l: CursorPositionListener) {
        this.cursorPositionListener = l
    }
}
