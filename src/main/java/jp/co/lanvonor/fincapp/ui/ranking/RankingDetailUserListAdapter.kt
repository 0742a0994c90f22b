/*
 * Displays a ranking as a mixed list of description, user, space and divider rows. Each row is a
 * subtype of RankingDetailViewData with its own view type and holder. Rows are appended in batches
 * with addItems, and addDescription can put a description at the top. A click on a user row is
 * turned into a position through the attached RecyclerView, and the user's id is passed to the
 * UserClickListener. After each batch that contains users, OnUsersAddedListener learns whether the
 * current user is the only one listed.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

open class RankingDetailUserListAdapter(private val onUsersAddedListener: OnUsersAddedListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val items = mutableListOf<RankingDetailViewData>()
    private var listener: UserClickListener? = null
    /**
     * Kept only while the adapter is attached, so that onClick can map a clicked view to its
     * adapter position.
     */
    private var recyclerView : RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView;
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null;
        // The click listener is dropped on detach and must be set again after the adapter is
        // reattached.
        listener = null
    }


    fun addItems(list: List<RankingDetailViewData>) {
        val startIndex = items.size
        synchronized(items) {
            items.addAll(list)
            notifyItemRangeInserted(startIndex, list.size)
            // Only batches that contain user rows trigger the callback, and isOnlyMe checks the
            // whole list. A first batch holding just the current user reports true, and a later
            // batch that adds anyone else reports false.
            list.filterIsInstance<RankingDetailUserViewData>().takeIf { it.isNotEmpty() }?.let {
                onUsersAddedListener?.onUsersAdded(isOnlyMe())
            }
        }
    }

    /**
     * アイテムの一番上に説明文を追加する
     */
    fun addDescription(description: String) {
        synchronized(items) {
            // 先頭となるアイテムが説明文でなければ
            // アイテムの一番上に説明文を追加する
            if (items[0] !is RankingDetailDescriptionViewData) {
                items.add(0, RankingDetailDescriptionViewData(description))
                notifyItemInserted(0)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DESCRIPTION -> RankingDescriptionViewHolder.create(parent)
            VIEW_TYPE_USER -> RankingUserViewHolder.create(parent).apply {
                itemView.setOnClickListener(this@RankingDetailUserListAdapter)
            }
            VIEW_TYPE_SPACE -> RankingSpaceViewHolder.create(parent)
            VIEW_TYPE_DIVIDER -> RankingDividerViewHolder.create(parent)
            else -> RankingUserViewHolder.create(parent).apply {
                itemView.setOnClickListener(this@RankingDetailUserListAdapter)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is RankingDetailDescriptionViewData -> VIEW_TYPE_DESCRIPTION
            is RankingDetailSpaceViewData -> VIEW_TYPE_SPACE
            is RankingDetailDividerViewData -> VIEW_TYPE_DIVIDER
            else -> VIEW_TYPE_USER
        }
    }

    override fun onClick(v: View) {
        // With no attached RecyclerView, position 0 is used. A view with no adapter position gives
        // -1, and the resulting IndexOutOfBoundsException is caught and logged.
        val position = recyclerView?.getChildAdapterPosition(v) ?: 0

        try {
            val item = items[position]
            if (item is RankingDetailUserViewData) {
                listener?.onClick(item.rankingUser.fincUserId.toInt())
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankingUserViewHolder) {
            // If the data does not match the holder type, nothing is bound.
            val item = items[position] as? RankingDetailUserViewData
            if (item != null)
                holder.bind(item)
        } else if (holder is RankingDescriptionViewHolder) {
            val item = (items[position] as? RankingDetailDescriptionViewData)
            if (item != null)
                holder.bind(item)
        } else if (holder is RankingSpaceViewHolder) {
            // スペースは表示するデータを持たない
        } else if (holder is RankingDividerViewHolder) {
            holder.bind(items[position] as RankingDetailDividerViewData)
        } else {
            // increasing number of ViewHolder needs to be implemented here.
            throw RuntimeException("Unexpected holder type.")
        }
    }

    /**
     * 自分のRankItemのみ（1件のみ）が表示内容に含まれるかどうか
     */
    fun isOnlyMe(): Boolean {
        // Description, space and divider rows are ignored. For example, [description, me, divider]
        // holds one user flagged isMe, so the result is true.
        val userDataList = items.filterIsInstance(RankingDetailUserViewData::class.java)
        return userDataList.size == 1 && userDataList.firstOrNull()?.rankingUser?.isMe ?: false
    }

    fun setOnUserItemClickListener(listener: UserClickListener) {
        this.listener = listener
    }

    interface OnUsersAddedListener {
        fun onUsersAdded(onlyMe: Boolean)
    }

    companion object {
        /**
         * The four values must stay distinct, because getItemViewType and onCreateViewHolder both
         * switch on them.
         */
        private const val VIEW_TYPE_DESCRIPTION = 0
        private const val VIEW_TYPE_USER = 1
        private const val VIEW_TYPE_SPACE = 2
        private const val VIEW_TYPE_DIVIDER = 3
    }
}
