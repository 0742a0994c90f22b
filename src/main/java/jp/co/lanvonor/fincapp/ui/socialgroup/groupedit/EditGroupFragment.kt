/*
 * Shows one social group's settings for editing and hands every user action to an
 * EditGroupPresenterImpl, which calls back through the EditGroupView methods. onViewCreated reads
 * the group id, binds the presenter and starts loading. onGroupLoaded stores the group and
 * attaches a GroupSettingsAdapter whose callbacks forward name and image changes to the presenter,
 * which in turn enables or disables the edit button. A single lazily built progress dialog covers
 * both loading and saving, and a successful save closes the activity with RESULT_OK once that
 * dialog is dismissed.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupedit

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import jp.co.lanvonor.fincapp.databinding.FragmentEditGroupBinding
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpFragment
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.hideKeyboard

import timber.log.Timber

class EditGroupFragment : PhotoPickUpFragment(), EditGroupView {

    private var binding: FragmentEditGroupBinding by autoCleared()

    private lateinit var socialGroup: SocialGroup

    private val NONE = -1

    private var socialGroupId = NONE

    companion object {
        private val EXTRA_SOCIAL_GROUP_ID = GroupUserListActivity::class.java.simpleName + ".extras.social.group.id"


        fun newInstance(socialGroupId: Int): EditGroupFragment {
            val fragment = EditGroupFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_SOCIAL_GROUP_ID, socialGroupId)
            fragment.arguments = bundle

            return fragment
        }
    }

    private val progressDialog: ProgressDialog
            by lazy {
                val progressDialog = ProgressDialog(context)
                progressDialog.setCancelable(false)
                progressDialog.isIndeterminate = true

                progressDialog
            }


    /**
     * Built on first access from the value socialGroupId holds at that moment. socialGroupId must
     * therefore be read from the arguments before anything touches the presenter; otherwise the
     * presenter would keep NONE.
     */
    internal val presenter: EditGroupPresenterImpl
            by lazy {
                EditGroupPresenterImpl(socialGroupId)
            }

    /**
     * Reads socialGroup when first created, so it must not be touched before onGroupLoaded has
     * assigned socialGroup. Later loads replace socialGroup but not the group this adapter was
     * built with.
     */
    private val adapter: GroupSettingsAdapter
            by lazy {
                GroupSettingsAdapter(
                    socialGroup,
                    { launchPhotoChooserActivity() },
                    { disableEditButton() },
                    { groupName -> presenter.setGroupName(groupName) },
                    { image -> presenter.setGroupImage(image) })
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditGroupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must stay ahead of the next line, which first creates the presenter.
        socialGroupId = arguments!!.getInt(EXTRA_SOCIAL_GROUP_ID)

        presenter.editGroupView = this

        binding.editGroupTextView.setOnClickListener { presenter.editGroup() }

        presenter.loadSocialGroup()

        // Starts disabled; the presenter re-enables it once a loaded or typed name passes
        // validation.
        disableEditButton()
    }

    override fun onLoadingGroup() {
        progressDialog.show()
    }

    override fun onGroupLoaded(socialGroup: SocialGroup) {
        this.socialGroup = socialGroup
        binding.list.adapter = adapter
        progressDialog.dismiss()
    }

    override fun onLoadingGroupError(error: Throwable) {
        progressDialog.dismiss()
        Timber.e(error)
        Toast.makeText(context, "Error loading group", Toast.LENGTH_SHORT).show()
    }

    override fun onEditingGroup() {
        progressDialog.setCancelable(false)
        progressDialog.isIndeterminate = true
        progressDialog.show()
    }

    override fun onEditGroupError(error: Throwable) {
        progressDialog.dismiss()
        Timber.e(error)
        Toast.makeText(context, "Error editing group", Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        // Clearing the presenter's subscriptions stops pending network results from calling back
        // into this destroyed fragment.
        presenter.unbind()
        progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onImageReceived(bitmap: Bitmap) {
        adapter?.loadNewImage(bitmap)
    }

    override fun onErrorReceivingImage(e: Throwable) {
        Timber.e(e)
    }

    override fun enableEditButton() {
        binding.editGroupTextView.enable()
    }

    override fun disableEditButton() {
        binding.editGroupTextView.disable()
    }

    override fun onGroupEdited(socialGroupId: Int) {
        // The listener runs only after the dialog has gone, so the result, the keyboard hiding and
        // the finish all follow the dismiss call below.
        progressDialog.setOnDismissListener {
            activity?.setResult(Activity.RESULT_OK)
            view?.let { v -> (v.hideKeyboard()) }
            activity?.finish()
        }

        progressDialog.dismiss()
    }
}
