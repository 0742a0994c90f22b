/*
 * Fills a RankingListItemView from one model with a name, an icon, a remaining-time label and a
 * drag handle. The handle shows only in edit mode and starts a drag on touch-down. A row click is
 * forwarded only outside edit mode.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter

import android.content.Context
import android.view.MotionEvent
import androidx.core.view.MotionEventCompat
import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel
import jp.co.lanvonor.fincapp.group.ranking.ui.list.RankingListItemView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class RankingListItemViewHolder private constructor(
    private val rankingItemView: RankingListItemView
) : RankingListViewHolder(rankingItemView) {

    fun bind(
        item: RankingListModel,
        editEnabled: Boolean,
        onClickListener: (RankingListModel) -> Unit,
        onStartDrag: (RankingListViewHolder) -> Unit
    ) {
        rankingItemView.apply {
            setName(item.name)
            setImageUrl(item.iconUrl)
            val remain = item.remainingTimes
            // Picks a string resource for each remaining type and formats it with
            // remain.remainings; any other type throws.
            val remainText = when (remain.type) {
                GroupRankingDetailDTO.REMAINING_TYPE.DAYS -> R.string.remaining_days
                GroupRankingDetailDTO.REMAINING_TYPE.HOURS -> R.string.remaining_hours
                GroupRankingDetailDTO.REMAINING_TYPE.WITH_IN_ONE_HOUR -> R.string.remaining_1hour
                GroupRankingDetailDTO.REMAINING_TYPE.FINISHED -> R.string.ranking_finished
                else -> throw IllegalStateException("Null not allowed here")
            }
            // Both calls are skipped when the view has no edit handle.
            edit?.setVisible(editEnabled)
            edit?.setOnTouchListener { _, event ->
                when (MotionEventCompat.getActionMasked(event)) {
                    MotionEvent.ACTION_DOWN ->
                        onStartDrag(this@RankingListItemViewHolder)
                }
                // Returning false leaves the touch unconsumed after the drag has started.
                false
            }
            setRemainingTime(this.resources.getString(remainText, remain.remainings))
            // Listeners are set again on every bind so that a recycled view never reports an
            // earlier item; editEnabled is fixed at bind time.
            setOnClickListener {
                if (!editEnabled) {
                    onClickListener(item)
                }
            }
        }
    }

    companion object {
        fun create(context: Context) = RankingListItemViewHolder(
            RankingListItemView(
                context
            )
        )
    }
}
