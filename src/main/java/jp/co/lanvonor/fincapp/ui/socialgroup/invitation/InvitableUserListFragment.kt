/*
 * Shows the users who can be invited to a social group, loaded from the network repository by
 * group id, with a bottom button that counts the selected users. The adapter reports clicks
 * through its overridden callbacks: selection changes update the button's ids, label and enabled
 * state, and the other clicks open followers, a user's timeline or the invitation share screen.
 * onViewCreated attaches the adapter before onActivityCreated triggers the first load. search
 * swaps in query results, and setSearchMode hides the button while searching. Every request is
 * held in one CompositeDisposable that onDestroy clears.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.data.R
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.group.GroupInvitationShareActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.GroupBottomValidationButton
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.ui.user.FriendConnectionActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible
import timber.log.Timber
import com.lanvonor.domain.users.domainobject.FincUserId
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitableUser

class InvitableUserListFragment : Fragment() {
    /**
     * Null only when arguments is null; a bundle without the key yields EXTRA_NO_SOCIAL_ID (-1),
     * which is a non-null id and is passed to the requests as it is.
     */
    private val socialGroupId: Int? 
            by lazy { arguments?.getInt(EXTRA_SOCIAL_GROUP_ID, EXTRA_NO_SOCIAL_ID) }
    /**
     * Any value that is not a HashSet, or a missing key, gives null, which selectedFincUserIdSize
     * counts as zero.
     */
    private val selectedFincUserIds: HashSet<FincUserId>? 
            by lazy { arguments?.getSerializable(EXTRA_SELECTED_USERS) as? HashSet<FincUserId>
                      ?: null }
    private var compositeSubscription = CompositeDisposable()
    /**
     * lazy caches the first lookup, so the view is resolved once per fragment instance.
     */
    private val recyclerView: RecyclerView? by lazy {
        (findView(R.id.recycler_view) as RecyclerView?)
    }
    internal val inviteButton: GroupBottomValidationButton? by lazy {
        (findView(jp.co.fincapp.R.id.invite_button) as GroupBottomValidationButton?)
    }
    private val adapter by lazy {
        object : InvitableUserListAdapter() {
            /**
             * The adapter passes its whole current selection, so count is the set size: three
             * selected users label the button with 3 and enable it, and zero disables it.
             */
            override fun onInviteUserContainerClicked(userClicked: InvitableUserViewModel,
                                                      selectedUserIds: HashSet<FincUserId>) {
                val count = selectedUserIds.size
                inviteButton?.updateInvitableUsers(selectedUserIds)
                inviteButton?.setText(getString(jp.co.fincapp.R.string.group_invite_text, count))
                inviteButton?.validate(count > 0)
            }

            override fun onFollowersContainerClicked() {
                // context is null once the fragment is detached, so the click is dropped rather
                // than navigating.
                val context = context ?: return
                startActivity(FriendConnectionActivity.createIntentFollowers(context,
                        FincUserId(FincAccountUtils.getFincUserId())))
            }

            override fun onInviationLinkClicked() {
                val context = context ?: return
                startGroupInvitationShare(context)
            }

            override fun onUserIconClicked(item: InvitableUserViewModel) {
                val context = context ?: return
                startActivity(UserTimelineFeedActivity.createIntent(context, item.fincUserId.fincUserId))
            }
        }
    }
    private var searchMode = false

    /**
     * Scrolling to position 0 makes the list start at its first row whenever the mode switches.
     */
    fun setSearchMode(searchMode: Boolean) {
        this.searchMode = searchMode
        adapter.setSearchMode(searchMode)
        inviteButton?.setVisible(!searchMode)
        if (recyclerView != null) {
            recyclerView!!.scrollToPosition(0)
        }
    }

    private fun selectedFincUserIdSize(): Int {
        return if (selectedFincUserIds != null) selectedFincUserIds!!.size else 0
    }

    internal fun startGroupInvitationShare(context: Context) {
        // Without a group id, neither the share screen nor the click log happens.
        if (socialGroupId == null) return
        val ownerInfo = FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo(
                FiChatRoomUniqueIdentifier.OwnerType.SOCIAL_GROUP, socialGroupId!!)
        startActivity(GroupInvitationShareActivity.createIntent(context, ownerInfo))
        val log = ClickEventLog(
                Screen.SocialGroupInvitation().string,
                "social_group_invite_friend")
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(jp.co.fincapp.R.layout.fragment_group_invite_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preselected ids go into the adapter before it is attached, and the button's label
        // and validation use the same count.
        adapter.addSelectedUsers(selectedFincUserIds)
        recyclerView?.adapter = adapter

        inviteButton?.setVisible(true)
        inviteButton?.setText(getString(jp.co.fincapp.R.string.group_invite_text,
                selectedFincUserIdSize()))
        inviteButton?.validate(selectedFincUserIdSize() > 0)
        // The host activity must implement GroupBottomValidationInterface, or this cast throws
        // ClassCastException.
        inviteButton?.setOnButtonClickListener(
                context as GroupBottomValidationButton.GroupBottomValidationInterface)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts here, after onViewCreated, so the adapter is already attached when
        // results arrive.
        loadInvitableUsers()
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }

    fun loadInvitableUsers() {
        // The list is emptied before the request, so it stays empty while loading, and stays empty
        // if socialGroupId is null.
        adapter.clear()
        // Requests page 0, delivers results on the main thread, keeps only InvitableUser elements
        // and only logs errors.
        socialGroupId?.let { id ->
            compositeSubscription.add(DomainRegistry.networkRepository()
                    .getSocialGroupInvitableUsers(id, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Any> { invitableUsers -> bindViews((invitableUsers as List<*>).filterIsInstance<InvitableUser>()) },
                            Consumer<Any> { throwable -> Timber.e(throwable as? Throwable) }))
        }
    }

    private fun bindViews(invitableUsers: List<InvitableUser>) {
        // An empty result shows the no-results row and hides the invite button.
        if (invitableUsers.isNotEmpty()) {
            showInvitableUserViews(invitableUsers)
        } else {
            showNoResultsView()
        }
    }

    private fun showNoResultsView() {
        adapter.showNoResults()
        inviteButton?.setVisible(false)
    }

    private fun showInvitableUserViews(invitableUsers: List<InvitableUser>) {
        adapter.addAll(invitableUsers)
    }

    /**
     * Unlike loadInvitableUsers, the adapter is cleared only on success, so the old rows stay
     * visible until results arrive, and a failed search leaves them as they are.
     */
    fun search(query: String) {
        socialGroupId?.let { id ->
            compositeSubscription.add(DomainRegistry.networkRepository()
                    .getSocialGroupInvitableUsers(query, id, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Any> { invitableUsers ->
                        adapter.clear()
                        bindViews((invitableUsers as List<*>).filterIsInstance<InvitableUser>())
                    },
                            Consumer<Any> { throwable -> Timber.e(throwable as? Throwable) }))
        }
    }

    companion object {
        private val EXTRA_SOCIAL_GROUP_ID =
                javaClass.simpleName + "extras.social.group.id"
        private val EXTRA_SELECTED_USERS =
                javaClass.simpleName + "extras.selected.users"
        @JvmStatic
        val EXTRA_NO_SOCIAL_ID = -1

        /**
         * Only the group id is stored, so a fragment made here starts with no preselected users.
         */
        fun newInstance(socialGroupId: Int): InvitableUserListFragment {
            return InvitableUserListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_SOCIAL_GROUP_ID, socialGroupId)
                }
            }
        }
    }
}
