/*
 * Compound view that inflates the my-page ranking layout and hosts a horizontal list of group
 * rankings that snaps to the start. The list is backed by a GroupRankingListAdapter that the
 * caller supplies. showAllRankings drives that adapter: a non-empty list replaces the cards and
 * adds the create-group card, an empty list shows the explanation and create-group cards, and null
 * leaves the cards alone. The last-updated label is refreshed in every case, and the see-all view
 * forwards its clicks to seeAllClickListener.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import jp.co.lanvonor.fincapp.domain.model.ranking.MyPageRankingModel
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper
import jp.co.lanvonor.fincapp.utils.getRelativeDateString
import jp.co.fincapp.R

class MyPageRankingView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each getter calls findViewById on every access, so these work only after init has inflated
     * the layout.
     */
    private val viewGroupRankingList: RecyclerView
        get() = findViewById(R.id.steps_ranking_list)
    private val lastUpdatedTextView: TextView
        get() = findViewById(R.id.last_updated_label)
    private val seeAllView: View
        get() = findViewById(R.id.see_all)

    /**
     * The setter attaches the adapter to the list at once; while it is null, showAllRankings makes
     * no change to the list.
     */
    var groupRankingListAdapter: GroupRankingListAdapter? = null
        set(value) {
            field = value
            viewGroupRankingList.adapter = field
        }

    var seeAllClickListener: ((View) -> Unit)? = null

    /**
     * Inflation must come first, because the steps below reach the child views through the getters
     * above.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_page_ranking, this, true)
        viewGroupRankingList.isNestedScrollingEnabled = false
        GravitySnapHelper(Gravity.START).also {
            it.attachToRecyclerView(viewGroupRankingList)
        }

        // The listener is read at click time, so one assigned later still takes effect, and clicks
        // do nothing while it is null.
        seeAllView.setOnClickListener { seeAllClickListener?.invoke(it) }
    }

    private fun clearRankings() {
        groupRankingListAdapter?.clear()
    }

    fun showAllRankings(rankings: List<MyPageRankingModel>?) {
        if (rankings != null) {
            if (rankings.isNotEmpty()) {
                clearRankings()
                groupRankingListAdapter?.addRankingList(rankings)
                groupRankingListAdapter?.setGroupCreation()
            } else {
                // まだグループを持っていない状態
                setWithoutRankings()
            }
        }
        // Takes the first ranking with a non-null update time, so a null list, an empty list or
        // one with no times shows the no-update text.
        setLastUpdated(rankings?.firstOrNull { it.dataUpdatedAt != null }?.dataUpdatedAt)
    }

    private fun setWithoutRankings() {
        clearRankings()
        groupRankingListAdapter?.setGroupExplanation()
        groupRankingListAdapter?.setGroupCreation()
    }

    /**
     * A null date is shown by putting the no_updated_time string into the same update-time
     * template.
     */
    private fun setLastUpdated(lastUpdated: Date?) {
        val text = if (lastUpdated != null) {
            context.getString(R.string.tab_steps_ranking_update_time, lastUpdated.getRelativeDateString(context))
                    ?: context.getString(R.string.tab_steps_ranking_update_time,
                    context.getString(R.string.no_updated_time))
        } else {
            context.getString(R.string.tab_steps_ranking_update_time,
                    context.getString(R.string.no_updated_time))
        }
        lastUpdatedTextView.text = text
    }
}
