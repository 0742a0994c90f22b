/*
 * Shows a social group's members and pending invitations in one list, and lets the user remove
 * members, cancel invitations or invite more people. `render` concatenates the current user's id
 * stream with the group-users request, so the id is stored in `myFincUserId` before `bindViews`
 * uses it to decide which rows may be deleted. A delete passes through a bottom sheet, then a
 * confirm dialog, then a network call whose success removes the row from the adapter. Every Rx
 * subscription goes into `compositeSubscription`, which is cleared in `onDestroy`. Invitees picked
 * in another activity return through `onActivityResult` and are appended from the group cache.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.users.domainobject.FincUserId
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroupUserListAggregate
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitationReceiver
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.ui.socialgroup.SocialGroupCacheUtils
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupFragment
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupUserListAdapter
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupUserListTitleViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupUserListViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import timber.log.Timber

class GroupUserListFragment : FincTrackedFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Built from the injected factory, so it must not be touched before `onAttach` has run
   * injection.
   */
  private val viewModel: GroupUsersListViewModel by viewModels { viewModelFactory }

  private val recyclerView by lazy { findView<RecyclerView>(com.lanvonor.data.R.id.recycler_view) }

  private val inviteButton by lazy { findView<FincValidationButton>(R.id.invite_button) }

  /**
   * Throws if the fragment was created without arguments, so instances should come from
   * `newInstance`.
   */
  private val socialGroupId: Int by lazy {
    arguments!!.getInt(EXTRA_SOCIAL_GROUP_ID)
  }

  /**
   * Each row's delete button opens a two-item chooser: index 0 (delete) leads to the confirm
   * dialog and index 1 cancels the sheet.
   */
  private val adapter by lazy {
    object : GroupUserListAdapter() {
      override fun onUserDeleteButtonClicked(item: GroupUserListViewModel) {
        val context = activity ?: return
        BottomSheetChooser.Builder(context)
            .addItem(R.string.timeline_feed_delete, R.drawable.ic_delete_24dp)
            .addItem(R.string.try_problem_cancel, R.drawable.ic_close_24dp)
            .setOnItemClickListener { dialog, index ->
              when (index) {
                0 -> {
                  showDeleteUserMessage(item, dialog)
                }
                1 -> {
                  dialog.cancel()
                }
              }
            }
            .show()
      }
    }
  }

  private val compositeSubscription = CompositeDisposable()

  /**
   * Stays -1 until the first source in `render` emits, so comparisons made before then match no
   * real user.
   */
  private var myFincUserId = -1

  /**
   * The bottom sheet is dismissed right after the alert is shown, not after the user answers it.
   * OK dispatches on the row's status, and statuses other than INVITED and MEMBER do nothing.
   */
  private fun showDeleteUserMessage(
      viewModel: GroupUserListViewModel,
      dialog: BottomSheetDialog
  ) {
    val context = activity ?: return
    AlertDialog.Builder(context)
        .setMessage(R.string.alert_message_for_delete_user)
        .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
          when (viewModel.inviteStatus) {
            GroupUserListViewModel.UserStatus.INVITED -> {
              deleteInvitedUser(viewModel.fincUserId)
            }
            GroupUserListViewModel.UserStatus.MEMBER -> {
              deleteMember(viewModel.fincUserId)
            }
            else -> {
            }
          }
        }
        .setNegativeButton(android.R.string.no, null)
        .show()
    dialog.dismiss()
  }

  /**
   * On success only the row is removed. Unlike `deleteMember`, no activity result is set, and
   * errors are only logged.
   */
  private fun deleteInvitedUser(fincUserId: FincUserId) {
    compositeSubscription.add(
        DomainRegistry.networkRepository()
            .deleteInvitedUser(socialGroupId, fincUserId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.removeItem(fincUserId) }, { Timber.e(it as Throwable) }))
  }

  private fun deleteMember(fincUserId: FincUserId) {
    compositeSubscription.add(
        DomainRegistry.networkRepository()
            .deleteMember(socialGroupId, fincUserId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ removeItem(fincUserId) }, { Timber.e(it as Throwable) }))
  }

  /**
   * Sets `RESULT_DELETE_MEMBER` (2) on the host activity so its caller can tell that membership
   * changed.
   */
  private fun removeItem(fincUserId: FincUserId) {
    adapter.removeItem(fincUserId)
    (context as? Activity)?.setResult(RESULT_DELETE_MEMBER)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The fragment is the lifecycle owner. The value comes from `fetchInvitationAvailable`, which
    // `bindViews` triggers: true shows and wires the button, false hides it.
    viewModel.showsInvitationButtonLiveData.observeNonNull(this@GroupUserListFragment) {
      if (it) {
        showInvitationButton()
      } else {
        inviteButton?.setVisible(false)
      }
    }
    return inflater.inflate(R.layout.fragment_group_user_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.title = getString(R.string.group_member_list_title)
    recyclerView?.adapter = adapter
    render(socialGroupId)
  }

  /**
   * Reset on every resume and used as the start time of the invite click log.
   */
  lateinit var displayedAt: Date

  override fun onResume() {
    super.onResume()
    displayedAt = Date()
  }

  override fun getTrackingName(): String {
    return TRACKING_NAME
  }

  override fun onAttach(context: Context) {
    // Injection runs before super so that `viewModelFactory` is ready before any use of
    // `viewModel`.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroy() {
    compositeSubscription.clear()
    super.onDestroy()
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled picker adds nothing.
    if (resultCode == Activity.RESULT_CANCELED) {
      return
    }
    if (requestCode == REQUEST_MEMBER_INVITED) {
      // The ids chosen in the invitation picker.
      val selectedUserIdSet =
          data?.getSerializableExtra(CreateGroupFragment.DATA_INVITABLE_USERS)
              as MutableSet<FincUserId>
      // Only cached invitations for this group whose invitee is among the selected ids become
      // rows.
      val invitedUserList =
          SocialGroupCacheUtils.getInvitationsBySocialGroupId(socialGroupId)
              .filter { selectedUserIdSet.contains(it.inviteTo.fincUserId) }

      val invited: List<InvitationReceiver> =
          ArrayList<InvitationReceiver>(invitedUserList.size).apply {
            invitedUserList.forEach { add(it.inviteTo) }
          }

      // For example, with three ids selected and two of them found in the cache, two INVITED rows
      // are added and the invite title shows a count of 2.
      if (selectedUserIdSet.isNotEmpty()) {
        val tmpList = mutableListOf<GroupUserListViewModel>()
        invited.forEach {
          // The deletable flag is false only when the invitee is the current user.
          tmpList.add(
              GroupUserListViewModel(
                  it.fincUserId,
                  it.name,
                  it.iconUrl,
                  myFincUserId != it.fincUserId.fincUserId,
                  GroupUserListViewModel.UserStatus.INVITED
              )
          )
        }

        // Reuses the existing invite section title if there is one, otherwise adds a new title.
        if (adapter.existInvitedTitles()) {
          adapter.updateTitle(tmpList.size)
        } else {
          adapter.addTitle(GroupUserListTitleViewModel(R.string.group_member_invite, tmpList.size))
        }
        adapter.addInvitedUsers(tmpList)
      }
    }
  }

  private fun showInvitationButton() {
    inviteButton?.visibility = View.VISIBLE
    inviteButton?.validate(true)
    inviteButton?.setText(getString(R.string.group_invite_friends))
    inviteButton?.setOnButtonClickListener {
      val context = this.context ?: return@setOnButtonClickListener
      // Logs the click, covering the span from `displayedAt` to now, before opening the picker
      // with `REQUEST_MEMBER_INVITED`.
      val log = ActionLog(FincAccountUtils.getUserId().toString(),
          DISPLAY_NAME_GROUP_USER_LIST, displayedAt, Date(), TimeZone.getDefault())
      log.appendAction("click")
          .appendSource("group_add_member")
      KinesisFirehoseTracker.getInstance().saveClickLog(log)
      startActivityForResult(InvitableUserListActivity.createIntent(context, socialGroupId),
          REQUEST_MEMBER_INVITED)
    }
  }

  fun render(socialGroupId: Int) {
    // Without an attached context nothing is loaded.
    if (context == null) return
    compositeSubscription.add(
        Observable.concat(
            FincAccountUtils.getFincUserIdObservable(),
            DomainRegistry.networkRepository().getSocialGroupUsers(socialGroupId, 0)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              // Emissions are told apart by type: the Int from the first source is the current
              // user's id, and the aggregate from the second source builds the list.
              when (it) {
                is Int -> {
                  myFincUserId = it
                }
                is SocialGroupUserListAggregate -> {
                  bindViews(it, myFincUserId)
                }
              }
            }, { Timber.e(it) })
    )
  }

  private fun bindViews(aggregate: SocialGroupUserListAggregate, myFincUserId: Int) {
    // Each bind asks for invitation availability again, which drives the invite button's
    // visibility through the LiveData.
    viewModel.fetchInvitationAvailable(socialGroupId)

    // Member list title
    val members = aggregate.participatingSocialGroupAggregate.membersAggregate.members.data
    val memberListSize = members.size
    adapter.addTitle(GroupUserListTitleViewModel(R.string.group_member_list, memberListSize))

    // Member list
    val me = members.find { it.fincUserId.fincUserId == myFincUserId }
    adapter.addUserList(
        members.map {
          GroupUserListViewModel.createMember(
              it,
              me?.canKickOut(it) ?: false
          )
        }
    )

    // Invited user list
    val invitations =
        aggregate.invitedSocialGroupAggregate.invitationsAggregate.invitations.data
    // The invite section, both title and rows, is added only when the group has pending
    // invitations.
    if (invitations.isNotEmpty()) {
      adapter.addTitle(GroupUserListTitleViewModel(R.string.group_member_invite, invitations.size))
      adapter.addUserList(
          invitations.map {
            GroupUserListViewModel.createInvitedUser(it, me?.canCancelInvitation(it) ?: false)
          }
      )
    }
  }

  companion object {
    val EXTRA_SOCIAL_GROUP_ID =
        GroupUserListFragment::class.java.simpleName + ".extras.social.group.id"

    /**
     * Request code for the picker started by the invite button, and the result code reported after
     * a member is deleted.
     */
    private const val REQUEST_MEMBER_INVITED = 0x01
    private const val RESULT_DELETE_MEMBER = 0x02

    private const val TRACKING_NAME = "GROUP_USER_LIST"
    private const val DISPLAY_NAME_GROUP_USER_LIST = "group_user_list"

    /**
     * Stores the group id under `EXTRA_SOCIAL_GROUP_ID`, which `socialGroupId` reads lazily.
     */
    fun newInstance(socialGroupId: Int): GroupUserListFragment {
      val args = Bundle().apply { putInt(EXTRA_SOCIAL_GROUP_ID, socialGroupId) }
      return GroupUserListFragment().apply { arguments = args }
    }
  }
}
