/*
 * Shows a set of "try" category tabs in a ViewPager, tracks which tab is viewed, and shows
 * mission, information and review popups over them. The tab list comes from the activity-scoped
 * TryCategoryViewModel, and each successful load builds a TryCategoryPagerAdapter and connects it
 * to the pager and tab layout. A page can be preselected through the "param_path" argument. On
 * each resume, unread missions are loaded into unreadMissions and queued in
 * popupNotificationRepository; its observer shows the matching dialog, and both dismiss callbacks
 * call next() on the repository. Rx work shares compositeSubscription, which is cleared when the
 * view is destroyed.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import com.appsflyer.R
import com.lanvonor.domain.common.Path
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.main.CouponPath
import com.lanvonor.domain.main.TryPath
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.review.ReviewType
import com.lanvonor.domain.trylist.CardsTab
import com.lanvonor.domain.trylist.FeaturedPageTab
import com.lanvonor.domain.trylist.PlusTab
import com.lanvonor.domain.trylist.TryTab

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.databinding.FragmentTryCategoryBinding
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.missions.MissionAction
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList
import jp.co.lanvonor.fincapp.domain.model.trial.ContentPlace
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.interfaces.RefreshDateHolder
import jp.co.lanvonor.fincapp.ui.PromotionBannerInterface
import jp.co.lanvonor.fincapp.ui.billing.PlusRebootLPWebViewFragment
import jp.co.lanvonor.fincapp.ui.featuredpage.FeaturedPageFragment
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment
import jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialog
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.FincGuid

import timber.log.Timber

class TryCategoryFragment :
    Fragment(),
    TrackingInterface,
    MissionPopupDialogFragment.OnClickListener,
    InformationViewFragment.OnPopupClickListener {

    /**
     * Lives only while the view exists; viewPager and the page listener read through it, so they
     * must not run before onCreateView.
     */
    private var binding: FragmentTryCategoryBinding by autoCleared()

    @Inject
    lateinit var missionCompleteUseCase: MissionCompleteFlagUseCase

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val refreshDateHolder = RefreshDateHolder()

    /**
     * Scoped to the activity, so its LiveData and state outlive this fragment's view; it needs
     * viewModelFactory, which is injected in onAttach, before first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(TryCategoryViewModel::class.java)
    }

    /**
     * api 通信の購読者
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * 保有している未読ミッション一覧
     */
    private val unreadMissions: MutableMap<Int, UserMission> = mutableMapOf()

    /**
     * Built lazily from two sets held by the application instance, so popups queued here go
     * through those shared sets.
     */
    private val popupNotificationRepository: PopupNotificationRepository by lazy {
        PopupNotificationRepositoryImpl.Factory.create(
            FincApplication.getInstance().popupNotificationSet,
            FincApplication.getInstance().currentSet
        )
    }

    private val viewPager: ViewPager
        get() = binding.pager

    /**
     * カテゴリーのタブごとのfragmentを返すadapter
     */
    private var adapter: TryCategoryPagerAdapter? = null

    /**
     * Set after the first successful tab load; because the fragment instance outlives its view,
     * onViewCreated uses it to reattach the existing adapter instead of fetching again.
     */
    private var isCategoryLoaded: Boolean = false

    /**
     * Guards startTracking so repeated calls add no extra view records until stopTracking resets
     * it.
     */
    private var isTracked = false

    override fun getTrackingName(): String {
        return "TRY_CATEGORY"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTryCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /**
     * Tracking開始
     * @param params String
     */
    override fun startTracking(params: String) {
        // The record is written asynchronously on the io scheduler once the cached user is loaded,
        // so it can land after a later stopTracking call.
        if (!isTracked) {
            isTracked = true
            compositeSubscription.add(
                MeHandler.getCacheMe(requireContext())
                    .subscribeOn(Schedulers.io())
                    .subscribe { me ->
                        KinesisFirehoseTracker.getInstance().saveFragmentRecord(
                            me.fincUserId.toString(),
                            me.planId.toString(),
                            FincGuid.getInstance().getId(requireContext()),
                            this,
                            trackingName,
                            params
                        )
                    }
            )
        }
    }

    /**
     * Tracking終了
     */
    override fun stopTracking() {
        // Only ends a view that was started, so calls from onPause, onDetach and page changes can
        // overlap without writing extra end records.
        if (isTracked) {
            isTracked = false
            KinesisFirehoseTracker.getInstance().saveViewEndRecord()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = binding.tabLayout

        viewModel.tabsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                val tryTabs = resource.data
                val latestAdapter = adapter
                // List equality decides reuse, so an emission with equal tabs keeps the current
                // pages and only refreshes tracking and tab views.
                if (latestAdapter == null || latestAdapter.tryTabs != tryTabs) {
                    // The tab layout height is read at this moment and passed to card pages.
                    adapter = TryCategoryPagerAdapter(childFragmentManager, tryTabs, tabLayout.measuredHeight)
                    setViewPager()
                    viewPager.offscreenPageLimit = 3
                    // Must follow setViewPager, which moves to the top tab; otherwise the tab
                    // requested by the argument would be overwritten.
                    navigateToSelectedTab()
                    tabLayout.setupWithViewPager(viewPager)
                }
                // Trackingを開始する
                startTracking(getCurrentItemName(viewPager.currentItem))

                isCategoryLoaded = true

                val tabViewObjectItems = tryTabs.map { tryTab -> tryTab.toViewObject() }
                tabLayout.configureTabViewLayout(tabViewObjectItems)
            } else if (resource is Resource.Failure) {
                Timber.e(resource.error)
            }
        }

        // ホームタブが変わって、ここのViewに復帰した時
        if (isCategoryLoaded) {
            setViewPager()
            tabLayout.setupWithViewPager(viewPager)
            navigateToSelectedTab()
        } else {
            viewModel.fetchTryTabs()
        }

        subscribeNotificationPopups()

        // While hidden with hide/show, these fetches are deferred to onHiddenChanged, which makes
        // the same calls when the fragment is shown again.
        if (!isHidden) {
            viewModel.fetch("home_shown")
        }

        viewModel.popupLiveData.observe(
            viewLifecycleOwner
        ) { resource ->
            if (resource is Resource.Success) {
                // An id that is not numeric skips the opened request, but the popup is still
                // queued.
                resource.data.id.toLongOrNull()?.let { viewModel.openedPopupNotifyRequest(it) }
                popupNotificationRepository.loadPopup(resource.data)
            } else if (resource is Resource.Failure) {
                Timber.e(resource.error)
            }
        }

        viewModel.reviewTypeData.observe(
            viewLifecycleOwner
        ) { resource ->
            if (resource is Resource.Success) {
                // Only the Store review type opens the prompt; other successful types do nothing.
                if (resource.data == ReviewType.Store) {
                    PromptReviewDialog.newInstance()
                        .show(
                            requireActivity().supportFragmentManager,
                            PromptReviewDialog::class.java.simpleName
                        )
                }
            } else if (resource is Resource.Failure) {
                Timber.e(resource.error)
            }
        }

        viewModel.getMissionCompleteFlag().observe(
            viewLifecycleOwner
        ) {
            // A false flag is ignored; the flag is removed before the review fetch so the same
            // completion is not handled twice.
            if (!it) return@observe

            viewModel.removeMissionCompleteFlag()
            viewModel.fetchReviewTypeByUserStartMissionClearEvent()
        }

        if (!isHidden) {
            viewModel.fetchMissionCompleteFlag()
        }
    }

    /**
     * Showing refetches popups and the completion flag and re-evaluates the banner; hiding always
     * hides the banner.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            viewModel.fetch("home_shown")
            updateVisibilityPromotionBannerByTabSelection()
            viewModel.fetchMissionCompleteFlag()
        } else {
            onUpdateVisibilityPromotionBanner(false)
        }
        viewPager.currentItem
        viewPager
    }

    /**
     * 引数のPathで指定されたタブを選択する
     */
    private fun navigateToSelectedTab() {
        // TryPath and CouponPath both resolve their tabIdentifier through findIndex, so a null or
        // unknown id selects page 0. The argument is set to null afterwards, so later calls from
        // onResume or view recreation do not jump back to it. It assumes adapter is set, which its
        // callers ensure by running after a tab load.
        arguments?.let { args ->
            if (args["param_path"] != null) {
                val path: Path = args["param_path"] as Path
                when (path) {
                    is TryPath -> {
                        val target = adapter!!.findIndex(path.tabIdentifier.orEmpty())
                        viewPager.setCurrentItem(target)
                    }
                    is CouponPath -> {
                        val target = adapter!!.findIndex(path.tabIdentifier.orEmpty())
                        viewPager.setCurrentItem(target)
                    }
                    else -> {
                        // do nothing
                    }
                }
                args.putBundle("param_path", null)
            }
        }
    }

    private fun subscribeNotificationPopups() {
        compositeSubscription.add(
            popupNotificationRepository.observer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Mission popups need a loaded mission; general popups are shown as
                    // information dialogs; other types are ignored.
                    when (it.type) {
                        PopupNotification.Type.MISSION -> {
                            val missionPopup = it as UnreadMissionPopupNotification
                            // A popup whose mission id is not in unreadMissions, or whose mission
                            // has no rewards, is dropped without showing a dialog.
                            val mission = unreadMissions[missionPopup.missionId] ?: return@subscribe
                            if (mission.rewards.isEmpty()) return@subscribe
                            MissionPopupDialogFragment
                                .newInstance(mission, missionPopup.missionDialogType, this)
                                .show(requireFragmentManager(), null)
                        }
                        PopupNotification.Type.GENERAL -> {
                            val inforView = it as InformationView
                            // With no context, as after detach, the information popup is skipped.
                            context?.let {
                                InformationViewFragment
                                    .newInstance(inforView.toPopUpViewData(it), this)
                                    .show(parentFragmentManager, null)
                            }
                        }
                        else -> {
                        }
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Binds the adapter and starts on the top tab when the list contains it; callers that want
     * another tab must navigate after this.
     */
    private fun setViewPager() {
        viewPager.adapter = adapter
        adapter?.tryTabs
            ?.indexOfFirst { it.tabIdentifier == TryCategoryViewModel.TOP_TAB.tabIdentifier }
            ?.let {
                viewPager.currentItem = it
            }
        // Listeners are cleared first because this runs on every adapter rebuild and view
        // recreation; otherwise each call would add another listener and page changes would track
        // several times.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // do nothing
                }

                override fun onPageSelected(position: Int) {
                    // Stopping first resets isTracked, so a new view record starts for the newly
                    // selected tab.
                    stopTracking()
                    startTracking(getCurrentItemName(position))
                    // Hides the icon in the selected tab's custom view.
                    binding.tabLayout.getTabAt(viewPager.currentItem)
                        ?.customView
                        ?.findViewById<ImageView>(R.id.icon)
                        ?.visibility = View.GONE
                    updateVisibilityPromotionBannerByTabSelection()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // do nothing
                }
            }
        )
    }

    /**
     * clear() disposes current subscriptions but leaves the container usable, so later
     * onViewCreated and onResume calls can add to it again.
     */
    override fun onDestroyView() {
        compositeSubscription.clear()
        missionCompleteUseCase.clear()
        super.onDestroyView()
    }

    /**
     * Tracking中のfragment名を取得
     * @return String
     */
    private fun getCurrentItemName(position: Int): String {
        // Throws if called before the first tab load creates the adapter.
        return adapter!!.getTabIdentifier(position)
    }

    /**
     * Zips the onboarding state with the unread missions; if onboarding is not completed, an empty
     * list is used, so flatMap emits nothing and no popups are queued. Otherwise each active
     * mission is emitted one by one.
     */
    private fun loadUnreadMissionPopups() {
        compositeSubscription.add(
            Observable.zip(
                DomainRegistry.networkRepository().loadOnboardingScene(requireContext()),
                DomainRegistry.networkRepository().unreadPopupMissions,
                { onBoardingCompleted, missions ->
                    if (!onBoardingCompleted.isCompleted) UserMissionList(emptyList()) else missions
                }
            )
                .flatMap {
                    if (it.activeMissions.isEmpty()) {
                        Observable.empty()
                    } else {
                        Observable.fromIterable(it.activeMissions)
                    }
                }.subscribe({
                    it ?: return@subscribe
                    unreadMissions[it.id] = it
                    // Each mission queues at most one ACTION popup, for the first action needing
                    // notification, plus one REWARD popup per reward whose needsNotify is true.
                    it.actions.firstOrNullForMissionAction()
                        ?.let { _ ->
                            popupNotificationRepository.loadUnreadMission(
                                it.id,
                                UnreadMissionPopupNotification.Type.ACTION
                            )
                        }
                    // For example, rewards with needsNotify true, false and true queue two REWARD
                    // popups for the same mission id.
                    it.rewards.forEach { reward ->
                        if (reward.needsNotify) {
                            popupNotificationRepository.loadUnreadMission(
                                it.id,
                                UnreadMissionPopupNotification.Type.REWARD
                            )
                        }
                    }
                    // Runs once per emitted mission, after its popups are queued.
                    missionCompleteUseCase.saveMissionCompleteFlag()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * 通知が必要なアクションがあれば最初のものを返す
     * @return [MissionAction]
     */
    private fun List<MissionAction>.firstOrNullForMissionAction(): MissionAction? {
        // Returns the first action whose needsNotify is true: for needsNotify values false, true
        // and true it returns the second action; for an empty list it returns null.
        this.forEach {
            if (!it.needsNotify) return@forEach
            return it
        }
        return null
    }

    /**
     * Both dialog types advance the repository queue on dismiss, so the next queued popup can be
     * emitted.
     */
    override fun onDismissPopup() {
        popupNotificationRepository.next()
    }

    override fun onPopupDismissed() {
        popupNotificationRepository.next()
    }

    override fun onResume() {
        super.onResume()
        // 未読ミッションのポップアップをロードする
        loadUnreadMissionPopups()

        // 更新タイミングになったらデータを再ロード
        if (refreshDateHolder.shouldRefresh()) {
            // The refresh path returns early; the tab observer restarts tracking when the new tabs
            // arrive, and the banner update below is skipped.
            viewModel.fetchTryTabs()
            refreshDateHolder.setLastRefreshAt()
            return
        } else {
            // 再ロードしない場合は選択タブとTrackingを更新
            if (isCategoryLoaded) {
                // Reapplies any new "param_path" argument set while paused, then resumes tracking
                // stopped in onPause.
                navigateToSelectedTab()
                startTracking(getCurrentItemName(viewPager.currentItem))
            }
        }
        updateVisibilityPromotionBannerByTabSelection()
    }

    override fun onPause() {
        super.onPause()
        // Ends the current view record; onResume or the tab observer starts a new one.
        stopTracking()
    }

    override fun onDetach() {
        super.onDetach()

        stopTracking()
    }

    /**
     * Null until the adapter exists.
     */
    val currentCategoryId: String?
        get() = adapter?.getTabIdentifier(viewPager.currentItem)

    /**
     * The banner shows only while this fragment is visible and on the top tab, or when no tab is
     * known yet: a null id yields true, the top tab's id yields true, and any other id yields
     * false.
     */
    private fun updateVisibilityPromotionBannerByTabSelection() {
        if (!isVisible) {
            onUpdateVisibilityPromotionBanner(false)
            return
        }
        val categoryId = currentCategoryId
        onUpdateVisibilityPromotionBanner(categoryId?.let { it == TryCategoryViewModel.TOP_TAB.tabIdentifier } ?: true)
    }

    private fun onUpdateVisibilityPromotionBanner(visibility: Boolean) {
        // Banner changes are silently ignored when the host context does not implement
        // PromotionBannerInterface.
        val promotionBannerContext = context as? PromotionBannerInterface ?: return
        promotionBannerContext.onUpdatePromotionBannerVisibility(visibility)
    }

    companion object

    interface OnContentListener {
        fun onLoadError()
        fun onFinishLoaded()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page being shown reaches the resumed
     * state; offscreen pages stay started.
     */
    private class TryCategoryPagerAdapter(
        fragmentManager: FragmentManager,
        val tryTabs: List<TryTab>,
        private val tabHeight: Int
    ) :
        FragmentPagerAdapter(
            fragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        override fun getCount(): Int {
            return tryTabs.size
        }

        override fun getItem(position: Int): Fragment {
            // Each tab type maps to its own page fragment; a tab of any other type throws when its
            // page is first created.
            return when (val tab = tryTabs[position]) {
                is PlusTab -> PlusRebootLPWebViewFragment.newInstance()
                is CardsTab ->{
                    TryPartialContentListFragment.newInstance(
                        tab.endpoint,
                        tab.cardsCategory,
                        tabHeight,
                        true,
                        ContentPlace.TryList(tab.cardsCategory)
                    )
                }
                is FeaturedPageTab -> {
                    FeaturedPageFragment.newInstance(tab.key)
                }
                else -> {
                    throw IllegalArgumentException("unknown tab design")
                }
            }
        }

        internal fun findIndex(categoryId: String): Int {
            // TextUtils.equals treats two nulls as equal, so comparison is null-tolerant.
            val index = tryTabs.indexOfFirst { TextUtils.equals(it.tabIdentifier, categoryId) }
            // A missing id falls back to the first page, so findIndex("") on a list without an
            // empty identifier returns 0.
            return if (index < 0) 0 else index
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A position equal to or past the list size, for example 5 with 5 tabs, throws with
            // the size in the message.
            if (tryTabs.size <= position) {
                throw ArrayIndexOutOfBoundsException("position: $position must be smaller than ${tryTabs.size}")
            }
            return tryTabs[position].shortTitle
        }

        internal fun getTabIdentifier(position: Int): String {
            return tryTabs[position].tabIdentifier
        }
    }
}
