/*
 * Shows a group that a signature refers to and lets the user join it or leave. onCreate injects
 * the factory, binds the views and attaches observers to the view model. It then asks for the
 * group info. The grouperGroup stream fills the screen. A successful joinedGroup result opens the
 * group's top screen and closes this one. Every exit through onBackPressed or startTopPage removes
 * the stored invitation signature from default shared preferences.
 */
package jp.co.lanvonor.fincapp.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import coil.size.Scale
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.Signature
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.domain.grouper.convertToChatRoomIdentifier
import com.lanvonor.socialgroup.groupcreation.GroupTopActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class GroupInvitationAcceptActivity : FincTrackedActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GroupEntryViewModel::class.java]
    }
    /**
     * This cast fails if the extra is missing or of another type, so this screen should be started
     * with createIntent. It is read both in onCreate and in startTracking.
     */
    private val signature by lazy {
        intent.getSerializableExtra(EXTRA_SIGNATURE) as Signature
    }

    override fun getTrackingName(): String = GroupInvitationAcceptActivity::class.java.simpleName

    /**
     * Each getter calls findViewById on every access and caches nothing. They only return views
     * after setContentView has run.
     */
    private val groupImageView: ImageView
        get() = findViewById(R.id.group_image)
    private val groupNameView: TextView
        get() = findViewById(R.id.group_name)
    private val joinButtonView: TextView
        get() = findViewById(R.id.join_button)
    private val cancelButtonView: TextView
        get() = findViewById(R.id.cancel_button)
    private val progressBar: ProgressBar
        get() = findViewById(com.lanvonor.data.R.id.progress_bar)
    private val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)
    private val descriptionView: TextView
        get() = findViewById(R.id.description)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the lazy viewModel is first touched, because building it needs the
        // injected factory.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_group_invitation_accept)
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_cancel_gray_24dp)
        }
        cancelButtonView.setOnClickListener { onBackPressed() }

        // The progress bar shows only while the state is InProgress. Success fills the views, and
        // a failure only hides the bar.
        viewModel.grouperGroup.observeNonNull(this) {
            progressBar.setVisible(it is Resource.InProgress)
            if (it is Resource.Success) {
                // A group without a cover image passes a null Uri.
                groupImageView.loadImage(
                    it.data.grouperGroup.coverImage?.originalUrl?.toUri(),
                    scaleType = Scale.FILL
                )
                groupNameView.text = it.data.grouperGroup.name
                descriptionView.text = it.data.grouperGroup.description
            }
        }
        // Only a Success leads to navigation. Progress and failure states are ignored here.
        viewModel.joinedGroup.observeNonNull(this) {
            if (it is Resource.Success) {
                startTopPage(it.data.grouperGroup.id)
            }
        }
        joinButtonView.setOnClickListener {
            viewModel.acceptGroupEntry()
        }
        // This runs last so that both observers are attached before the request starts. The
        // Signature is passed where a GrouperGroupUniqueIdentifier is expected.
        viewModel.showGroupInfo(signature)
    }

    override fun startTracking(params: String) {
        // The params passed in are ignored, and the signature value is tracked instead.
        super.startTracking("signature=${signature.signature}")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The stored signature is cleared after the superclass handles the back press.
        removeGroupInvitationSignature()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startTopPage(id: GrouperGroupId) {
        // For a CommunityGroupId whose conversion yields null, no screen opens. The preference is
        // still cleared and this activity still finishes. Any other id type also opens nothing.
        when (id) {
            is CommunityGroupId ->
                id.convertToChatRoomIdentifier()?.let {
                    startActivity(ChatRoomActivity.createIntent(this, it))
                }
            is SocialGroupId -> {
                // The social group's id is passed after toInt conversion.
                startActivity(GroupTopActivity.createIntent(this, id.id.toInt()))
            }
            else -> Unit
        }
        removeGroupInvitationSignature()
        finish()
    }

    private fun removeGroupInvitationSignature() {
        // apply writes in the background, so the removal may not be on disk yet when finish runs.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .remove(PREF_KEY_GROUP_INVITATION_SIGNATURE)
            .apply()
    }

    companion object {
        private const val EXTRA_SIGNATURE = "extra_signature"
        private const val PREF_KEY_GROUP_INVITATION_SIGNATURE =
            "com.lanvonor.preference.key.group_invitation_signature"

        @JvmStatic
        fun createIntent(context: Context, signature: Signature): Intent =
            Intent(context, GroupInvitationAcceptActivity::class.java).apply {
                // The signature is stored as a Serializable extra, which matches how the signature
                // property reads it back.
                putExtra(EXTRA_SIGNATURE, signature)
            }
    }
}
