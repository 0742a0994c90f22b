package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.socialgroup.groupcreation.GroupTopAdapter
import com.lanvonor.socialgroup.grouplist.view.GroupListFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.databinding.FragmentGroupTopBinding
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup.GroupType.AUTOMATIC
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup.GroupType.F4B_COMPANY
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup.GroupType.F4B_COMPANY_TRAIT
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup.GroupType.USER_CREATED
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroupAggregate
import jp.co.lanvonor.fincapp.domain.network.SocialGroupBroadcaster
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.ranking.RankingDetailActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.SocialGroupCacheUtils
import jp.co.lanvonor.fincapp.ui.socialgroup.groupedit.EditGroupActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

import timber.log.Timber

@StabilityInferred(parameters = 0)
class GroupTopFragment : FincTrackedFragment() {
    companion object {
        /**
         * The key is prefixed with the class simple name.
         */
        private val ARGS_SOCIAL_ID = GroupTopFragment::class.java.simpleName + "args.social.group.id"
        /**
         * Result codes returned to the calling activity together with the group id extra.
         */
        val RESULT_GROUP_DELETION = 2
        val RESULT_GROUP_UPDATE = 3
        val RESULT_GROUP_MOVED = 4

        val REQUEST_INVITATION_DELETION = 51
        private const val REQUEST_GROUP_EDITION = 52

        fun newInstance(groupId: Int): GroupTopFragment {
            return GroupTopFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_SOCIAL_ID, groupId)
                }
            }
        }

        private const val MAX_COUNT_OF_SHOWN_MEMBERS = 3
    }

    override fun getTrackingName(): String = "GROUP_DETAILS"

    lateinit var displayedAt: Date
    internal val screenGroupDetails = Screen.GroupDetails()

    private var binding by autoCleared<FragmentGroupTopBinding>()

    private val compositeSubscriptions = CompositeDisposable()

    private val adapter : GroupTopAdapter by lazy {
        object : GroupTopAdapter() {
            override fun onMemberDetailClicked() {
                context?.let {
                    // Its result comes back in onActivityResult, which reloads members from the
                    // cache.
                    startActivityForResult(
                        GroupUserListActivity.createIntent(it, socialGroupId),
                        REQUEST_INVITATION_DELETION
                    )
                }
            }

            override fun onMemberAddActionClicked() {
                // If the fragment is detached, it neither logs the click nor opens the invitation
                // screen.
                activity ?: return
                val userId = FincAccountUtils.getUserId()
                // Logs the click with the screen's display time and the click time.
                KinesisFirehoseTracker.getInstance().saveClickLog(
                    ActionLog(
                        userId.toString(),
                        screenGroupDetails.string,
                        displayedAt,
                        Date(),
                        TimeZone.getDefault()
                    ).apply {
                        appendScreenName(screenGroupDetails)
                            .appendAction("click")
                            .appendSource("group_add_member")
                    }
                )

                context?.let {
                    startActivity(
                        InvitableUserListActivity.createIntent(it,
                            socialGroupId
                        )
                    )
                }
            }

            override fun onLeaveButtonClicked() {
                showLeaveDialog()
            }

            override fun onInvitationJoinClicked() {
                joinGroup()
            }

            override fun onInvitationDeclineClicked() {
                showDeclineDialog()
            }

            override fun onFeatureItemClicked(intent: Intent) {
                startActivity(intent)
            }
        }
    }
    // Feature items take one column; every other item spans the full row.
    private val spanSizeLookup : GridLayoutManager.SpanSizeLookup by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (binding.recyclerView.adapter?.getItemViewType(position) == GroupTopAdapter.VIEW_TYPE_FEATURE_ITEM) {
                    1
                } else {
                    3
                }
            }
        }
    }
    /**
     * Requires arguments set by newInstance. A null bundle throws, and a missing key yields 0.
     */
    internal val socialGroupId: Int by lazy {
        arguments!!.getInt(ARGS_SOCIAL_ID)
    }

    private fun deleteMembers() {
        val members = SocialGroupCacheUtils.getMembersBySocialGroupId(socialGroupId)
        // Uses the cache, not the network. The title count here is the cached list size, whereas
        // bindViews uses userCount. `members!!` throws if the cache has no entry for this group.
        adapter.updateMember(
            createMemberViewModels(members!!),
            createGroupMemberTitleViewModel(members.size)
        )
    }

    internal fun showLeaveDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.message_leave_social_group)
            .setPositiveButton(android.R.string.ok) { _, _ -> leaveGroup() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun leaveGroup() {
        compositeSubscriptions.add(
            DomainRegistry.networkRepository().deleteMyself(socialGroupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ ->
                        SocialGroupBroadcaster.publishGroupDeleted(socialGroupId)
                        // The deletion is broadcast before the activity finishes, so listeners
                        // learn of it even though this screen closes.
                        deleteGroup()
                    },
                    { e: Any? -> Timber.e((e as? Throwable)?.message) }
                )
        )
    }

    /**
     * Shared by leave and decline. It removes the group from the cache, returns its id with
     * RESULT_GROUP_DELETION, and finishes the host activity.
     */
    private fun deleteGroup() {
        SocialGroupCacheUtils.deleteSocialGroup(socialGroupId)

        val intent = Intent().apply {
            putExtra(GroupListFragment.DATA_SOCIAL_GROUP_ID, socialGroupId)
        }
        (context as Activity).setResult(RESULT_GROUP_DELETION, intent)
        (context as Activity).finish()
    }

    internal fun showDeclineDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.message_decline_social_group)
            .setPositiveButton(android.R.string.ok) { _, _ -> declineGroup() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    // A cancelled invitation is reported as an AssertionError.
    private fun isInvitationCancelled(e: Throwable): Boolean = e is AssertionError

    /**
     * Only render and joinGroup route errors here. Leave and decline only log the message.
     */
    private fun showErrorIfInvitationCancelled(e: Throwable) {
        if (isInvitationCancelled(e)) {
            showErrorInvitationCanceled()
        } else {
            Timber.e(e)
        }
    }

    private fun showErrorInvitationCanceled() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.group_invitation_canceled)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Confirming the cancelled-invitation dialog also closes the host activity.
                activity?.finish()
            }
            .show()
    }

    private fun declineGroup() {
        compositeSubscriptions.add(
            DomainRegistry.networkRepository().declineGroupInvitation(socialGroupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ -> deleteGroup() },
                    { e: Any? -> Timber.e((e as? Throwable)?.message) }
                )
        )
    }

    internal fun joinGroup() {
        compositeSubscriptions.add(
            DomainRegistry.networkRepository().acceptGroupInvitation(socialGroupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ ->
                        storeResult(RESULT_GROUP_MOVED)
                        // Enables the menu after a successful join whatever isEditable is, and
                        // invalidates it so onCreateOptionsMenu runs again.
                        setHasOptionsMenu(true)
                        (context as Activity).invalidateOptionsMenu()

                        // Reads the group from the cache after joining. `group!!` throws if the
                        // cache has no entry for it.
                        val group = SocialGroupCacheUtils.getSocialGroup(socialGroupId)
                        adapter.updateItemInJoin(
                            createFeatureViewModels(group!!),
                            createMemberAddActionTitleViewModel(),
                            createActionViewModels(group)
                        )
                    },
                    { e: Any? -> showErrorIfInvitationCancelled(e as Throwable) })
        )
    }

    /**
     * Returns the group id to the caller with the given result code. It does not finish the
     * activity.
     */
    private fun storeResult(resultCode: Int) {
        val intent = Intent().apply {
            putExtra(GroupListFragment.DATA_SOCIAL_GROUP_ID, socialGroupId)
        }
        (context as Activity).setResult(resultCode, intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks when the screen was shown. It is logged as the display time on the member-add
        // click, and it is lateinit, so it must be set before any click.
        displayedAt = Date()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter and layout manager are attached before render, so rendered items have a grid
        // to lay out in.
        binding.recyclerView.adapter = adapter
        // The span count of 3 must match the values in spanSizeLookup. Feature items take one
        // column each, and every other item spans all 3.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = this@GroupTopFragment.spanSizeLookup
        }

        render(socialGroupId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result changes nothing. Any other result, even for a request code not
        // handled below, reports RESULT_GROUP_UPDATE to the caller.
        if(resultCode == Activity.RESULT_CANCELED) return

        storeResult(RESULT_GROUP_UPDATE)
        when (requestCode) {
            REQUEST_INVITATION_DELETION -> {
                deleteMembers()
            }
            // Passes the edited group from the cache to the adapter. That group may be null.
            REQUEST_GROUP_EDITION -> {
                val group = SocialGroupCacheUtils.getSocialGroup(socialGroupId)
                adapter.editedSocialGroup(group)
            }
        }
    }

    override fun onDestroy() {
        // Disposes pending requests so their callbacks do not reach a destroyed fragment. clear()
        // leaves the container usable.
        compositeSubscriptions.clear()
        super.onDestroy()
    }

    fun render(groupId: Int) {
        compositeSubscriptions.add(
            DomainRegistry.networkRepository().getSocialGroupTop(intArrayOf(groupId), 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bindViews(it) },
                    { e: Throwable -> showErrorIfInvitationCancelled(e) })
        )
    }

    private fun createFeatureViewModels(group: SocialGroup): MutableList<Any> {
        val items = mutableListOf<Any>()
        items.add(GroupTopTitleViewModel(resources.getString(R.string.title_group_features)))
        when (group.groupType) {
            // These types are given a chat feature, and the join actions below apply to them.
            USER_CREATED, F4B_COMPANY, F4B_COMPANY_TRAIT -> {
                addFeaturesForNeedChatRoomGroup(items)
            }
            AUTOMATIC -> {
                addFeaturesForAutomaticGroup(items)
            }
        }
        return items
    }

    private fun addFeaturesForAutomaticGroup(items: MutableList<Any>) {
        if (activity != null) {
            GroupTopFeatureViewModel(
                R.drawable.ic_menu_ranking_36,
                resources.getString(R.string.title_ranking_feature),
                RankingDetailActivity.createIntent(activity!!, SocialGroupId(socialGroupId.toLong()))
            ).also { items.add(it) }
        }

        // Automatic groups get the ranking cell plus two blank cells. Each feature cell spans one
        // of the three grid columns, so the blanks fill out the row: 1 + 2 = 3.
        items.add(GroupTopFeatureViewModel(0, null, null))
        items.add(GroupTopFeatureViewModel(0, null, null))
    }

    private fun addFeaturesForNeedChatRoomGroup(items: MutableList<Any>) {
        if (context != null) {
            GroupTopFeatureViewModel(
                R.drawable.ic_menu_chat_36,
                resources.getString(R.string.title_chat_feature),
                ChatRoomActivity.createIntent(
                    context!!,
                    FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier(socialGroupId)
                )
            ).also { items.add(it) }
        }
        if (activity != null) {
            GroupTopFeatureViewModel(
                R.drawable.ic_menu_ranking_36,
                resources.getString(R.string.title_ranking_feature),
                RankingDetailActivity.createIntent(activity!!, SocialGroupId(socialGroupId.toLong()))
            ).also { items.add(it) }
        }

        // Chat plus ranking plus this blank cell make one full row of three. If context or
        // activity is null, the row has fewer cells.
        items.add(GroupTopFeatureViewModel(0, null, null))
    }

    private fun createMemberAddActionTitleViewModel(): GroupTopMemberAddActionViewModel {
        return GroupTopMemberAddActionViewModel(resources.getString(R.string.group_invite_friends))
    }

    private fun createActionViewModels(group: SocialGroup) : MutableList<Any> {
        val items = mutableListOf<Any>()
        when (group.groupType) {
            USER_CREATED, F4B_COMPANY, F4B_COMPANY_TRAIT -> {
                addActionType(group.joinStatus, items)
            }
            // Automatic groups offer no join, leave or decline actions.
            AUTOMATIC -> {}
        }
        return items
    }

    private fun addActionType(status: SocialGroup.MyJoinStatus, items: MutableList<Any>) {
        when (status) {
            SocialGroup.MyJoinStatus.JOIN -> {
                GroupTopActionViewModel(
                    GroupTopActionViewModel.ActionType.LEAVE,
                    resources.getString(R.string.title_group_leave),
                    R.color.finc_accent
                ).also { items.add(it) }
            }
            // Both invited users and non-members are offered Join and Decline.
            SocialGroup.MyJoinStatus.INVITED, SocialGroup.MyJoinStatus.NONE -> {
                GroupTopActionViewModel(
                    GroupTopActionViewModel.ActionType.JOIN,
                    resources.getString(R.string.title_group_join),
                    R.color.finc_accent
                ).also { items.add(it) }
                GroupTopActionViewModel(
                    GroupTopActionViewModel.ActionType.DECLINE,
                    resources.getString(R.string.title_group_decline),
                    R.color.list_item_text_color
                ).also { items.add(it) }
            }
        }
    }

    private fun createMemberViewModels(members: List<Member>): MutableList<GroupTopMemberViewModel> {
        val items = mutableListOf<GroupTopMemberViewModel>()
        // Shows at most three members. For example, with 5 members only the first 3 appear, while
        // the title still shows the full count it is given.
        if (members.size > MAX_COUNT_OF_SHOWN_MEMBERS) {
            members.subList(0, MAX_COUNT_OF_SHOWN_MEMBERS)
                .forEach { items.add(GroupTopMemberViewModel(it.iconUrl, it.name)) }
        } else members.forEach { items.add(GroupTopMemberViewModel(it.iconUrl, it.name)) }

        return items
    }

    private fun createGroupMemberTitleViewModel(userCount: Int): GroupTopTitleViewModel {
        return GroupTopTitleViewModel(resources.getString(R.string.group_member_list, userCount))
    }

    private fun bindViews(aggregate: SocialGroupAggregate) {
        // If the aggregate has no group, nothing is rendered.
        val group = aggregate.socialGroup ?: return
        // The edit menu appears only for editable groups.
        setHasOptionsMenu(group.isEditable)

        val iconUrl = aggregate.socialGroup.settingData.iconUrl
        val isAutomatic = aggregate.socialGroup.groupType == AUTOMATIC
        adapter.addItem(
            GroupTopIconViewModel(
                iconUrl,
                isAutomatic
            )
        )
        val title: String = resources.getString(R.string.group_title)
        adapter.addItem(
            GroupTopTitleViewModel(title)
        )
        adapter.addItem(
            GroupTopNameViewModel(aggregate.socialGroup.settingData.name)
        )

        // Only members who have joined see feature items.
        if(hasJoined(group)) adapter.addFeatureItems( createFeatureViewModels(group) )

        // The title uses the group's userCount, which can be larger than the number of members
        // shown.
        adapter.addItem(
            createGroupMemberTitleViewModel(aggregate.socialGroup.userCount)
        )
        // The add-member row appears only for joined members of user-created groups.
        if (hasJoined(group) && group.groupType == USER_CREATED ) {
            adapter.addItem(
                createMemberAddActionTitleViewModel()
            )
        }
        val members = aggregate.members.data.filterIsInstance<Member>()
        adapter.addItems(
            createMemberViewModels(members)
        )
        // The link to the full member list appears only when at least one member was returned.
        if (aggregate.members.data.isNotEmpty()) {
            adapter.addItem(
                GroupTopMemberDetailViewModel(
                    resources.getString(R.string.group_member_detail)
                )
            )
        }
        adapter.addActionItems(createActionViewModels(group))
    }

    private fun hasJoined(group: SocialGroup) = group.joinStatus == SocialGroup.MyJoinStatus.JOIN

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_group_edition, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.group_edition -> {
                context?.let {
                    startActivityForResult(
                        EditGroupActivity.createIntent(it, socialGroupId),
                        REQUEST_GROUP_EDITION
                    )
                    // Returns true only when a context exists. Otherwise the click falls through
                    // to super.
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
