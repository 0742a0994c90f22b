/*
 * Shows a group's details before the user joins it and, once the user accepts, opens that group's
 * chat room or top screen. The group identifier comes from a deep-link query or an intent extra
 * and is passed to the view model through showGroupInfo. The view model's grouperGroup,
 * joinedGroup and groupNotFound live data then drive the screen. The join button calls
 * acceptGroupEntry, and a successful join leads to startTopPage, which clears the stored
 * invitation signature and finishes. App bar listeners set up in setUpToolbar change the back
 * icon, status bar colour and title fade as the header collapses, and onDestroy removes them.
 */
package jp.co.lanvonor.fincapp.ui.group

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import coil.size.Scale
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.GrouperGroupUniqueIdentifier
import com.lanvonor.domain.grouper.OrganizerType
import com.lanvonor.domain.grouper.Signature
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.domain.grouper.convertToChatRoomIdentifier
import com.lanvonor.socialgroup.groupcreation.GroupTopActivity
import com.google.android.material.appbar.AppBarLayout
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.common.AppBarStateChangeListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R
import kotlin.math.absoluteValue
import kotlin.math.max

class GroupEntryActivity: FincTrackedActivity() {

    companion object {

        /**
         * Both overloads write under the same extra key, so grouperGroupId reads back whichever
         * identifier was supplied.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            id: GrouperGroupId
        ): Intent =
            Intent(context, GroupEntryActivity::class.java).apply {
                putExtra("extra_grouper_group_id", id)
            }

        fun createIntent(
            context: Context,
            signature: Signature
        ): Intent =
            Intent(context, GroupEntryActivity::class.java).apply {
                putExtra("extra_grouper_group_id", signature)
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is injected in onCreate, so nothing may touch viewModel before
     * AndroidInjection.inject has run.
     */
    private val viewModel: GroupEntryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GroupEntryViewModel::class.java]
    }

    private var appBarStateChangeListener: AppBarStateChangeListener? = null
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_group_entry)

        setUpToolbar()

        cancelButtonView.setOnClickListener {
            onBackPressed()
        }
        agreementTitleView.setOnClickListener {
            agreementCheckBoxView.isChecked = !agreementCheckBoxView.isChecked
        }

        // Once the toolbar is laid out, add its height to the content's bottom margin
        toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this run once, so the bottom margin is not
                // grown again on every later layout pass.
                toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)

                contentContainer
                    .apply {
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                            ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + toolbar.height
                        )
                        layoutParams = params
                    }
            }
        })

        viewModel.grouperGroup.observeNonNull(this) { result ->
            progressBar.setVisible(result is Resource.InProgress)
            contentContainer.setVisible(result is Resource.Success)
            if (result is Resource.Success) {
                groupImageView.loadImage(
                    result.data.grouperGroup.headerImage?.originalUrl?.let { Uri.parse(it) },
                    scaleType = Scale.FILL
                )
                groupNameView.text = result.data.grouperGroup.name
                onlineUsersCountView.text = result.data.grouperGroup.userCount.toString()
                groupExplanationView.text = result.data.grouperGroup.description
                agreementCheckBoxView.setVisible(result.data.grouperGroup.requireAgreement)
                // This listener is attached only while the checkbox is visible. When agreement is
                // not required, the button is enabled by the next line alone.
                agreementCheckBoxView.setOnCheckedChangeListener { _, isChecked ->
                    joinButtonView.isEnabled = isChecked
                }
                // For example, requireAgreement false enables the button at once, while
                // requireAgreement true with the box unchecked keeps it disabled until the box is
                // ticked.
                joinButtonView.isEnabled = !result.data.grouperGroup.requireAgreement || agreementCheckBoxView.isChecked

                // The observer can fire again with new data, so old organizer rows are cleared
                // here to avoid duplicates.
                organizersContainerView.removeAllViews()

                // Only entries typed ORGANIZER are shown; other organizer types are dropped.
                val organizers = result.data.grouperGroup.organizers.filter { it.organizerType == OrganizerType.ORGANIZER }
                for (organizer in organizers) {
                    val organizerView = LayoutInflater.from(this).inflate(R.layout.view_organizer_profile, organizersContainerView, false)
                    val organizerImageView = organizerView.findViewById<ImageView>(R.id.profile_icon)
                    val organizerNameView = organizerView.findViewById<TextView>(R.id.organizer_name)
                    organizerView.setOnClickListener {
                        startActivity(UserTimelineFeedActivity.createIntent(this, organizer.fincUserId.toInt()))
                    }
                    // An empty URL skips the image load and shows the default profile icon
                    // directly.
                    if (organizer.image.originalUrl.isNotEmpty()) {
                        organizerImageView.loadImage(
                            uri = Uri.parse(organizer.image.originalUrl),
                            placeholderResId = R.drawable.ic_profile_40dp,
                            errorResId = R.drawable.ic_profile_40dp,
                            scaleType = Scale.FILL
                        )
                    } else {
                        organizerImageView.setImageResource(R.drawable.ic_profile_40dp)
                    }
                    organizerNameView.text = organizer.name
                    organizersContainerView.addView(organizerView)
                }
            }
        }

        viewModel.joinedGroup.observeNonNull(this) { result ->
            if (result is Resource.Success) {
                // Navigation happens only on Success; other join results leave the screen as it
                // is.
                startTopPage(result.data.grouperGroup.id)
            }
        }

        viewModel.groupNotFound.observeNonNull(this) { errorExists ->
            notFoundErrorView.setVisible(errorExists)
            // The header collapses without animation while the not-found error shows, and expands
            // again when the error clears.
            appbar.setExpanded(!errorExists, false)
        }

        joinButtonView.setOnClickListener {
            viewModel.acceptGroupEntry()
        }

        // A null identifier, such as a deep link without community_group_id, means no group is
        // requested and the screen never leaves its initial state.
        grouperGroupId?.let { viewModel.showGroupInfo(it) }
    }

    private fun setUpToolbar() {
        // Lays content out under the transparent status bar so the header image can fill the top
        // of the screen.
        findViewById<View>(android.R.id.content)?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window?.statusBarColor = Color.TRANSPARENT

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)

        appBarStateChangeListener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    // IDLE is treated like EXPANDED, so the white icon and transparent status bar
                    // stay until the bar fully collapses.
                    State.EXPANDED, State.IDLE -> onExpandedAppbar()
                    State.COLLAPSED -> onCollapsedAppbar()
                }
            }
        }
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val titleAlpha = compoundTitle?.let {
                // The fade is scaled by the title's height. With a height of 100, an offset of -50
                // gives alpha 0.5, and -150 gives -0.5, which is clamped to 0.
                max(0.0f, 1 - (verticalOffset.toFloat().absoluteValue / it.height))
            } ?: 0.0f
            compoundTitle?.alpha = titleAlpha
            missionStatus?.alpha = titleAlpha
        }
        // Both listeners are kept in fields so that onDestroy can remove the same instances.
        appbar.addOnOffsetChangedListener(appBarStateChangeListener)
        appbar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    private fun onCollapsedAppbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_gray)
        window?.statusBarColor = ResourcesCompat.getColor(
            resources,
            R.color.status_bar_color,
            null
        )
    }

    private fun onExpandedAppbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        window?.statusBarColor = Color.TRANSPARENT
    }

    override fun getTrackingName(): String = GroupEntryActivity::class.java.simpleName

    // Taken from the deep link query when opened by a URL, otherwise from the intent extra
    private val grouperGroupId: GrouperGroupUniqueIdentifier? by lazy {
        if (Intent.ACTION_VIEW == intent.action) {
            // The query value is parsed as a Long, and a missing value makes the whole identifier
            // null.
            val id = FincUrlSchemeUtils.getQueryValue(intent.data.toString(), "community_group_id")?.toLong() ?: return@lazy null
            CommunityGroupId(id)
        } else {
            intent.getSerializableExtra("extra_grouper_group_id") as GrouperGroupUniqueIdentifier
        }
    }

    override fun startTracking(params: String) {
        // The tracking string is built from the group identifier, for example community_id=5 for
        // CommunityGroupId(5), and becomes an empty string for any other identifier type or null.
        val id = when (val grouperGroupId = grouperGroupId) {
            is CommunityGroupId -> "community_id=${grouperGroupId.id}"
            is SocialGroupId -> "social_group_id=${grouperGroupId.id}"
            else -> ""
        }

        super.startTracking(id)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        removeGroupInvitationSignature()
    }

    private fun startTopPage(id: GrouperGroupId) {
        val intent = when (id) {
            is CommunityGroupId -> {
                // A community group with no chat room identifier yields no intent, so nothing is
                // started, but the signature is still cleared and the screen still finishes.
                id.convertToChatRoomIdentifier()?.let {
                    ChatRoomActivity.createIntent(this, it)
                }
            }
            is SocialGroupId -> {
                GroupTopActivity.createIntent(this, id.id.toInt())
            }
            else -> null
        }
        if (intent != null) {
            // When this screen is the task root, MainActivity is placed beneath the target screen
            // so that going back lands on the main screen instead of leaving the app.
            if (isTaskRoot) {
                startActivities(
                    arrayOf(
                        MainActivity.createIntent(this),
                        intent
                    )
                )
            } else {
                startActivity(intent)
            }
        }
        removeGroupInvitationSignature()
        finish()
    }

    /**
     * Drops the saved invitation signature from default shared preferences, both after joining and
     * when backing out.
     */
    private fun removeGroupInvitationSignature() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .remove("com.lanvonor.preference.key.group_invitation_signature")
            .apply()
    }

    override fun onDestroy() {
        appbar?.apply {
            removeOnOffsetChangedListener(appBarStateChangeListener)
            removeOnOffsetChangedListener(onOffsetChangedListener)
        }

        super.onDestroy()
    }

    /**
     * Each view getter below calls findViewById on every access; the results are not cached.
     */
    private val groupImageView: ImageView
        get() = findViewById(R.id.group_image)

    private val groupNameView: TextView
        get() = findViewById(R.id.group_name)

    /**
     * Declared nullable and read with safe calls, so the title fade skips it when the lookup
     * returns null.
     */
    private val compoundTitle: View?
        get() = findViewById(com.appsflyer.R.id.title)

    private val missionStatus: TextView?
        get() = findViewById(R.id.status)

    private val onlineUsersCountView: TextView
        get() = findViewById(R.id.online_users_count)

    private val groupExplanationView: TextView
        get() = findViewById(R.id.group_explanation)

    private val organizersContainerView: LinearLayout
        get() = findViewById(R.id.organizers_container)

    private val agreementCheckBoxView: CheckBox
        get() = findViewById(R.id.agreement_checkbox)

    private val agreementTitleView: View
        get() = findViewById(R.id.agreement_title)

    private val joinButtonView: TextView
        get() = findViewById(R.id.join_button)

    private val cancelButtonView: TextView
        get() = findViewById(R.id.cancel_button)

    private val progressBar: ProgressBar
        get() = findViewById(com.lanvonor.data.R.id.progress_bar)

    private val toolbar: Toolbar
        get() = findViewById(R.id.tool_bar)

    private val notFoundErrorView: TextView
        get() = findViewById(R.id.not_found_error)

    private val appbar: AppBarLayout
        get() = findViewById(R.id.appbar)

    private val contentContainer: View
        get() = findViewById(R.id.content_container)
}
