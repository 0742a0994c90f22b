/*
 * Shows the content blocks of a program presentation as a RecyclerView list, with one row kind per
 * ContentViewData subtype. getItemViewType turns each item into a layout resource id,
 * onCreateViewHolder turns that id into the matching holder, and onBindViewHolder casts the item
 * back to the subtype that holder expects, so these three mappings must stay in step. The list
 * changes only through submitList, which diffs the old and new lists and dispatches the changes.
 */
package jp.co.lanvonor.fincapp.ui.program.detail

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.ProgramPresentationViewData
import jp.co.lanvonor.fincapp.ui.program.detail.ProgramPresentationContentViewHolder.BodyTextViewHolder
import jp.co.lanvonor.fincapp.ui.program.detail.ProgramPresentationContentViewHolder.HeadingViewHolder
import jp.co.lanvonor.fincapp.ui.program.detail.ProgramPresentationContentViewHolder.ImageViewHolder
import jp.co.lanvonor.fincapp.ui.program.detail.ProgramPresentationContentViewHolder.SeparatorViewHolder
import jp.co.lanvonor.fincapp.ui.program.detail.ProgramPresentationContentViewHolder.SubheadingViewHolder
import jp.co.fincapp.R

class ProgramPresentationContentAdapter(
    private val actionListener: ProgramPresentationContentViewHolder.ActionListener,
) : RecyclerView.Adapter<ProgramPresentationContentViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until the first submitList.
     */
    private var items: List<ProgramPresentationViewData.ContentViewData> = emptyList()

    /**
     * viewType is the layout id returned by getItemViewType; an id with no branch here makes error
     * throw IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        @LayoutRes viewType: Int,
    ): ProgramPresentationContentViewHolder = when (viewType) {
        R.layout.list_item_program_presentation_content_body_text ->
            BodyTextViewHolder.create(parent, actionListener)
        R.layout.list_item_program_presentation_content_heading ->
            HeadingViewHolder.create(parent)
        R.layout.list_item_program_presentation_content_image ->
            ImageViewHolder.create(parent)
        R.layout.list_item_program_presentation_content_separator ->
            SeparatorViewHolder.create(parent)
        R.layout.list_item_program_presentation_content_subheading ->
            SubheadingViewHolder.create(parent)
        else ->
            error("Invalid viewType: $viewType")
    }

    /**
     * Each cast relies on getItemViewType having chosen this holder for the same position; a
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ProgramPresentationContentViewHolder, position: Int) {
        when (holder) {
            is SeparatorViewHolder ->
                holder.bind(items[position] as ProgramPresentationViewData.ContentViewData.Separator)
            is HeadingViewHolder ->
                holder.bind(items[position] as ProgramPresentationViewData.ContentViewData.Heading)
            is SubheadingViewHolder ->
                holder.bind(items[position] as ProgramPresentationViewData.ContentViewData.Subheading)
            is BodyTextViewHolder ->
                holder.bind(items[position] as ProgramPresentationViewData.ContentViewData.BodyText)
            is ImageViewHolder ->
                holder.bind(items[position] as ProgramPresentationViewData.ContentViewData.Image)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * As a when expression this must cover every ContentViewData subtype, so a new subtype needs a
     * branch here and in both methods above.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ProgramPresentationViewData.ContentViewData.Separator ->
            R.layout.list_item_program_presentation_content_separator
        is ProgramPresentationViewData.ContentViewData.Heading ->
            R.layout.list_item_program_presentation_content_heading
        is ProgramPresentationViewData.ContentViewData.Subheading ->
            R.layout.list_item_program_presentation_content_subheading
        is ProgramPresentationViewData.ContentViewData.BodyText ->
            R.layout.list_item_program_presentation_content_body_text
        is ProgramPresentationViewData.ContentViewData.Image ->
            R.layout.list_item_program_presentation_content_image
    }

    /**
     * A null list counts as empty and clears all rows. The diff runs on the calling thread against
     * the current list, and items is swapped before dispatchUpdatesTo so the resulting notify
     * calls already see the new size and contents. For example, old [A, B] and new [A, C, B] give
     * one insertion at position 1.
     */
    fun submitList(items: List<ProgramPresentationViewData.ContentViewData>?) {
        val newItems = items.orEmpty()
        synchronized(this.items) {
            val oldItems = this.items
            val result = DiffUtil.calculateDiff(DiffCallback(oldItems, newItems))
            this.items = newItems
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * Items count as the same only when wholly equal, so an edited item is reported as a removal
     * plus an insertion rather than a change: old [A] and new [A'] yield exactly those two
     * updates.
     */
    class DiffCallback(
        private val oldItems: List<ProgramPresentationViewData.ContentViewData>,
        private val newItems: List<ProgramPresentationViewData.ContentViewData>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areContentsTheSame(oldItemPosition, newItemPosition)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
