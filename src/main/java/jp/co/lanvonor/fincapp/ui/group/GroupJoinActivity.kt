/*
 * Joins a group from a signature and then routes the user onward. The signature comes either from
 * a VIEW deep link's "signature" query or from an intent extra. onCreate injects the factory,
 * attaches observers to the view model's three LiveData outcomes, and only then asks the view
 * model to accept the entry. Success opens the group's chat room or group top page. Both error
 * outcomes show a toast, and every observed outcome ends by finishing this activity.
 */
package jp.co.lanvonor.fincapp.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.domain.grouper.Signature
import com.lanvonor.domain.grouper.convertToChatRoomIdentifier
import com.lanvonor.socialgroup.groupcreation.GroupTopActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class GroupJoinActivity : AppCompatActivity() {

    /**
     * The lazy delegate delays reading viewModelFactory until first use. By then
     * AndroidInjection.inject in onCreate has set it; touching the lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: GroupJoinViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GroupJoinViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any viewModel access, because the lazy
        // view model needs the injected factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.joinedGroup.observeNonNull(this) {
            startTopPage(it.grouperGroup.id)
        }

        viewModel.groupNotFoundError.observeNonNull(this) {
            Toast.makeText(this, R.string.group_entry_not_found_error, Toast.LENGTH_SHORT).show()
            finish()
        }

        viewModel.groupJoinError.observeNonNull(this) {
            Toast.makeText(this, R.string.group_entry_error, Toast.LENGTH_SHORT).show()
            // When this screen is alone in its task, as after a deep link, LaunchActivity is
            // started so that finishing does not leave the task empty.
            if (isTaskRoot) startActivity(Intent(this, LaunchActivity::class.java))
            finish()
        }

        // A null signature means no link data, no matching query value, or no usable extra. In
        // that case the join and the click log are both skipped.
        signature?.let {
            viewModel.acceptGroupEntry(it)
            // The click log is sent only when a VIEW link also carried clicked_from.
            clickedFrom?.also { clickedFrom -> 
                viewModel.sendClickLog(GroupJoinActivity::class.java.simpleName, it, clickedFrom)
            }
        }
    }

    /**
     * Picks the destination by id subtype. A CommunityGroupId whose chat room conversion returns
     * null gives no intent, and so does any other subtype. Finish still runs in those cases.
     */
    private fun startTopPage(grouperGroupId: GrouperGroupId){
        val nextStartActivity = when (grouperGroupId) {
            is CommunityGroupId -> grouperGroupId.convertToChatRoomIdentifier()?.let {
                ChatRoomActivity.createIntent(this, it)
            }
            is SocialGroupId -> GroupTopActivity.createIntent(this, grouperGroupId.id.toInt())
            else -> null
        }
        if(nextStartActivity != null) {
            if (isTaskRoot) {
                // MainActivity is placed beneath the destination, so pressing back lands in the
                // app instead of leaving it.
                startActivities(arrayOf(MainActivity.createIntent(this), nextStartActivity))
            } else {
                startActivity(nextStartActivity)
            }
        }

        finish()
    }

    /**
     * VIEW intents read the link query. Other intents read the extra written by createIntent, and
     * a failed cast yields null.
     */
    private val signature: Signature? by lazy {
        if (Intent.ACTION_VIEW == intent.action) {
            val data = intent.data ?: return@lazy null
            FincUrlSchemeUtils.getQueryValue(data.toString(), "signature")?.let {
                Signature(it)
            }
        } else {
            intent.getSerializableExtra(EXTRA_GROUPER_GROUP_SIGNATURE) as? Signature ?: return@lazy null
        }
    }

    private val clickedFrom: String? by lazy {
        if (Intent.ACTION_VIEW != intent.action)
            return@lazy null
        val data = intent.data ?: return@lazy null
        FincUrlSchemeUtils.getQueryValue(data.toString(), "clicked_from")
    }

    companion object {
        private const val EXTRA_GROUPER_GROUP_SIGNATURE = "extra_grouper_group_signature"
        /**
         * The extra set here is what the non-VIEW branch of signature reads back.
         */
        fun createIntent(context: Context, signature: Signature): Intent {
            val intent = Intent(context, GroupJoinActivity::class.java)
            intent.putExtra(EXTRA_GROUPER_GROUP_SIGNATURE, signature)

            return intent
        }
    }
}
