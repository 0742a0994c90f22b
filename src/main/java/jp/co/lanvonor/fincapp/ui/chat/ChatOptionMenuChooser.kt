/*
 * Shows option items as a grid of icon and title cells in a bottom sheet. The Builder collects the
 * items, the column count and the listeners, then passes them to the private constructor. That
 * constructor builds the dialog once, and show and dismiss only toggle it. A tap closes the sheet
 * and hands the item's value to the select listener; cancelling the sheet goes to the cancel
 * listener.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import jp.co.fincapp.R

/**
 * A bottom sheet showing the chat's option menu items in a grid. Tapping an item passes its value
 * to the select listener and closes the sheet.
 */
class ChatOptionMenuChooser private constructor(
    context: Context,
    private val items: List<Item>,
    spanCount: Int,
    private val itemSelectListener: ((BottomSheetDialog, String) -> Unit)?,
    cancelListener: (() -> Unit)?
) {
    /**
     * The value string is what the select listener receives; the title and icon are only for
     * display.
     */
    private class Item(@StringRes val titleResId: Int, @DrawableRes val iconResId: Int, val value: String)

    /**
     * One dialog per chooser, reused across show and dismiss calls.
     */
    private val dialog = BottomSheetDialog(context)

    init {
        /**
         * Inflated with no parent, since the dialog is not attached to anything yet.
         */
        val container = LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_container, null)
        val recyclerView = container.findViewById<RecyclerView>(R.id.recycler_view)
        /**
         * GridLayoutManager rejects fewer than one column, and a span of 0.5 truncates to 0 in the
         * Builder, so it is raised to 1.
         */
        recyclerView.layoutManager = GridLayoutManager(context, spanCount.coerceAtLeast(1))
        recyclerView.adapter = ItemAdapter()
        dialog.setContentView(container)
        /**
         * Fires only when the sheet is cancelled, such as by back or a tap outside, and not on the
         * dismiss that follows a selection.
         */
        cancelListener?.let { listener -> dialog.setOnCancelListener { listener() } }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // The holder keeps no view references, so each bind looks its views up again.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_item_bottom_sheet_dialog, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.title).setText(item.titleResId)
            holder.itemView.findViewById<ImageView>(R.id.icon).setImageResource(item.iconResId)
            holder.itemView.setOnClickListener(View.OnClickListener {
                // The sheet closes before the listener runs, so the listener receives an already
                // dismissed dialog.
                dialog.dismiss()
                itemSelectListener?.invoke(dialog, item.value)
            })
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Collects the items in call order, which is also their order in the grid, left to right and
     * row by row.
     */
    class Builder(private val context: Context) {
        private val items = mutableListOf<Item>()
        /**
         * One column unless setGridSpanCount changes it.
         */
        private var spanCount = 1
        private var itemSelectListener: ((BottomSheetDialog, String) -> Unit)? = null
        private var cancelListener: (() -> Unit)? = null

        /** The span count is rounded down to whole columns. */
        fun setGridSpanCount(spanCount: Float) = apply { this.spanCount = spanCount.toInt() }

        fun addItem(@StringRes titleResId: Int, @DrawableRes iconResId: Int, value: String) =
            apply { items.add(Item(titleResId, iconResId, value)) }

        fun setItemSelectListener(listener: (BottomSheetDialog, String) -> Unit) =
            apply { itemSelectListener = listener }

        fun setOnCancelListener(listener: () -> Unit) = apply { cancelListener = listener }

        /**
         * The item list is copied, so items added to the Builder later do not change a chooser
         * already built; each build makes a new dialog.
         */
        fun build(): ChatOptionMenuChooser =
            ChatOptionMenuChooser(context, items.toList(), spanCount, itemSelectListener, cancelListener)
    }
}
