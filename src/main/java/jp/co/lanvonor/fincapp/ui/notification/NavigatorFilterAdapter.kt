/*
 * Shows FilterContent rows in a RecyclerView and passes each tapped row to filterListener without
 * changing its own list. A caller hands a new NavigatorFilterContent to updateItems. That method
 * diffs it against the current list with DiffUtilFilterComponent, swaps the list in and dispatches
 * the changes, so affected rows rebind through ViewHolder.bind. bind sets the title and loads both
 * icons, then lets isChecked pick the colour, background and visible icon.
 */
package jp.co.lanvonor.fincapp.ui.notification

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.lanvonor.domain.navigator.NavigatorFilter
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

/**
 * お知らせフィルター
 * FilterContentを受け取り表示する
 */
class NavigatorFilterAdapter(
    private val filterListener: (FilterContent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * updateItems replaces this list as a whole and never mutates it. The click listener and
     * onBindViewHolder index into whichever list is current.
     */
    private var filters: List<FilterContent> = emptyList()

    // ViewHolderの生成
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_navigator_filter, parent, false)
        ).apply {
            // The listener is set once per created holder and reads adapterPosition at tap time,
            // so it follows the row after rebinding. Because container is nullable, a layout
            // without filter_item_view gets no click handling.
            container?.setOnClickListener {
                // タップされたFilterContentをリスナーに渡す
                val position = adapterPosition
                // NO_POSITION is -1 while a row is being removed or not yet laid out, and indexing
                // filters with it would throw.
                if (position != RecyclerView.NO_POSITION) {
                    filterListener(filters[position])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filter = filters[position]
        if (holder is ViewHolder) {
            holder.bind(filter)
        }
    }

    override fun getItemCount() = filters.size

    /**
     * お知らせフィルターアイテムを更新する
     * 基本的にお知らせフィルターをタップした際に再描画される
     * @param newFilterObject 新しいお知らせフィルターのアイテム
     */
    fun updateItems(newFilterObject: NavigatorFilterContent) {
        synchronized(filters) {
            // detectMoves is false, so reordered filters are reported as removals and insertions
            // rather than moves.
            val result = DiffUtil.calculateDiff(
                DiffUtilFilterComponent(filters, newFilterObject.navigatorFilters),
                false
            )
            // The list must be swapped before dispatchUpdatesTo, because the notify calls it makes
            // can trigger binds that read filters at the new positions.
            filters = newFilterObject.navigatorFilters
            result.dispatchUpdatesTo(this)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        DataBindingInterface<FilterContent> {
        /**
         * It is looked up on first access and then cached. Unlike the other views it is nullable,
         * so callers use safe calls.
         */
        val container: ConstraintLayout? by lazy {
            itemView.findViewById(R.id.filter_item_view)
        }
        private val filterTitleTextView: TextView by lazy {
            itemView.findViewById(R.id.navigator_filter_title)
        }
        private val icon by lazy {
            itemView.findViewById<ImageView>(R.id.navigator_filter_icon)
        }
        private val iconOff by lazy {
            itemView.findViewById<ImageView>(R.id.navigator_filter_icon_off)
        }
        private val iconIsNew by lazy {
            itemView.findViewById<View>(R.id.navigator_filter_icon_is_new)
        }

        /**
         * It is shown directly when a URL is empty, and it serves as the placeholder while
         * loadImage fetches a non-empty URL.
         */
        private val defaultIconResId = R.drawable.ic_picture_grey600_48dp

        override fun bind(navigatorFilter: FilterContent) {

            val filterColorId = when (navigatorFilter.isChecked) {
                true -> R.color.navigator_filter_text_on
                false -> R.color.navigator_filter_text_off
            }

            this.filterTitleTextView.apply {
                text = navigatorFilter.navigatorFilter.name
                setTextColor(ContextCompat.getColor(context, filterColorId))
            }

            // Both icons are loaded on every bind whatever the state, so toggling isChecked only
            // flips their visibility.
            setImage(navigatorFilter.navigatorFilter, this)

            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the row's size
            // does not depend on isNew.
            iconIsNew.visibility =
                if (navigatorFilter.navigatorFilter.isNew) View.VISIBLE else View.INVISIBLE

            setCheckStatus(navigatorFilter.isChecked, this)
        }

        /**
         * 画像をセットする。
         * image.active->ON時に使う画像、image.inactive->OFF時に使う画像
         */
        private fun setImage(filter: NavigatorFilter, holder: ViewHolder) {
            // 画像をロードする icon -> image.active, iconOff -> image.inactive
            val activeUrl = filter.image.active.original.url
            // For example, an empty active URL shows the grey default drawable in icon without
            // calling loadImage. The inactive URL below is handled the same way for iconOff.
            if (activeUrl.isEmpty()) {
                holder.icon.setImageResource(defaultIconResId)
            } else {
                holder.icon.loadImage(
                    Uri.parse(activeUrl),
                    placeholderResId = defaultIconResId,
                    scaleType = Scale.FIT
                )
            }

            val inactiveUrl = filter.image.inactive.original.url
            if (inactiveUrl.isEmpty()) {
                holder.iconOff.setImageResource(defaultIconResId)
            } else {
                holder.iconOff.loadImage(
                    Uri.parse(inactiveUrl),
                    placeholderResId = defaultIconResId,
                    scaleType = Scale.FIT
                )
            }
        }

        /**
         * 選択状態に応じてViewの状態を切り替える
         * @param isChecked お知らせフィルター選択状態
         * @param holder ViewHolder
         */
        private fun setCheckStatus(isChecked: Boolean, holder: ViewHolder) {

            val filterColorId = when (isChecked) {
                true -> R.color.navigator_filter_text_on
                false -> R.color.navigator_filter_text_off
            }
            holder.filterTitleTextView.apply {
                setTextColor(ContextCompat.getColor(context, filterColorId))
            }

            val backgroundResId = when (isChecked) {
                true -> R.drawable.drawable_navigator_filter_on
                false -> R.drawable.drawable_navigator_filter_off
            }

            holder.container?.setBackgroundResource(backgroundResId)

            // 画像の切り替え
            when (isChecked) {
                // Both views are set in either branch, so a recycled holder never shows both icons
                // or neither. When isChecked is true, icon is visible and iconOff is invisible.
                true -> {
                    holder.icon.visibility = View.VISIBLE
                    holder.iconOff.visibility = View.INVISIBLE
                }
                else -> {
                    holder.icon.visibility = View.INVISIBLE
                    holder.iconOff.visibility = View.VISIBLE
                }
            }
        }

        companion object
    }

    companion object
}
