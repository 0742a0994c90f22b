/*
 * Hosts a paged set of life-log tabs (steps, meal, activity, weight, sleep, menstruation, all
 * data) and shows queued popups over them. The arguments bundle built by newInstance carries the
 * path, queries, simulation flag, tab type and sex. onViewCreated picks the starting tab from
 * these and builds the pager and tab list. onResume rebuilds the tabs when the cached user's sex
 * changes, queues unread mission popups and starts smart-scale scanning. Popups from the
 * repository become mission or information dialogs, and each dismissal calls next() to move the
 * queue on. The unreadMissions map and compositeSubscription are shared state, the latter cleared
 * in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.common.Path
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.main.MyDataPath
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.review.ReviewType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.ui.MyPageViewModel
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment
import jp.co.lanvonor.fincapp.ui.mydata.PairingPopupActivity
import jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealEditProfileDialogFragment
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.lanvonor.fincapp.utils.ext.findFragmentAtPosition
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.fincapp.R

import timber.log.Timber

/**
 * Implements both dialog listener interfaces so the mission and information dialogs it opens
 * report their dismissal back here, which advances the popup queue.
 */
class MyPageFragment : Fragment(),
    MissionPopupDialogFragment.OnClickListener,
    InformationViewFragment.OnPopupClickListener {

    /**
     * A pager page that implements this is told when this fragment is hidden or shown, but only
     * the page at currentTabPosition, through onHiddenChanged.
     */
    interface LifeLogPagerStatusChangedListener {
        fun onFragmentHiddenChanged(hidden: Boolean)
    }

    /**
     * Injected in onAttach, and again in onViewCreated; it must be set before smartScaleDelegate
     * is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds every Rx subscription made here; onDestroy clears it, which disposes them but leaves
     * the container usable.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Remembers the current popup subscription so a repeated subscribeNotificationPopups replaces
     * it instead of adding a second subscriber.
     */
    private var popupSubscription: Disposable? = null
    /**
     * Set by the page change callback and read by onHiddenChanged to pick the visible page.
     */
    private var currentTabPosition = 0

    /**
     * Pending tab to select. switchTabWithTabType sets it back to null after one attempt, so it
     * applies only once.
     */
    private var tabType: MyPageFragmentPagerAdapter.MyPageTabType? = null

    /**
     * Built on first use from the application's popup notification set and current set.
     */
    private val popupNotificationRepository: PopupNotificationRepository by lazy {
        PopupNotificationRepositoryImpl.Factory.create(
            FincApplication.getInstance().popupNotificationSet,
            FincApplication.getInstance().currentSet
        )
    }

    private val path by lazy {
        arguments?.getSerializable("params.path") as? Path
    }

    private val queries by lazy {
        // newInstance copies the query map into a HashMap so it can be stored and read back as a
        // Serializable.
        arguments?.getSerializable("params.queries") as? HashMap<String, String>
    }

    private val isSimulation by lazy {
        arguments?.getSerializable("is_simulation") as? Boolean
    }

    /**
     * Scoped to the activity, so every fragment of the same activity using this factory gets the
     * same view model. It throws if read while the fragment is detached.
     */
    private val smartScaleDelegate by lazy {
        ViewModelProvider(
            activity ?: throw NullPointerException("activity must not be null."),
            viewModelFactory
        ).get(MyPageViewModel::class.java)
    }

    /**
     * Active missions keyed by id. loadUnreadMissionPopups fills it and the mission popup branch
     * reads it; entries are overwritten but never removed here.
     */
    private val unreadMissions = mutableMapOf<Int, UserMission>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_page_tab_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Without a view_pager in the layout nothing else is set up, including the observers
        // below.
        val viewPager = this.viewPager ?: return

        // A limit of 7 on each side covers the largest list updateTypes can build (7 tabs), so
        // every page stays created.
        viewPager.offscreenPageLimit = 7
        // Swiping is off; pages change only through the tab layout or setCurrentItem.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = MyPageFragmentPagerAdapter(
            requireActivity(),
            isSimulation,
            path,
            queries
        )
        viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Timber.tag("tab").d("onPageSelected() position: $position")
                super.onPageSelected(position)
                currentTabPosition = position
            }
        })

        // tab_type is only read when there is no path. That is the second newInstance, which never
        // stores a path.
        if (path == null) {
            tabType =
                arguments?.getSerializable("tab_type") as? MyPageFragmentPagerAdapter.MyPageTabType
        }

        val path = this.path
        // Branches are tried in order, so a path that matches several checks takes the first. The
        // meal-goal path also opens the goal editor dialog before selecting MEAL.
        if (path is MyDataPath) {
            tabType = when {
                path.hasStepPath() -> {
                    MyPageFragmentPagerAdapter.MyPageTabType.STEPS
                }
                path.hasSleepPath() -> MyPageFragmentPagerAdapter.MyPageTabType.SLEEP
                path.hasMealSettingGoalPath() -> {
                    val dialog = UserMealEditProfileDialogFragment.newInstance()
                    dialog.show(requireFragmentManager(), dialog.tag)
                    MyPageFragmentPagerAdapter.MyPageTabType.MEAL
                }
                path.hasMealRecordPath() -> MyPageFragmentPagerAdapter.MyPageTabType.MEAL
                path.hasMealPath() -> MyPageFragmentPagerAdapter.MyPageTabType.MEAL
                path.hasWeightPath() -> MyPageFragmentPagerAdapter.MyPageTabType.WEIGHT
                path.hasAllDataPath() -> MyPageFragmentPagerAdapter.MyPageTabType.ALL_DATA
                path.hasMenstruation() -> MyPageFragmentPagerAdapter.MyPageTabType.MENSTRUATION
                path.hasCalorieConsumingActivityPath() -> MyPageFragmentPagerAdapter.MyPageTabType.CALORIE_CONSUMING_ACTIVITIES
                else -> null
            }
        }

        // Null values are ignored. Any received scale data opens the pairing popup.
        smartScaleDelegate.getReceivedData().observe(viewLifecycleOwner, Observer { cacheScale ->
            val data = cacheScale ?: return@Observer
            val context = this.context ?: return@Observer
            startActivity(PairingPopupActivity.createIntent(context, data))
        })
        // Runs after tabType is chosen, because updateTypes ends by switching to it.
        updateTypes()
    }

    /**
     * Builds the tab order and binds titles. In Japan with sex MALE this gives STEPS, MEAL,
     * CALORIE_CONSUMING_ACTIVITIES, WEIGHT, SLEEP, ALL_DATA (6 tabs). Outside Japan with FEMALE it
     * gives STEPS, CALORIE_CONSUMING_ACTIVITIES, WEIGHT, SLEEP, MENSTRUATION, ALL_DATA.
     */
    private fun updateTypes() {
        val types = mutableListOf<MyPageFragmentPagerAdapter.MyPageTabType>()

        types.add(MyPageFragmentPagerAdapter.MyPageTabType.STEPS)

        if (isJapan()) {
            types.add(MyPageFragmentPagerAdapter.MyPageTabType.MEAL)
        }

        types.addAll(
            listOf(
                MyPageFragmentPagerAdapter.MyPageTabType.CALORIE_CONSUMING_ACTIVITIES,
                MyPageFragmentPagerAdapter.MyPageTabType.WEIGHT,
                MyPageFragmentPagerAdapter.MyPageTabType.SLEEP
            )
        )

        if (isMenstruationRequired(sex)) {
            types.add(MyPageFragmentPagerAdapter.MyPageTabType.MENSTRUATION)
        }
        types.add(MyPageFragmentPagerAdapter.MyPageTabType.ALL_DATA)

        adapter?.addTypes(types)

        val tabLayout = this.tabLayout ?: return
        val viewPager = this.viewPager ?: return
        // The mediator labels each tab from adapter.tabs at the same position, so titles follow
        // the order built above.
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position ->
            tab.setText(adapter!!.tabs[position].tabTitleRes)
        }.attach()
        this.switchTabWithTabType()
    }

    /**
     * If the pager is still empty, this just builds the tabs. Otherwise it emits only when the
     * cached user's sex differs from the stored one. Example: stored FEMALE with the menstruation
     * tab present, cached MALE; the first condition holds and the tabs are rebuilt.
     */
    private fun updateFragments() {
        if (viewPager?.adapter?.itemCount == 0) {
            updateTypes()
            return
        }
        val context = this.context ?: return
        val subscription = MeHandler.getCacheMe(context)
            .filter { cacheMe -> cacheMe.sex != sex }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Storing the new sex in the arguments lets the sex getter, and so
                // isMenstruationRequired, see it on the rebuild below.
                arguments?.putSerializable("params.sex", it.sex)
                adapter?.let { adapter ->
                    if (adapter.hasMensutruationTab() && it.isMale ||
                        !adapter.hasMensutruationTab() && !it.isMale
                    ) {
                        updateTypes()
                    }
                }
            }, {
                Timber.e(it)
            })

        compositeSubscription.add(subscription)
    }

    /**
     * Looks up the pending tab's index. An index of -1 or a missing adapter skips the switch, but
     * the pending tab is cleared either way.
     */
    private fun switchTabWithTabType() {
        tabType?.let {
            val index = adapter?.getIndexOf(it)
            if (index != null && index != -1) {
                viewPager?.setCurrentItem(index, false)
            }
            tabType = null
        }
    }

    /**
     * These getters look the views up again on each access and give null while no view exists.
     */
    private val adapter get() = viewPager?.adapter as? MyPageFragmentPagerAdapter

    private val viewPager get() = findView<ViewPager2>(R.id.view_pager)

    private val tabLayout get() = findView<TabLayout>(R.id.tab_layout)

    /**
     * The menstruation tab is kept for FEMALE, NONE_OF_THE_ABOVE or an unknown sex; any other
     * value drops it.
     */
    private fun isMenstruationRequired(sex: Sex?) =
        sex == Sex.FEMALE || sex == Sex.NONE_OF_THE_ABOVE || sex == null

    private val sex: Sex? get() = arguments?.getSerializable("params.sex") as? Sex

    /**
     * Popups are subscribed here, once per activity creation. The review observer is attached
     * before fetchReviewType so its result is received.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribeNotificationPopups()
        smartScaleDelegate.reviewTypeData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    // Only the Store review type opens the review prompt; other successful values
                    // do nothing.
                    if (data == ReviewType.Store) {
                        PromptReviewDialog
                            .newInstance()
                            .show(requireActivity().supportFragmentManager, PromptReviewDialog::class.java.simpleName)
                    }
                }
                is Resource.Failure -> {
                    Timber.e(result.error)
                }
                else -> {}
            }
        })
        smartScaleDelegate.fetchReviewType()
    }

    /**
     * Turns each queued notification into a dialog; the dialog's dismissal callback calls next()
     * for the following one.
     */
    private fun subscribeNotificationPopups() {
        popupNotificationRepository
            .observer
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A mission popup is not shown when its mission is not in unreadMissions or
                    // has no rewards. An unknown mission was queued by another screen, which shows
                    // it and moves the queue on; one without rewards is skipped, so the queue
                    // is moved on here.
                    when (it?.type) {
                        PopupNotification.Type.MISSION -> {
                            it as UnreadMissionPopupNotification
                            val mission = unreadMissions[it.missionId] ?: return@subscribe
                            if (mission.rewards.isEmpty()) {
                                popupNotificationRepository.next()
                                return@subscribe
                            }
                            MissionPopupDialogFragment.newInstance(mission, it.missionDialogType, this)
                                .show(requireFragmentManager(), null)
                        }
                        // A general popup is shown as an InformationViewFragment; its dismissal
                        // comes back through onPopupDismissed.
                        PopupNotification.Type.GENERAL -> {
                            it as InformationView
                            val context = context ?: return@subscribe
                            InformationViewFragment.newInstance(it.toPopUpViewData(context), this)
                                .show(requireFragmentManager(), null)
                        }
                        else -> {}
                    }
                },
                {
                    Timber.e(it)
                }
            )
            .let {
                // Removing the old subscription from the composite also disposes it, so only one
                // popup subscriber stays active.
                popupSubscription?.let { old -> compositeSubscription.remove(old) }
                popupSubscription = it
                compositeSubscription.add(it)
            }
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }

    /**
     * Forwards the hidden state to the selected page only. With 6 tabs, a stored position of 6 is
     * out of range and nothing is forwarded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val pos = currentTabPosition
        val length = adapter?.itemCount ?: return
        if (pos < 0 || pos >= length) {
            return
        }
        // The page is looked up through the activity's fragment manager at the stored position.
        val fragment = viewPager?.findFragmentAtPosition(
            requireActivity().supportFragmentManager,
            pos
        )
        if (fragment is LifeLogPagerStatusChangedListener && fragment.isAdded) {
            fragment.onFragmentHiddenChanged(hidden)
        }
    }

    /**
     * Each resume re-checks sex and tabs, queues unread mission popups again and starts scanning
     * when needed.
     */
    override fun onResume() {
        super.onResume()
        updateFragments()
        loadUnreadMissionPopups()
        // Scanning starts only when the selected weight data source is the smart scale; onPause
        // stops it.
        if (DataLinkageDataSourceSelectionStatus(context).weight.isFincSmartScale()) {
            smartScaleDelegate.startScanning()
        }
    }

    override fun onPause() {
        smartScaleDelegate.stopScanning()
        super.onPause()
    }

    /**
     * Mission dialog dismissal moves the popup queue on.
     */
    override fun onDismissPopup() {
        popupNotificationRepository.next()
    }

    /**
     * Information dialog dismissal moves the popup queue on.
     */
    override fun onPopupDismissed() {
        popupNotificationRepository.next()
    }

    private fun loadUnreadMissionPopups() {
        // Do not observe it if didn't finish onboarding
        val context = context ?: return

        // Pairs the onboarding scene with the unread missions. If onboarding is incomplete or the
        // list is null, an empty list is used, so no missions are emitted below.
        Observable.zip(
            DomainRegistry.networkRepository().loadOnboardingScene(context),
            DomainRegistry.networkRepository().unreadPopupMissions
        ) { scene: AiChatScene, missions: UserMissionList? ->
            if (missions != null && scene.isCompleted) {
                missions
            } else {
                UserMissionList(ArrayList())
            }
        }.flatMap { Observable.fromIterable(it.activeMissions) } // Get active missions
            .subscribe(
                {
                    // Stored before queuing so the popup subscriber can find the mission when its
                    // notification arrives.
                    unreadMissions[it.id] = it

                    // Load if unread notification exists
                    if (it.actions.firstOrNull { t -> t.needsNotify } != null) {
                        popupNotificationRepository.loadUnreadMission(
                            it.id,
                            UnreadMissionPopupNotification.Type.ACTION
                        )
                    }
                    // Queues one REWARD popup for each reward that needs notifying; three such
                    // rewards queue three.
                    for (reward in it.rewards.filter { t -> t.needsNotify }) {
                        popupNotificationRepository.loadUnreadMission(
                            it.id,
                            UnreadMissionPopupNotification.Type.REWARD
                        )
                    }
                    // Called once for each active mission emitted, whether or not anything was
                    // queued for it.
                    smartScaleDelegate.saveMissionCompleteFlag()
                },
                {
                    Timber.e(it)
                }
            ).let {
                compositeSubscription.add(it)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK advances the popup queue; other results leave it
        // waiting.
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        popupNotificationRepository.next()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Deep-link entry. is_simulation is false and no tab_type is stored, so the tab comes from
         * the path.
         */
        fun newInstance(
            path: Path?,
            query: Map<*, *>?,
            sex: Sex?
        ) = MyPageFragment().also {
            it.arguments = bundleOf(
                "is_simulation" to false,
                "params.path" to path,
                "params.queries" to query?.let { map -> hashMapOf(*map.toList().toTypedArray()) },
                "params.sex" to sex
            )
        }

        /**
         * Tab entry. No path is stored, so onViewCreated reads tab_type instead.
         */
        fun newInstance(
            isSimulation: Boolean,
            tab: MyPageFragmentPagerAdapter.MyPageTabType?,
            sex: Sex?
        ) = MyPageFragment().also {
            it.arguments = bundleOf(
                "is_simulation" to isSimulation,
                "tab_type" to tab,
                "params.sex" to sex
            )
        }
    }
}
