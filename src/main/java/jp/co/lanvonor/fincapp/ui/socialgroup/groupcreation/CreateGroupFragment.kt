/*
 * Fragment screen that creates a social group. A settings list adapter sends name and image edits
 * to a presenter, and the presenter is given this fragment as its view, so it can toggle the
 * create button, show progress and report the outcome. The presenter is bound in onViewCreated,
 * resumed and paused with the fragment, and unbound in onDestroy. On success the activity result
 * is set, a destination screen chosen from the arguments is launched together with an invitation
 * screen, and the host activity finishes.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.socialgroup.groupcreation.GroupTopActivity
import com.lanvonor.socialgroup.grouplist.view.GroupListFragment

import jp.co.lanvonor.fincapp.databinding.FragmentCreateGroupBinding
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.ranking.RankingDetailActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.groupedit.GroupSettingsAdapter
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared

import timber.log.Timber

class CreateGroupFragment : PhotoPickUpFragment(), CreateGroupView {

    private var binding by autoCleared<FragmentCreateGroupBinding>()

    /**
     * Falls back to GROUP_TOP when there are no arguments or the key is absent, as when the
     * fragment is built without newInstance.
     */
    private val redirectTo: CreateGroupActivity.Redirection by lazy {
        arguments?.getSerializable(REDIRECT_TO_KEY) as CreateGroupActivity.Redirection? ?: CreateGroupActivity.Redirection.GROUP_TOP
    }

    /**
     * Built on first use; onDestroy dismisses it, which builds it even if it was never shown.
     */
    private val progressDialog by lazy { ProgressDialog(context) }

    val presenter by lazy { CreateGroupPresenterImpl() }

    /**
     * Exceeding the name length disables the button directly, without going through the presenter.
     */
    private val adapter by lazy {
        GroupSettingsAdapter(
            onGroupImageClick = { launchPhotoChooserActivity() },
            onMaxNameLengthExceeded = { disableCreateButton() },
            onGroupNameChanged = { presenter.setGroupName(it) },
            onGroupImageChange = { presenter.setGroupImage(it) },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the first presenter request so the presenter has a view to report to.
        presenter.createGroupView = this
        presenter.requestPlaceholderImage()
        // The button starts disabled and only enableCreateButton turns it on.
        disableCreateButton()
        binding.list.adapter = adapter
        binding.createGroupTextView.setOnButtonClickListener {
            presenter.createGroup()
        }
    }

    override fun onGroupCreated(newGroupId: Int) {
        progressDialog.dismiss()
        // The result is set before the context check, so the caller gets the new id even if
        // navigation is skipped.
        storeData(newGroupId)
        // If the fragment is detached, this returns without launching anything or finishing the
        // activity.
        val context = context ?: return
        val intent = when (redirectTo) {
            CreateGroupActivity.Redirection.CHAT ->
                ChatRoomActivity.createIntent(context, FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier(newGroupId))
            CreateGroupActivity.Redirection.RANKING ->
                RankingDetailActivity.createIntent(context, SocialGroupId(newGroupId.toLong()))
            CreateGroupActivity.Redirection.GROUP_TOP ->
                GroupTopActivity.createIntent(context, newGroupId)
        }
        // startActivities puts the last intent on top, so the invitation screen appears first and
        // Back leads to the chosen destination.
        val intents = arrayOf(intent, InvitableUserListActivity.createIntent(context, newGroupId))

        activity?.startActivities(intents)
        // Finishing removes the creation screen from the back stack.
        activity?.finish()
    }

    private fun storeData(newGroupId: Int) {
        val intent = Intent()
        intent.putExtra(GroupListFragment.DATA_SOCIAL_GROUP_ID, newGroupId)
        activity?.setResult(RESULT_GROUP_CREATION, intent)
    }

    override fun onCreatingGroup() {
        // Not cancelable, so the user cannot dismiss it while the request runs.
        progressDialog.setCancelable(false)
        progressDialog.isIndeterminate = true
        progressDialog.show()
    }

    override fun onCreateGroupError() {
        progressDialog.dismiss()
        Toast.makeText(context, "Error creating group", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        presenter.unbind()
        progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onImageReceived(image: Bitmap) {
        // Images from the photo picker and from setGroupImage both end up in the adapter.
        adapter.loadNewImage(image)
    }

    override fun onErrorReceivingImage(error: Throwable) {
        Timber.e(error)
    }

    override fun enableCreateButton() {
        binding.createGroupTextView.validate(true)
    }

    override fun disableCreateButton() {
        binding.createGroupTextView.validate(false)
    }

    override fun setGroupImage(image: Bitmap) {
        onImageReceived(image)
    }

    companion object {
        /**
         * The caller reads this result code together with the DATA_SOCIAL_GROUP_ID extra set in
         * storeData.
         */
        private const val RESULT_GROUP_CREATION = 2
        val REDIRECT_TO_KEY = "redirect_to"
        val DATA_INVITABLE_USERS = "${CreateGroupFragment::class.java.simpleName}.invitable.users"

        /**
         * The redirection is stored as a serializable argument that redirectTo reads lazily.
         */
        fun newInstance(redirectTo: CreateGroupActivity.Redirection): CreateGroupFragment {
            return CreateGroupFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(REDIRECT_TO_KEY, redirectTo)
                }
            }
        }
    }
}
