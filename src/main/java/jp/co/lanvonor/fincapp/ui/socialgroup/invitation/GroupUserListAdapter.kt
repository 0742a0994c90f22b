/*
 * Keeps one mixed list of section titles and user rows for a group user list and reports each
 * change to the RecyclerView. getItemViewType picks a view type from each item's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item to that
 * holder's model. Every method that changes the items list locks that list while it works.
 * Removing a user also lowers the count in its section's title. Delete clicks are passed to the
 * subclass through onUserDeleteButtonClicked.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.users.domainobject.FincUserId

import jp.co.fincapp.R

/**
 * グループリストに表示するユーザーのリストアダプター
 */
abstract class GroupUserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /** ユーザータイトル情報部分 */
    private val VIEW_TYPE_TITLE = 0
    /** ユーザーコンテンツ部分 */
    private val VIEW_TYPE_USER_CONTENT = 1

    /** リプレースするアイテム */
    private val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> createUserListUserTitleViewHolder(parent)
            VIEW_TYPE_USER_CONTENT -> createUserListUserViewHolder(parent)
            else -> throw IllegalArgumentException("unexpected type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupUserListTitleViewHolder -> getItem(position)?.let { holder.bind(it as GroupUserListTitleViewModel) }
            is GroupUserListUserViewHolder -> getItem(position)?.let { holder.bind(it as GroupUserListViewModel) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the two view model classes may be stored here. addUserList and addInvitedUsers
        // accept Any, so any other item they add fails here with an AssertionError.
        return when (val item = items[position]) {
            is GroupUserListTitleViewModel -> VIEW_TYPE_TITLE
            is GroupUserListViewModel -> VIEW_TYPE_USER_CONTENT
            else -> throw AssertionError("$item is not allowed here")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * タイトルビューホルダーの作成
     * @param parent 親のグループ
     */
    fun createUserListUserTitleViewHolder(parent: ViewGroup): GroupUserListTitleViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return GroupUserListTitleViewHolder.create(inflater, parent)
    }

    /**
     * ユーザーリストのビューホルダーの作成
     * @param parent 親のグループ
     */
    fun createUserListUserViewHolder(parent: ViewGroup): GroupUserListUserViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = GroupUserListUserViewHolder.create(inflater, parent)

        // 友達削除ボタンをクリックされたときの処理
        viewHolder.deleteButton.setOnClickListener {

            // ボタンが押されたときの処理
            val adapterPosition = viewHolder.adapterPosition
            // adapterPosition is NO_POSITION when the row was removed or layout has not caught up,
            // and indexing items with it would throw, so the click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            val item = items[adapterPosition]

            // The adapter does not remove the row itself; that is left to the subclass, which can
            // call removeItem.
            onUserDeleteButtonClicked(item as GroupUserListViewModel)
        }

        return viewHolder
    }

    /**
     * リプレースにタイトルを追加
     * @param title 追加するタイトル
     */
    fun addTitle(title: GroupUserListTitleViewModel) {

        synchronized(items) {

            val itemsCount = items.size

            // リプレースにタイトルを追加
            items.add(title)
            notifyItemInserted(itemsCount)
        }
    }

    /**
     * 招待済みタイトルのユーザー数に引数の値を足し合わせる
     * @param count 足し合わせる数字
     */
    fun updateTitle(count: Int) {

        synchronized(items) {

            // リプレースからタイトル情報のみを抜き出す
            val userTitles =
                items.filterIsInstance<GroupUserListTitleViewModel>()

            // リプレースに入っている招待ユーザーの数字を更新する
            if (userTitles.size > 1) {

                // The second title in list order is taken as the invited section. With titles
                // [members 3, invited 2], updateTitle(4) makes the invited title 6. With zero
                // titles or one, nothing changes.
                val inviteTitle = userTitles[1]
                val indexOfInviteTitle = items.indexOf(inviteTitle)
                // The count is changed in place on the shared model, so notifyItemChanged is what
                // redraws the row with the new number.
                inviteTitle.userCount += count

                // 招待ユーザーの位置を更新する
                notifyItemChanged(indexOfInviteTitle)
            }
        }
    }

    /**
     * 招待済みのタイトルがあるかないか
     */
    fun existInvitedTitles(): Boolean {

        // リプレースからタイトル情報のみを抜き出す
        val userTitles =
            items.filterIsInstance<GroupUserListTitleViewModel>()

        // タイトルが1つだけなら招待済みのタイトルはない
        if (userTitles.size <= 1) {
            // One title or none means there is no invited title.
            return false
        }
        return true
    }

    /**
     * リプレースのユーザーを更新(後ろに足す)
     * @param userList ユーザーのリスト
     */
    fun addUserList(userList: List<Any>) {

        synchronized(items) {

            val itemsCount = items.size

            // リプレースにユーザーを追加
            items.addAll(userList)
            // The size is read before the add, so with 5 items and 3 users added, rows 5 to 7 are
            // reported as inserted.
            notifyItemRangeInserted(itemsCount, userList.size)
        }
    }

    /**
     * リプレースの招待済みユーザーを更新(最後のタイトルの直後に足す)
     * @param userList　招待済みのユーザーリスト
     */
    fun addInvitedUsers(userList: List<Any>) {

        synchronized(items) {

            // 最後のタイトルアイテムインデックス番号を取得する
            val index = items.indexOfLast {
                // indexOfLast gives -1 when there is no title, so adding 1 puts the users at index
                // 0. Otherwise they go right after the last title, ahead of the users already in
                // its section. For [title, user, title, user], the new users start at index 3.
                it is GroupUserListTitleViewModel
            } + 1

            // 位置をずらして招待済みユーザーを足す
            items.addAll(index, userList)

            notifyItemRangeInserted(index, userList.size)
        }
    }

    /**
     * リプレースからアイテムを得る
     */
    private fun getItem(position: Int): Any? {
        // Indexing throws on a bad position, and the list holds only non-null values, so the ?.let
        // calls in onBindViewHolder always receive an item.
        return items[position]
    }

    /**
     * ユーザーリストからユーザーのidを参照し、対応したユーザーを削除する
     * @param fincUserId　削除するユーザーのid
     */
    fun removeItem(fincUserId: FincUserId){

        synchronized(items) {

            // idが一致したら削除
            val removeTarget = items.find { item ->
                if (item is GroupUserListViewModel) {
                    item.fincUserId == fincUserId
                } else {
                    false
                }
            }

            removeTarget?.let {

                // Taken before removal, because it is the position the RecyclerView still shows
                // for that row.
                val indexOfRemoveTarget = items.indexOf(removeTarget)
                if (removeTarget is GroupUserListViewModel) {

                    // 削除するユーザーがメンバでも招待済みでも関係なく削除できるように処理を分岐
                    // ユーザーの状態を取得する
                    val inviteStatus = removeTarget.inviteStatus
                    if (items.remove(removeTarget)) {

                        // This call runs while the lock on items is still held. JVM monitors are
                        // reentrant, so the nested synchronized in updateUserTitleValue does not
                        // block.
                        when (inviteStatus) {

                            GroupUserListViewModel.UserStatus.INVITED -> updateUserTitleValue(R.string.group_member_invite)
                            // The user's status picks which title loses one: invited users lower
                            // the group_member_invite title and members lower the
                            // group_member_list title. Any other status leaves the titles
                            // unchanged.
                            GroupUserListViewModel.UserStatus.MEMBER -> updateUserTitleValue(R.string.group_member_list)
                            else -> Unit
                        }

                        // インデックス番号を指定して順番を更新する
                        notifyItemRemoved(indexOfRemoveTarget)
                    }
                }
            }
        }
    }

    /**
     * タイトルリソースidからタイトルを参照し、タイトルの値を下げる
     * @param titleResId タイトルリソースid
     */
    fun updateUserTitleValue(titleResId : Int) {

        synchronized(items) {

            // 引数のリソースidからタイトルを参照する
            val targetUser = items.find { item ->
                if (item is GroupUserListTitleViewModel) {
                    item.resId == titleResId
                } else {
                    false
                }
            }

            // 一致したら値を下げる
            if (targetUser is GroupUserListTitleViewModel) {
                // Only the first title with a matching resource id is changed: a count of 3
                // becomes 2. If no title matches, nothing is changed or notified.
                targetUser.userCount--
                // 変更を通知する
                notifyItemChanged(items.indexOf(targetUser))
            }
        }
    }

    /**
     * ユーザー削除ボタンが押されたときにコールされる
     */
    protected abstract fun onUserDeleteButtonClicked(item: GroupUserListViewModel)
}
