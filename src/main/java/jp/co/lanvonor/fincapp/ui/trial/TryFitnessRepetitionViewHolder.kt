/*
 * Fills a title-and-body row with the recommended repetition count of a fitness component. The
 * title is always the same resource string. The body is either the formatted count or a
 * placeholder when no positive count exists.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryFitnessRepetitionComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailFitnessRepetitionBinding
import jp.co.fincapp.R

class TryFitnessRepetitionViewHolder(
    private val binding: ListItemTryDetailFitnessRepetitionBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * with(itemView) gives access to context for string lookups.
     */
    fun bind(item: TryFitnessRepetitionComponent) = with(itemView) {

        binding.repetitions.setTitle(context.getString(R.string.try_fitness_recommend_count_title))
        // A count of zero or below counts as missing: 12 is formatted into the body template,
        // while 0 or -1 gives " -- " followed by the repetitions string.
        val body = if (item.data.repetitions > 0) {
            String.format(
                context.getString(R.string.try_fitness_recommend_count_body),
                item.data.repetitions
            )
        } else context.getString(R.string.repetitions).let { " -- $it" }
        binding.repetitions.setBody(body)

    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): TryFitnessRepetitionViewHolder {
            val binding =
                ListItemTryDetailFitnessRepetitionBinding.inflate(inflater, parent, false)
            return TryFitnessRepetitionViewHolder(binding)
        }
    }
}
