/*
 * Shows a horizontal list of group ranking cards, which can be preceded by a group explanation
 * card and followed by a create-group card. Callers fill it through clear, addRankingList,
 * setGroupExplanation and setGroupCreation. The two flags plus the ranking list size give the item
 * count, and getItemViewType turns a position into a layout id that onCreateViewHolder inflates.
 * Each ranking card builds its own inner GroupRankingAdapter from the ranking's users. Clicks go
 * to the three abstract hooks that a subclass must supply.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.ranking

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.ranking.MyPageRankingModel
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingBlankViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingDividerViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingTitleViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingUserViewData
import jp.co.lanvonor.fincapp.ui.ranking.MyPageRankingViewData
import jp.co.fincapp.R

abstract class GroupRankingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val POSITION_GROUP_EXPLANATION = 0
    }

    private val mRankingList = mutableListOf<MyPageRankingModel>()

    private var hasGroupCreation: Boolean = false
    private var hasGroupExplanation: Boolean = false

    /**
     * Reads the count before resetting the flags and the list, so the removal notice covers every
     * row that was shown, including the two optional cards.
     */
    fun clear() {
        val itemSize = itemCount
        hasGroupCreation = false
        hasGroupExplanation = false
        mRankingList.clear()
        notifyItemRangeRemoved(0, itemSize)
    }

    /**
     * Appends after the rows already counted and leaves both flags as they are.
     */
    fun addRankingList(rankingList: List<MyPageRankingModel>) {
        val oldSize = itemCount
        mRankingList.addAll(rankingList)
        val newSize = mRankingList.size
        notifyItemRangeInserted(oldSize, newSize)
    }

    fun setGroupExplanation() {
        hasGroupExplanation = true
        notifyItemInserted(POSITION_GROUP_EXPLANATION)
    }

    /**
     * The flag is set first, so itemCount already includes the new card and itemCount - 1 is its
     * position, the last row.
     */
    fun setGroupCreation() {
        hasGroupCreation = true
        notifyItemInserted(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_group_explanation -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_group_explanation, parent, false)
                GroupExplanationViewHolder(view) {
                    onStartExplanationButtonClicked()
                }
            }
            R.layout.view_suggest_create_group -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_suggest_create_group, parent, false)
                GroupCreationViewHolder(view) {
                    onCreateButtonClicked()
                }
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_group_ranking, parent, false)
                GroupRankingViewHolder(view)
            }
        }
    }

    /**
     * Only ranking cards need binding; the explanation and creation cards are wired when they are
     * created. The position is used directly as an index into the ranking list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupRankingViewHolder) {
            val ranking = mRankingList[position]
            val adapter = GroupRankingAdapter()
            adapter.clear()
            // Each user is followed by an indented divider; the one after the last user is dropped
            // just below.
            val ranks = ranking.rankingUsers.flatMap {
                listOf<MyPageRankingViewData>(
                    MyPageRankingUserViewData(it),
                    MyPageRankingDividerViewData(60)
                )
            }.toMutableList()
            if (ranks.isNotEmpty()) {
                ranks.removeAt(ranks.size - 1)
            }
            // Example with 2 users: User, Divider(60), User becomes Title, Divider, User,
            // Divider(60), User, Divider.
            ranks.add(0, MyPageRankingTitleViewData(ranking.title, ranking.isRibboned))
            ranks.add(1, MyPageRankingDividerViewData())
            ranks.add(MyPageRankingDividerViewData())

            // Pads the card to a fixed height: 2 users give 5 - 1 - 2 = 2 blanks. With 4 or more
            // users the count is zero or negative, so the range is empty and no blanks are added.
            val blankCount = 5 - 1 - ranking.rankingUsers.size
            (1..blankCount).forEach { _ ->
                ranks.add(MyPageRankingBlankViewData)
            }
            adapter.addItems(ranks)
            // A new inner adapter is made on every bind, so a recycled holder shows only the
            // current ranking.
            holder.mGroupRankingRecyclerView.adapter = adapter

            holder.mGroupRankingRecyclerView.setOnGroupClicked(ranking)
        }
    }

    /**
     * Makes the whole inner list act as one button for the given ranking.
     */
    private fun View.setOnGroupClicked(ranking: MyPageRankingModel) {
        // Every event first clears the pressed look. DOWN sets it again, and UP fires the click
        // and consumes the event. Other events return false, so the list still handles them.
        setOnTouchListener { _, event ->
            this.isPressed = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> this.isPressed = true
                MotionEvent.ACTION_UP -> {
                    this.performClick()
                    return@setOnTouchListener true
                }
            }
            false
        }
        setOnClickListener {
            onGroupRankingClicked(ranking)
        }
    }

    /**
     * Example: 3 rankings with the creation card gives 4 items, and the creation card sits at
     * position 3.
     */
    override fun getItemCount(): Int {
        return mRankingList.size + (if (hasGroupExplanation) 1 else 0) + (if (hasGroupCreation) 1 else 0)
    }

    /**
     * The explanation check comes first, so with both flags set and no rankings, position 0 is the
     * explanation card and position 1 is the creation card.
     */
    override fun getItemViewType(position: Int): Int = when {
        isGroupExplanation(position) -> R.layout.view_group_explanation
        isGroupCreation(position) -> R.layout.view_suggest_create_group
        else -> R.layout.view_group_ranking
    }

    /**
     * itemCount is read again on each call, so while the flag is set the creation card maps to the
     * last position.
     */
    private fun isGroupCreation(position: Int) = hasGroupCreation && position == itemCount - 1

    private fun isGroupExplanation(position: Int) =
            hasGroupExplanation && position == POSITION_GROUP_EXPLANATION

    protected abstract fun onGroupRankingClicked(ranking: MyPageRankingModel)

    protected abstract fun onCreateButtonClicked()

    protected abstract fun onStartExplanationButtonClicked()

    class GroupRankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val DIVIDER_START = 48

        // Looked up on first access; the init block triggers that access, so each holder
        // configures its inner list once.
        val mGroupRankingRecyclerView: RecyclerView by lazy {
            itemView.findViewById<RecyclerView>(R.id.group_ranking)
        }

        init {
            mGroupRankingRecyclerView.setHasFixedSize(true)
            mGroupRankingRecyclerView.isNestedScrollingEnabled = false
        }
    }

    class GroupExplanationViewHolder(
            view: View,
            handleClick: () -> Unit
    ) : RecyclerView.ViewHolder(view) {

        val mStartExplanationButton by lazy {
            itemView.findViewById<TextView>(R.id.start_explanation_button)
        }

        init {
            mStartExplanationButton?.setOnClickListener {
                handleClick()
            }
        }
    }

    class GroupCreationViewHolder(
            view: View,
            handleClick: () -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The whole card view is the click target, not a single button inside it.
         */
        init {
            view.setOnClickListener {
                handleClick()
            }
        }
    }
}
