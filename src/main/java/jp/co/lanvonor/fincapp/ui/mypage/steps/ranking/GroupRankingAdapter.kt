/*
 * Feeds a RecyclerView with a mixed ranking list of title bars, user rows, dividers and blank
 * spacers, all held in one list in display order. Callers append with addItems or empty the list
 * with clear, and each sends the matching range notification. getItemViewType maps each item's
 * class to a type constant, and onCreateViewHolder turns that constant into the matching holder.
 * onBindViewHolder then casts the item at the same position to the data class that holder expects.
 * User rows are styled by rank, with medal circles for ranks 1 to 3, and use placeholders when the
 * rank or score is missing.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.ranking.RankingUser

import de.hdodenhof.circleimageview.CircleImageView

import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingBlankViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingDividerViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingDividerViewHolder
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingTitleViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingUserViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyRankingBlankViewHolder
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class GroupRankingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single source of truth for the adapter, and every position passed in by RecyclerView indexes
     * into it.
     */
    private var items: MutableList<MyPageRankingViewData> = mutableListOf()

    fun clear() {
        // The size is read before clearing so the removal notice covers every old row; on an empty
        // list it notifies a range of zero.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * The parameter shadows the field, so the field is reached through this.items.
     */
    fun addItems(items: List<MyPageRankingViewData>) {
        // The insert starts at the old end, so with 5 rows present and 3 added, rows 5 to 7 are
        // reported as inserted.
        val count = itemCount
        this.items.addAll(items)
        notifyItemRangeInserted(count, items.size)
    }

    /**
     * Each branch must match a constant returned by getItemViewType, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (viewType) {
                TYPE_TITLE -> GroupTitleBarViewHolder.create(parent)
                TYPE_USER -> RankingUserItemViewHolder.create(parent)
                TYPE_DIVIDER -> MyPageRankingDividerViewHolder.create(parent)
                TYPE_BLANK -> MyRankingBlankViewHolder.create(parent)
                else -> throw IllegalArgumentException("viewType cannot be $viewType")
            }

    /**
     * The casts are safe only because getItemViewType picked the holder type from the same item;
     * blank holders need no data and are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupTitleBarViewHolder -> holder.bind(items[position] as MyPageRankingTitleViewData)
            is RankingUserItemViewHolder -> holder.bind(items[position] as MyPageRankingUserViewData)
            is MyPageRankingDividerViewHolder -> holder.bind(items[position] as MyPageRankingDividerViewData)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when has no else branch, so it compiles only while these four classes cover every
     * MyPageRankingViewData subtype; a new subtype must be added here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MyPageRankingTitleViewData -> TYPE_TITLE
            is MyPageRankingUserViewData -> TYPE_USER
            is MyPageRankingDividerViewData -> TYPE_DIVIDER
            is MyPageRankingBlankViewData -> TYPE_BLANK
        }
    }

    class GroupTitleBarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup): GroupTitleBarViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_group_header, parent, false)
                return GroupTitleBarViewHolder(view)
            }
        }

        /**
         * Looked up on every access, and the nullable types let bind skip a view the layout lacks.
         */
        private val mGroupNameHolder: TextView? get() = itemView.findViewById<TextView>(R.id.group_name)
        private val ribbonView: View? get() = itemView.findViewById<View>(R.id.ribbon)

        fun bind(rankingTitleViewData: MyPageRankingTitleViewData) {
            mGroupNameHolder?.text = rankingTitleViewData.title
            ribbonView?.setVisible(rankingTitleViewData.isRibboned)
        }
    }


    class RankingUserItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup): RankingUserItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_group_ranking_item, parent, false)
                return RankingUserItemViewHolder(view)
            }
        }

        private val mRankText: TextView get() = view.findViewById(R.id.rank)
        private val mUserIcon: CircleImageView get() = view.findViewById(R.id.user_icon)
        private val mUserName: TextView get() = view.findViewById(R.id.user_name)
        private val mStepCount: TextView get() = view.findViewById(R.id.step_count)
        private val anchorNoRankIconView: ImageView get() = view.findViewById(R.id.anchor_no_ranking)

        private fun setRankingView(user: RankingUser) {
            val userNameColor = if (user.isMe) R.color.accent_material else R.color.sub1
            val rank = user.rank
            // Ranks 1 to 3 get white text on a gold, silver or bronze circle; rank 4 and a null
            // rank get the other-user colour.
            val rankColor = when (rank) {
                1, 2, 3 -> android.R.color.white
                else -> R.color.mypage_ranking_other_user_rank
            }
            val backgroundResource = when (rank) {
                1 -> R.drawable.circle_gradation_gold
                2 -> R.drawable.circle_gradation_silver
                3 -> R.drawable.circle_gradation_bronze
                else -> null
            }
            // The no-ranking icon shows only for an anchor user who has no rank.
            anchorNoRankIconView.setVisible(rank == null && user.isAnchorUser)
            mRankText.background = backgroundResource?.let { ContextCompat.getDrawable(view.context, it) }
            mRankText.setTextColor(ContextCompat.getColor(view.context, rankColor))
            mUserName.text = user.name
            // Zero places no drawable, so non-anchor users show no official icon after their name.
            val officialIcon = if (user.isAnchorUser) R.drawable.ic_official_pink_16 else 0
            mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, officialIcon, 0)
            mUserName.setTextColor(ContextCompat.getColor(view.context, userNameColor))
            // A null rank shows as empty text rather than the string null.
            mRankText.text = rank?.toString() ?: ""
            mRankText.setTextColor(ContextCompat.getColor(view.context, rankColor))
        }

        fun bind(rankingUserViewData: MyPageRankingUserViewData) {
            mUserIcon.loadCircleImage(rankingUserViewData.rankingUser.profileImageUrl, placeholderResId = R.drawable.ic_profile_40dp)
            setRankingView(rankingUserViewData.rankingUser)
            // A null score shows the hyphen string instead of a number.
            mStepCount.text = rankingUserViewData.rankingUser.score?.toString() ?: view.context.getString(R.string.hyphen_with_space)
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder, and they must stay distinct.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_USER = 1
        private const val TYPE_DIVIDER = 2
        private const val TYPE_BLANK = 3
    }
}
