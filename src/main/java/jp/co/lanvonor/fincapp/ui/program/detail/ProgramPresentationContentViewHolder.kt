/*
 * Builds and fills the row views for the program presentation content list, with one holder class
 * per content kind under a sealed base. Each holder is made through its companion create, which
 * inflates its binding, and is then filled by bind with an item of the matching type; the adapter
 * pairs them by layout id. Every bind first paints the root background from the item's decoration
 * style, then sets the rest of the row. Because RecyclerView reuses holders, each bind sets every
 * property it touches instead of relying on earlier state.
 */
package jp.co.lanvonor.fincapp.ui.program.detail

import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ListItemProgramPresentationContentBodyTextBinding
import jp.co.lanvonor.fincapp.databinding.ListItemProgramPresentationContentHeadingBinding
import jp.co.lanvonor.fincapp.databinding.ListItemProgramPresentationContentImageBinding
import jp.co.lanvonor.fincapp.databinding.ListItemProgramPresentationContentSeparatorBinding
import jp.co.lanvonor.fincapp.databinding.ListItemProgramPresentationContentSubheadingBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.ProgramPresentationViewData

sealed class ProgramPresentationContentViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Receives the action of a tapped body text row; the adapter passes the same instance to every
     * body text holder.
     */
    interface ActionListener {
        fun onClick(action: ProgramPresentationViewData.ContentViewData.ActionViewData)
    }

    class SeparatorViewHolder(
        private val binding: ListItemProgramPresentationContentSeparatorBinding,
    ) : ProgramPresentationContentViewHolder(binding.root) {

        /**
         * Colors are stored as resource ids and resolved against the view's own context at bind
         * time.
         */
        fun bind(item: ProgramPresentationViewData.ContentViewData.Separator) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, item.decorationStyle.backgroundColorRes),
            )
            // The separator line gets its own color, independent of the row background.
            binding.separatorView.setBackgroundColor(
                ContextCompat.getColor(binding.separatorView.context, item.decorationStyle.separatorColorRes),
            )
        }

        companion object {

            fun create(
                parent: ViewGroup,
            ): SeparatorViewHolder {
                // Inflating with the parent but attachToParent false gives the root the parent's
                // layout params while leaving attachment to RecyclerView.
                val binding = ListItemProgramPresentationContentSeparatorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return SeparatorViewHolder(binding)
            }
        }
    }

    class HeadingViewHolder(
        private val binding: ListItemProgramPresentationContentHeadingBinding,
    ) : ProgramPresentationContentViewHolder(binding.root) {

        fun bind(item: ProgramPresentationViewData.ContentViewData.Heading) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, item.decorationStyle.backgroundColorRes),
            )
            binding.textView.setTextColor(
                ContextCompat.getColor(binding.textView.context, item.decorationStyle.textColorRes),
            )
            // alignment.value is applied directly as the TextView gravity.
            binding.textView.gravity = item.alignment.value
            binding.textView.text = item.text
        }

        companion object {

            fun create(
                parent: ViewGroup,
            ): HeadingViewHolder {
                val binding = ListItemProgramPresentationContentHeadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return HeadingViewHolder(binding)
            }
        }
    }

    class SubheadingViewHolder(
        private val binding: ListItemProgramPresentationContentSubheadingBinding,
    ) : ProgramPresentationContentViewHolder(binding.root) {

        /**
         * No gravity is set here, so the text keeps whatever gravity the layout gives it.
         */
        fun bind(item: ProgramPresentationViewData.ContentViewData.Subheading) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, item.decorationStyle.backgroundColorRes),
            )
            binding.textView.setTextColor(
                ContextCompat.getColor(binding.textView.context, item.decorationStyle.textColorRes),
            )
            binding.textView.text = item.text
        }

        companion object {

            fun create(
                parent: ViewGroup,
            ): SubheadingViewHolder {
                val binding = ListItemProgramPresentationContentSubheadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return SubheadingViewHolder(binding)
            }
        }
    }

    /**
     * This is the only holder that takes the listener. Its text view gets a click listener for
     * every item, NoAction ones included, and the listener decides what such a click does.
     */
    class BodyTextViewHolder(
        private val binding: ListItemProgramPresentationContentBodyTextBinding,
        private val actionListener: ActionListener,
    ) : ProgramPresentationContentViewHolder(binding.root) {

        fun bind(item: ProgramPresentationViewData.ContentViewData.BodyText) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, item.decorationStyle.backgroundColorRes),
            )
            binding.textView.setTextColor(
                ContextCompat.getColor(binding.textView.context, item.decorationStyle.textColorRes),
            )
            binding.textView.gravity = item.alignment.value
            // Text, listener and paint flags all persist on a reused TextView, which is why each
            // is reassigned below on every bind.
            binding.textView.text = item.text
            // The listener is replaced on each bind and captures this item, so a recycled holder
            // reports the current row's action, not a previous row's.
            binding.textView.setOnClickListener {
                actionListener.onClick(item.action)
            }
            // Underlined text marks a row whose action opens an external browser. A NoAction row
            // has the underline flag cleared, leaving other paint flags as they are.
            when (val action = item.action) {
                is ProgramPresentationViewData.ContentViewData.ActionViewData.NoAction ->
                    binding.textView.paintFlags = binding.textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                is ProgramPresentationViewData.ContentViewData.ActionViewData.OpenExternalBrowserWithoutAuth ->
                    binding.textView.paintFlags = binding.textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        companion object {

            /**
             * Unlike the other create functions, this one also takes the listener, which it passes
             * into the holder.
             */
            fun create(
                parent: ViewGroup,
                actionListener: ActionListener,
            ): BodyTextViewHolder {
                val binding = ListItemProgramPresentationContentBodyTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return BodyTextViewHolder(binding, actionListener)
            }
        }
    }

    class ImageViewHolder(
        private val binding: ListItemProgramPresentationContentImageBinding,
    ) : ProgramPresentationContentViewHolder(binding.root) {

        fun bind(item: ProgramPresentationViewData.ContentViewData.Image) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, item.decorationStyle.backgroundColorRes),
            )
            // Width and the start and end constraint targets are set together on every bind, since
            // a reused wrapper would otherwise keep the previous image's placement.
            binding.imageWrapperView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = item.placement.getWidth(
                    binding.imageWrapperView.context,
                )
                startToStart = item.placement.startToStart
                endToEnd = item.placement.endToEnd
            }
            // Uri.parse does not validate the string, so a malformed imageUrl still produces a
            // Uri.
            binding.imageView.loadImage(Uri.parse(item.imageUrl))
        }

        companion object {

            fun create(
                parent: ViewGroup,
            ): ImageViewHolder {
                val binding = ListItemProgramPresentationContentImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return ImageViewHolder(binding)
            }
        }
    }
}
