/*
 * Hosts the present list screen. It sets up the action bar and places the list fragment, then
 * routes the fragment's callbacks to the coupon, point detail or deep-link screens, finishing
 * itself each time. It also drives popups: it subscribes to the popup notification repository's
 * observer, asks it for the present box tutorial scenario on first view and for unread missions on
 * each resume, and shows a concierge scenario or a mission dialog for each item emitted. After the
 * scenario returns or a mission dialog is dismissed, it calls next() on the repository. All
 * subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.present

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.domain.popupnotification.ConciergeScenarioPopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import com.lanvonor.domain.common.model.present.FincPresent
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.concierge.ConciergeRemoteScenarioType
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.ui.coupon.CouponListActivity
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment
import jp.co.lanvonor.fincapp.ui.point.PointDetailsActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R

import timber.log.Timber

class PresentListActivity : FincTrackedDaggerActivity(),
    PresentListFragment.PresentListFragmentListener,
    PresentListAdapter.PresentReceivedCount,
    MissionPopupDialogFragment.OnClickListener {

    companion object Builder {
        // Request code for the concierge tutorial scenario
        private const val REQUEST_CONCIERGE_SCENARIO = 1006

        private val TRACKING_NAME = "PRESENT_LIST"

        fun createIntent(context: Context): Intent = Intent(context, PresentListActivity::class.java)
    }

    /**
     * Field-injected. It must be set before onResume runs loadUnreadMissionPopups and before
     * onDestroy calls clear(), or reading the lateinit throws.
     */
    @Inject
    public lateinit var missionCompleteUseCase: MissionCompleteFlagUseCase

    /**
     * Created lazily on first use, which is subscribeNotificationPopups in onCreate; it reads two
     * sets from the application singleton.
     */
    private val popupNotificationRepository by lazy {
        PopupNotificationRepositoryImpl.Factory.create(
            FincApplication.getInstance().popupNotificationSet,
            FincApplication.getInstance().currentSet
        )
    }

    private val subscriptions: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Missions keyed by id, filled by loadUnreadMissionPopups and read when a MISSION popup
     * arrives; a later load with the same id overwrites the entry.
     */
    private val unreadMissions = mutableMapOf<Int, UserMission>()

    public override fun getTrackingName(): String {
        return TRACKING_NAME
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_present_list)

        //Create Action Bar
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        val presentListFragment = PresentListFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.main_fragment_in_activity, presentListFragment)
                .commit()

        // The subscription is attached before the tutorial scenario is requested, so the handler
        // is already listening when the repository reacts to that request.
        subscribeNotificationPopups()

        // The tutorial flag is stored only once the scenario is actually opened in the popup
        // handler, so if the screen closes before then, the tutorial is requested again next time.
        if (isFirstTimeShown()) {
            popupNotificationRepository.loadConciergeScenario(
                ConciergeRemoteScenarioType.PRESENT_BOX_TUTORIAL.scenarioName
            )
        }
    }

    private fun subscribeNotificationPopups() {
        subscriptions.add(
            popupNotificationRepository.observer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { p ->
                        when (p.type) {
                            PopupNotification.Type.CONCIERGE_SCENARIO -> {
                                val notification = p as ConciergeScenarioPopupNotification
                                val scenarioType = ConciergeRemoteScenarioType.PRESENT_BOX_TUTORIAL
                                // Only the present box tutorial is opened; scenario notifications
                                // with any other name are ignored here.
                                if (scenarioType.scenarioName == notification.scenarioName) {
                                    // The first child of the content frame is the root of the
                                    // inflated activity layout, which the scenario is attached to;
                                    // the cast throws if that root is not a ViewGroup.
                                    val contentView = findViewById<ViewGroup>(android.R.id.content)
                                    ConciergeUtils.openRemoteScenario(
                                        this,
                                        contentView.getChildAt(0) as ViewGroup,
                                        scenarioType,
                                        REQUEST_CONCIERGE_SCENARIO
                                    )
                                    storeShownTutorial()
                                }
                            }
                            PopupNotification.Type.MISSION -> {
                                val notification = p as UnreadMissionPopupNotification
                                // No dialog is shown if the mission id is not in the cache or the
                                // mission has no rewards.
                                unreadMissions[notification.missionId]?.run {
                                    if (rewards.isNotEmpty()) {
                                        MissionPopupDialogFragment
                                            .newInstance(this, notification.missionDialogType)
                                            .show(supportFragmentManager, null)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    },
                    { e ->
                        Timber.e(e)
                    }
                )
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so missions are fetched again each time the screen comes to
        // the front.
        loadUnreadMissionPopups()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_present_box, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Same navigation as onClickToCouponPage: open the coupon list and close this screen.
            R.id.menu_coupon -> {
                startActivity(CouponListActivity.Builder.createIntent(this))
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClickToCouponPage() {
        startActivity(CouponListActivity.Builder.createIntent(this))
        finish()
    }

    override fun onClickToPointDetailPage() {
        startActivity(PointDetailsActivity.createIntent(this))
        finish()
    }

    override fun onClickToLinkedPage(present: FincPresent?) {
      // A null present, or one without a deeplink, does nothing and the activity stays open.
      val deeplink = present?.deeplink ?: return
      startActivity(
          FincUrlSchemeUtils.getNativeNavigationIntent(
              this,
              deeplink,
              DeepLinkFrom.PRESENT_BOX
          )
      )
      finish()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving its window. Clearing the subscriptions
        // stops popup handling and any pending mission load.
        alertDialog?.dismiss()
        subscriptions.clear()
        missionCompleteUseCase.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the tutorial scenario's result asks the repository for the next popup.
        if (requestCode == REQUEST_CONCIERGE_SCENARIO) {
            popupNotificationRepository.next()
        }
    }

    /**
     * Holds the latest receive-all dialog so that its buttons and onDestroy can dismiss it; each
     * showReceiveAllDialog call replaces the reference.
     */
    private var alertDialog: AlertDialog? = null

    private fun showReceiveAllDialog(count: Int) {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater!!.inflate(R.layout.view_present_box_receive_all_dialog_content, null, false)
        // The count serves both to pick the plural form and as the format argument, so 3 selects
        // the form for 3 and inserts 3 into the title.
        view.findViewById<TextView>(R.id.title)!!.text =
                view.resources.getQuantityString(R.plurals.present_received_all_title, count, count)
        view.findViewById<TextView>(R.id.message)!!.text = getString(R.string.present_received_all_message)

        // Each navigation button finishes the activity first and then dismisses the dialog.
        view.findViewById<TextView>(R.id.to_point_detail_page)!!.setOnClickListener(View.OnClickListener {
            onClickToPointDetailPage()
            alertDialog?.dismiss()
        })
        view.findViewById<TextView>(R.id.to_coupon_page)!!.setOnClickListener(View.OnClickListener {
            onClickToCouponPage()
            alertDialog?.dismiss()
        })
        view.findViewById<TextView>(R.id.cancel)!!.setOnClickListener(View.OnClickListener {
            alertDialog?.dismiss()
        })
        // The click listeners read alertDialog only when clicked, by which point show() has
        // returned and the reference is assigned.
        alertDialog = AlertDialog.Builder(this)
                .setView(view)
                .show()
    }

    override fun update(count: Int) {
        // Result code 2 carries the count in the extra "extra_present_received_count". Each call
        // replaces the previous result, so the caller receives the last count sent.
        setResult(2, Intent().apply {
            putExtra("extra_present_received_count", count)
        })
    }

    override fun onReceiveAll(count: Int) {
        showReceiveAllDialog(count)
    }

    /**
     * Returns the negation of the stored flag; storeShownTutorial sets that same key to true.
     */
    private fun isFirstTimeShown() = !(UserFincSharedPrefHelper(this)
        .getBoolean("com.lanvonor.preference.key.present_box_tutorial"))
    private fun storeShownTutorial() = UserFincSharedPrefHelper(this)
        .commitBoolean("com.lanvonor.preference.key.present_box_tutorial", true)

    private fun loadUnreadMissionPopups() {
        subscriptions.add(
            DomainRegistry.networkRepository().unreadPopupMissions.flatMap {
                Observable.fromIterable(it.activeMissions)
            }
                .subscribe(
                    { mission ->
                        unreadMissions[mission.id] = mission

                        // At most one ACTION popup is queued per mission, however many actions
                        // need notifying. Rewards instead queue one REWARD popup each, so two
                        // flagged rewards queue two popups.
                        if (mission.actions.any { it.needsNotify }) {
                            popupNotificationRepository.loadUnreadMission(
                                mission.id,
                                UnreadMissionPopupNotification.Type.ACTION
                            )
                        }

                        mission.rewards
                            .filter { it.needsNotify }
                            .forEach { _ ->
                                popupNotificationRepository.loadUnreadMission(
                                    mission.id,
                                    UnreadMissionPopupNotification.Type.REWARD
                                )
                            }

                        // Called once for every emitted mission, not once per load.
                        missionCompleteUseCase.saveMissionCompleteFlag()
                    },
                    { e ->
                        Timber.e(e)
                    }
                )
        )
    }

    /**
     * Dismissing a mission dialog asks the repository for the next popup.
     */
    override fun onDismissPopup() = popupNotificationRepository.next()
}
