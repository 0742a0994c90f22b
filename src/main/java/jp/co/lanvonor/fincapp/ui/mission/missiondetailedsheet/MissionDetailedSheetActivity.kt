/*
 * Shows one mission's details: a collapsing header with image, validity text, title and status,
 * above a list of mission actions. The mission comes from an intent extra or a deep link, and
 * inputType, missionId and missionSignature are derived lazily from the intent and handed to the
 * view model factory. onCreate sets up the toolbar, registers observers on the view model's
 * mission, status and unread-popup data, then asks it to load the mission and its popups. A swipe
 * refresh, a return from a launched action and each actionTabCompleted event repeat that pair of
 * loads. Dismissing a popup asks the view model for the next one.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import com.lanvonor.domain.mission.MissionCompleteFlagUseCase
import com.google.android.material.appbar.AppBarLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.missions.MissionStatus
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.ui.common.AppBarStateChangeListener
import jp.co.lanvonor.fincapp.ui.common.FincToolbar
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R

import kotlin.math.abs

/**
 * Acts as the popup dialog's click listener (onDismissPopup) and as the refresh listener for its
 * own swipe layout.
 */
class MissionDetailedSheetActivity : FincTrackedDaggerActivity(),
    MissionPopupDialogFragment.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var missionCompleteUseCase: MissionCompleteFlagUseCase
    /**
     * The request code passed to startActivityForResult; onActivityResult reloads without checking
     * it.
     */
    internal val REQUEST_CODE: Int = 100

    /**
     * When an action is tapped, tap-complete actions are reported to the view model even if no
     * navigation intent resolves, but the click log and the launch happen only when an intent is
     * returned.
     */
    private val missionsAdapter: MissionDetailedSheetAdapter by lazy {
        MissionDetailedSheetAdapter(
            onActionClicked = { action, position ->
                val intent =
                    FincUrlSchemeUtils.getNativeNavigationIntent(this, action.buttonLink, DeepLinkFrom.MISSION_DETAIL)

                if (action.isTapCompleteAction) {
                    viewModel.completeMissionByTap(action, position)
                }

                intent?.run {
                    // The click is logged before the target activity starts.
                    saveClickLog(action.masterId)
                    startActivityForResult(this, REQUEST_CODE)
                }
            },
            onImageAndCaptionClicked = {
                startActivity(FincUrlSchemeUtils.getNativeNavigationIntent(this, it))
            }
        )
    }

    /**
     * The first access evaluates inputType, missionId and missionSignature, which read the intent.
     * The factory's arguments matter only when the provider has no stored instance; after a
     * configuration change the existing view model is returned.
     */
    internal val viewModel: MissionDetailedSheetViewModel by lazy {
        val factory = MissionDetailedSheetViewModel.Factory(application, inputType, missionId, missionSignature)
        ViewModelProvider(this, factory).get(MissionDetailedSheetViewModel::class.java)
    }

    private var title: String = ""

    private val displayDate = Date()

    // Decides where the mission comes from: intent extra or one of the deep link forms
    private val inputType: MissionDetailedSheetViewModel.InputType by lazy {
        // An intent without URI data, as built by createIntent(context, missionId), is read as an
        // extra-based launch.
        val data = intent.data ?: return@lazy MissionDetailedSheetViewModel.InputType.INTENT

        // Only the host and path decide the type: host "missions" with path "/start", which
        // createIntent(signature) produces, gives START_MISSION, any other "missions" path gives
        // MISSION, and "user_missions" gives USER_MISSION.
        when (FincUrlSchemeUtils.getHost(data.toString())) {
            "user_missions" -> MissionDetailedSheetViewModel.InputType.USER_MISSION
            "missions" -> {
                if (FincUrlSchemeUtils.getPath(data.toString()) == "/start") {
                    MissionDetailedSheetViewModel.InputType.START_MISSION
                } else {
                    MissionDetailedSheetViewModel.InputType.MISSION
                }
            }
            else -> MissionDetailedSheetViewModel.InputType.INTENT
        }
    }

    /**
     * Every branch falls back to 0 when the value is missing or not numeric. For example, a
     * MISSION link whose last path segment is "42" gives 42, and START_MISSION always gives 0
     * because that link carries a signature instead.
     */
    private val missionId: Int by lazy {
        when (inputType) {
            MissionDetailedSheetViewModel.InputType.INTENT -> {
                intent.getIntExtra(EXTRA_MISSION_ID, 0)
            }
            MissionDetailedSheetViewModel.InputType.MISSION -> {
                FincUrlSchemeUtils.getPathSegments(intent.data.toString())
                    ?.lastOrNull()
                    ?.toIntOrNull()
                    ?: 0
            }
            MissionDetailedSheetViewModel.InputType.USER_MISSION -> {
                FincUrlSchemeUtils.getQueryValue(intent.data.toString(), "id")
                    ?.toIntOrNull()
                    ?: 0
            }
            MissionDetailedSheetViewModel.InputType.START_MISSION -> 0
        }
    }

    /**
     * Read only for START_MISSION links; any other input type gets an empty string.
     */
    private val missionSignature: String by lazy {
        when (inputType) {
            MissionDetailedSheetViewModel.InputType.START_MISSION -> {
                FincUrlSchemeUtils.getQueryValue(intent.data.toString(), "signature")
                    ?: ""
            }
            else -> ""
        }
    }

    /**
     * Configured on first access, which happens in the status observer. The pull needed to trigger
     * a refresh is a third of the screen height, so 800 px on a 2400 px tall display.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout by lazy {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .apply {
                setOnRefreshListener(this@MissionDetailedSheetActivity)
                setDistanceToTriggerSync(distanceToTrigger)
                setColorSchemeResources(
                    R.color.timeline_green,
                    R.color.timeline_red,
                    R.color.timeline_blue,
                    R.color.timeline_yellow
                )
            }
    }
    /**
     * Holds the actionTabCompleted subscription until onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * These getters call findViewById on every access, so they work only after setContentView.
     */
    private val toolBar: FincToolbar
        get() = findViewById(R.id.tool_bar)

    private val validUntil: TextView
        get() = findViewById(R.id.valid_until)

    private val missionImage: ImageView
        get() = findViewById(R.id.mission_image)

    private val compoundTitle: View
        get() = findViewById(R.id.title)

    private val missionTitle: TextView
        get() = findViewById(R.id.mission_toolbar_title)

    private val missionStatus: TextView
        get() = findViewById(R.id.status)

    private val appbar: AppBarLayout
        get() = findViewById(R.id.appbar)

    private val expandedToolbar: View
        get() = findViewById(R.id.expanded_toolbar)

    private val distanceToTrigger get() = DisplayUtils.getDisplayMetrics(this).heightPixels / 3

    override fun getTrackingName(): String = "mission_detail"

    /**
     * setContentView must run before setUpToolbar and setupBindings touch any view. Observers are
     * registered before the first loads are requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_detailed_sheet)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }
        setUpToolbar()
        setupBindings()
        viewModel.loadMission()
        viewModel.loadUnreadMissionPopups()
    }

    override fun onRefresh() {
        viewModel.loadMission()
        viewModel.loadUnreadMissionPopups()
    }

    /**
     * The params argument is ignored; the tracking string is built from the mission id, which
     * resolves it lazily if needed.
     */
    override fun startTracking(params: String) {
        super.startTracking(getString(R.string.mission_detail_view_log_params).format(missionId))
    }

    /**
     * Every returning activity, whatever its request or result code, reloads the mission and its
     * popups, so progress made elsewhere is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.loadMission()
        viewModel.loadUnreadMissionPopups()
    }

    /**
     * The stable and fullscreen layout flags and the transparent status bar let the header image
     * draw under the status bar. Two offset listeners are added: one swaps icons, colours and the
     * title by state, the other fades the header text.
     */
    private fun setUpToolbar() {
        findViewById<View>(android.R.id.content).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.COLLAPSED -> setCollapsedToolbar()
                    State.IDLE, State.EXPANDED -> setExpandedToolbar()
                    else -> Unit
                }
            }
        })

        // Fades the title and status out as the app bar collapses
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val percentage = Math.max(0f, 1 - abs(verticalOffset.toFloat() / compoundTitle.height))
            compoundTitle.alpha = percentage
            missionStatus.alpha = percentage
        })
    }

    /**
     * The collapsed bar shows the gray arrow, the opaque status bar colour and the stored title,
     * which stays empty until bindHeader runs.
     */
    private fun setCollapsedToolbar() {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        window?.statusBarColor = ResourcesCompat.getColor(resources, R.color.status_bar_color, null)
        toolBar.title = title
    }

    /**
     * The title is cleared while the bar is expanded or idle, because the header already shows it.
     */
    private fun setExpandedToolbar() {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        window?.statusBarColor = Color.TRANSPARENT
        toolBar.title = ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title is kept in a field so that setCollapsedToolbar can reuse it later. A null
     * originalUrl is passed to loadImage as a null Uri.
     */
    private fun bindHeader(model: HeaderViewModel) {
        missionImage.loadImage(model.image.originalUrl?.let { Uri.parse(it) })
        validUntil.text = model.getValidUntilText(this)
        title = model.title
        missionTitle.text = title
        bindMissionStatusButton(model.status)
    }

    private fun bindMissionStatusButton(status: MissionStatus) {
        // COMPLETE and FINISH share the sub2 colour. The when is used as a value, so it must cover
        // every status.
        val statusColor = if (status == MissionStatus.IN_PROGRESS) R.color.sub1 else R.color.sub2
        val statusText = when (status) {
            MissionStatus.IN_PROGRESS -> R.string.mission_in_progress
            MissionStatus.COMPLETE -> R.string.mission_completed
            MissionStatus.FINISH -> R.string.mission_finished
        }
        missionStatus.text = getString(statusText)
        missionStatus.setTextColor(ContextCompat.getColor(this, statusColor))
    }

    private fun bindItems(list: List<Any>) {
        // Only MissionItemViewModel entries reach the adapter; any other element of the list is
        // dropped.
        missionsAdapter.addItems(list.filterIsInstance<MissionItemViewModel>().toMutableList())
    }

    private fun setupBindings() {
        findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = missionsAdapter
        }

        viewModel.mission.observe(
            this, { mission ->
                mission?.let {
                    bindHeader(it.header)
                    bindItems(it.items)
                }
            }
        )
        viewModel.status.observe(
            this,
            { status ->
                swipeRefreshLayout.isRefreshing = (status == MissionDetailedSheetViewModel.Status.LOADING)
                expandedToolbar.visibility = if (swipeRefreshLayout.isRefreshing) View.INVISIBLE else View.VISIBLE
                toolBar.visibility = if (swipeRefreshLayout.isRefreshing) View.INVISIBLE else View.VISIBLE
                when (status) {
                    MissionDetailedSheetViewModel.Status.ERROR_404 -> {
                        // A 404 status opens a dialog, and either OK or cancelling it closes the
                        // screen.
                        AlertDialog.Builder(this)
                            .setMessage(R.string.mission_error_404)
                            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                            .setOnCancelListener { finish() }
                            .show()
                    }
                    else -> Unit
                }
            }
        )
        viewModel.unreadMissionDialog.observe(
            this,
            {
                // A null value is skipped. The pair's second element is cast to UserMission and
                // its first to UnreadMissionPopupNotification; each cast throws if the type
                // differs.
                it ?: return@observe
                val userMission = it.second as UserMission
                // The completion flag is saved before the reward check, so a mission without
                // rewards still records it, but no dialog is shown.
                missionCompleteUseCase.saveMissionCompleteFlag()
                if (userMission.rewards.isEmpty()) return@observe
                val popupNotification = it.first as UnreadMissionPopupNotification
                val dialogFragment =
                    MissionPopupDialogFragment.newInstance(userMission, popupNotification.missionDialogType)
                dialogFragment.show(supportFragmentManager, null)
            }
        )
        // Called after the observers above are registered.
        viewModel.subscribePopupNotifications()

        // Each emission reloads in the same way as a pull to refresh.
        compositeDisposable.add(
            viewModel.actionTabCompleted
                .subscribeOn(Schedulers.io())
                .subscribe {
                    onRefresh()
                }
        )
    }

    /**
     * Called when a popup closes; the view model moves on to its next queued popup.
     */
    override fun onDismissPopup() {
        viewModel.nextPopupNotification()
    }

    /**
     * displayDate is set when the activity object is created and date at the click, so the log
     * holds both the screen's display time and the click time. User id, mission id and action id
     * go in with the default time zone.
     */
    internal fun saveClickLog(actionId: Int) {
        val userId = FincAccountUtils.getUserId().toString()
        val date = Date()
        val timeZone = TimeZone.getDefault()
        ActionLog(userId, "mission_detail_button", displayDate, date, timeZone)
            .appendAction("click")
            .appendScreenName(Screen.MissionDetail())
            .appendExtra("mission_id", missionId.toString())
            .appendExtra("action_id", actionId.toString())
            .let {
                KinesisFirehoseTracker.getInstance().saveClickLog(it)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the actionTabCompleted subscription, then calls clear on the completion use case.
        compositeDisposable.dispose()
        missionCompleteUseCase.clear()
    }

    companion object {
        private const val EXTRA_MISSION_ID: String = "mission_id"

        /**
         * Carries the id as an extra and has no URI data, so the screen reads it as the INTENT
         * input type.
         */
        fun createIntent(context: Context, missionId: Int): Intent {
            return Intent(context, MissionDetailedSheetActivity::class.java).apply {
                putExtra(EXTRA_MISSION_ID, missionId)
            }
        }

        /**
         * Builds a VIEW deep link with host "missions" and path "/start", which inputType maps to
         * START_MISSION with the signature taken from the query.
         */
        fun createIntent(signature: String): Intent {
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse("finc://missions/start?signature=$signature")
            )
        }
    }
}
