/*
 * Lists the user's blocked users and lets them open a user's timeline or unblock one.
 * onViewCreated shows a spinner, fetches the blocked list once, then switches to the list or to an
 * empty-state text. A bus subscriber removes a row whenever a BlockStatus event reports that user
 * as unblocked, and shows the empty state once the last row is gone. Unblocking runs through a
 * bottom sheet and then a confirm dialog before calling BlockUserUtil. Both the load and the bus
 * subscription are released in onDestroyView.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.blocklist

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.data.R
import com.lanvonor.domain.common.model.FincUserPublic
import com.lanvonor.domain.users.domainobject.FincUserId
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.network.BlockUserUtil
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupUserBlockListViewModel
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible

import timber.log.Timber

class BlockUserListFragment : Fragment() {

    /**
     * Views are fetched through findView on every read rather than kept in fields; being nullable,
     * each show* call skips any view that is not found.
     */
    private val recyclerView: RecyclerView? get() = this.findView(R.id.recycler_view)
    private val emptyStateText: TextView? get() = this.findView(jp.co.fincapp.R.id.empty_state_text)
    private val spinner: View? get() = this.findView(R.id.spinner)

    /**
     * Each of the three show* methods leaves exactly one of list, spinner and empty text visible.
     */
    fun showNoBlockedUsersEmptyState() {
        recyclerView?.setVisible(false)
        spinner?.setVisible(false)
        emptyStateText?.setVisible(true)
    }

    fun showSpinner() {
        recyclerView?.setVisible(false)
        spinner?.setVisible(true)
        emptyStateText?.setVisible(false)
    }

    fun showBlockedUsers() {
        recyclerView?.setVisible(true)
        spinner?.setVisible(false)
        emptyStateText?.setVisible(false)
    }

    companion object {
        fun newInstance(): BlockUserListFragment {
            return BlockUserListFragment()
        }
    }

    /**
     * Collects the load request so that onDestroyView can cancel it.
     */
    private val subscriptions by lazy { CompositeDisposable() }

    private val eventSubscription = FincRxEventSubscription()

    /**
     * Events that are not BlockStatus, and BlockStatus events with isBlocked true, are ignored;
     * only an unblock changes the list.
     */
    private val blockStatusSubscriber = FincRxBusEventSubscriber { arg ->
        (arg as? BlockUserUtil.BlockStatus)?.also { blockStatus ->
            if (!blockStatus.isBlocked) {
                adapter.removeUserItem(blockStatus.fincUserId)

                // when the last blocked user was unblocked, show the empty state text
                if (adapter.itemCount == 0) {
                    showNoBlockedUsersEmptyState()
                }
            }
        }
    }

    /**
     * Lazy, so the anonymous subclass is built on first use and the same adapter and its rows stay
     * for the fragment's whole life.
     */
    private val adapter by lazy {
        object : BlockUserListAdapter() {
            override fun onUserUnBlockClicked(user: GroupUserBlockListViewModel) {
                activity?.let {
                    BottomSheetChooser.Builder(it)
                        .addItem(jp.co.fincapp.R.string.group_block_unblock_user, jp.co.fincapp.R.drawable.ic_unblock_24)
                        .addItem(jp.co.fincapp.R.string.try_problem_cancel, jp.co.fincapp.R.drawable.ic_close_24dp)
                        .setOnItemClickListener { dialog, which ->
                            when (which) {
                                0 -> deleteUser(user, dialog)
                                1 -> dialog.cancel()
                            }
                        }
                        .show()
                }
            }

            override fun onUserClicked(user: GroupUserBlockListViewModel) {
                context?.also {
                    startActivity(UserTimelineFeedActivity.createIntent(it, user.fincUserId.fincUserId))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(jp.co.fincapp.R.layout.fragment_block_user_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(jp.co.fincapp.R.string.group_block_user_list_title))

        // The spinner stays until the load below reports a result or an error.
        showSpinner()

        recyclerView?.adapter = adapter

        // The result arrives untyped and is cast to CursorResult; any entry that is not a
        // FincUserPublic is dropped, and an empty list shows the empty state.
        DomainRegistry.networkRepository().getBlockedUsers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: Any? ->
                // The repository maps the page to a CursorResult of the users.
                val users = (result as CursorResult<*>).data.filterIsInstance<FincUserPublic>()
                if (users.isNotEmpty()) {
                    setItems(users)
                } else {
                    showNoBlockedUsersEmptyState()
                }
            }, { e: Any? ->
                // A failed request is logged, the spinner is replaced by the list and the user is
                // told that loading failed.
                Timber.e(e as? Throwable)
                showBlockedUsers()
                Toast.makeText(requireContext(), jp.co.fincapp.R.string.error_load_message, Toast.LENGTH_SHORT).show()
            })
            .also {
                subscriptions.add(it)
            }

        // Paired with unSubscribe in onDestroyView, so each view lifetime holds one subscription.
        eventSubscription.subscribeToStatusChanges(blockStatusSubscriber)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Each user becomes a row model carrying its id, display name and thumbnail URL.
     */
    fun setItems(users: List<FincUserPublic>) {
        showBlockedUsers()

        val list = users.map {
            GroupUserBlockListViewModel(
                FincUserId(it.fincUserId),
                it.displayName,
                it.image.thumbUrl
            )
        }
        // Removing each id first keeps a user from appearing twice: if A is already listed and [A,
        // B] arrives, A is removed, then A and B are appended.
        list.forEach { adapter.removeUserItem(it.fincUserId) }
        adapter.addAllItems(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the pending load, so a late result cannot touch a destroyed view, and the
        // CompositeDisposable remains usable for the next onViewCreated.
        subscriptions.clear()
        eventSubscription.unSubscribe()
    }

    /**
     * With no activity, the early return leaves the bottom sheet open; otherwise the sheet is
     * dismissed at once while the confirm dialog is shown. OK only calls unBlockUser; this method
     * removes no row, as only blockStatusSubscriber does that.
     */
    fun deleteUser(user: GroupUserBlockListViewModel, dialog: BottomSheetDialog) {
        activity?.also {
            AlertDialog.Builder(it)
                .setMessage(jp.co.fincapp.R.string.make_sure_unblock_user)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    BlockUserUtil.unBlockUser(user.fincUserId)
                }
                .setNegativeButton(android.R.string.no, null)
                .show()
        } ?: return

        dialog.dismiss()
    }
}
