/*
 * Shows the user's step count screen: today's steps against the goal, the distance left, calories,
 * a day/week/month step graph, group rankings, banner ads, the step-source picker and notification
 * prompts. onViewCreated wires views to observers on StepViewModel and subscribes to
 * StepsPresenter streams through setupBindings, which all feed the view getters below. Lifecycle
 * callbacks then drive the data: onResume reloads the stored step source, sets the step id and
 * either refreshes everything or only refetches notification status. Choosing Fitbit or Google Fit
 * goes through an authentication activity whose result is handled in onActivityResult. Simulation
 * mode swaps in SimulateStepsPresenterImpl and suppresses snackbars and visit counting.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.common.Path
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.main.MyDataPath
import com.lanvonor.domain.review.ReviewType
import com.lanvonor.domain.step.FitnessApiHelper
import com.lanvonor.domain.step.TimeUnit
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import javax.inject.Inject
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.common.Failure
import jp.co.lanvonor.fincapp.domain.model.common.Success
import jp.co.lanvonor.fincapp.domain.model.ranking.MyPageRankingModel
import jp.co.lanvonor.fincapp.domain.model.concierge.ConciergeRemoteScenarioType
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageSourceSelectionViewModel
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionDataMap
import jp.co.lanvonor.fincapp.interfaces.RefreshDateHolder
import jp.co.lanvonor.fincapp.services.step.StepRecordingFitSensorsApiService
import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService
import jp.co.lanvonor.fincapp.services.step.StepRecordingService
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.common.CustomFontTypefaceSpan
import jp.co.lanvonor.fincapp.ui.common.Truss
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.ui.mypage.LifelogDataSourceAdapter
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment
import jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialog
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph.StepDisplayType.DAY
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph.StepDisplayType.MONTH
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph.StepDisplayType.WEEK
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.SwipeGraphGestureListener
import jp.co.lanvonor.fincapp.ui.mypage.steps.ranking.GroupRankingListAdapter
import jp.co.lanvonor.fincapp.ui.mypage.steps.ranking.MyPageRankingView
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupActivity
import jp.co.lanvonor.fincapp.ui.settings.stepnotification.StepNotificationActivity
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.StepsNotificationSnackBarFactory
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setSelectedTextColor
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference
import jp.co.fincapp.R
import timber.log.Timber

/**
 * Also receives spinner index changes from the data source selection model and hidden/shown
 * changes from the my-page pager.
 */
class StepsFragment : FincTrackedFragment(),
    DataLinkageSourceSelectionViewModel.OnChangeState,
    MyPageFragment.LifeLogPagerStatusChangedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fitnessApiHelper: FitnessApiHelper

    /**
     * Each view getter looks its view up again on every access instead of caching it, and every
     * caller uses ?. so a null lookup is skipped.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = findView(R.id.swipe_refresh) as SwipeRefreshLayout?
    private val content: LinearLayout?
        get() = findView(R.id.content) as LinearLayout?
    private val expectSteps: TextView?
        get() = findView(R.id.goal_steps) as TextView?
    private val currentSteps: TextView?
        get() = findView(R.id.steps_current_steps) as TextView?
    private val stepsLayout: View?
        get() = findView(R.id.steps_header)
    private val remainingTitle: TextView?
        get() = findView(R.id.remaining_steps_label) as TextView?
    private val remainingSteps: TextView?
        get() = findView(R.id.remaining_steps) as TextView?
    private val remainingFooter: TextView?
        get() = findView(R.id.remaining_steps_footer) as TextView?
    private val stepGraph: FincStepGraph?
        get() = findView(R.id.step_graph) as FincStepGraph?
    private val currentStepErrorText: TextView?
        get() = findView(R.id.invalid_device) as TextView?
    private val calorieCount: TextView?
        get() = findView(R.id.calories_burned) as TextView?
    private val graphSelector: TabLayout?
        get() = findView(R.id.graph_selector) as TabLayout?
    private val groupRankingView: MyPageRankingView?
        get() = findView(R.id.group_ranking_layout) as MyPageRankingView?
    private val dataSourceSpinner: AppCompatSpinner?
        get() = findView(R.id.data_source_spinner) as AppCompatSpinner?
    private val bannerContainer: AdBannerView?
        get() = findView(R.id.ad_container) as AdBannerView?
    private val rectangularBannerContainer: AdBannerView?
        get() = findView(R.id.overlay_ad_container) as AdBannerView?

    private val formatter = DecimalFormat("#,###")
    /**
     * Loaded from assets on the first empty or goal label and reused for every
     * CustomFontTypefaceSpan after that.
     */
    private val typeface by lazy {
        Typeface.createFromAsset(
            resources.assets,
            "ParaType - Futura PT Book.otf"
        )
    }
    /**
     * Defaults to false when the fragment was created without arguments.
     */
    private val isSimulation by lazy {
        arguments?.getBoolean(EXTRA_IS_SIMULATION) ?: false
    }
    /**
     * A serialized value that is not a Path gives null, so the display type check in onViewCreated
     * does nothing.
     */
    private val path by lazy {
        arguments?.getSerializable(EXTRA_PATH)?.let { it as? Path }
    }
    /**
     * Decides in onResume whether enough time has passed for a full refresh; setLastRefreshAt is
     * called only after a refresh it allowed.
     */
    private var refreshDateHolder: RefreshDateHolder = RefreshDateHolder()
    /**
     * Starts as DAY; onViewCreated may change it from the path, and the tab listener overwrites it
     * with the selected tab's tag.
     */
    internal var stepDisplayType: FincStepGraph.StepDisplayType = DAY
    /**
     * Lazy, so it throws if first read while the fragment has no context; it is first read when
     * tabs are built.
     */
    private val selectedColor by lazy {
        val context = context ?: throw NullPointerException("context must not be null.")
        ContextCompat.getColor(context, R.color.sub1_text_color)
    }
    private val defaultColor by lazy {
        val context = context ?: throw NullPointerException("context must not be null.")
        ContextCompat.getColor(context, R.color.inactive)
    }
    private var snackbar: Snackbar? = null
    /**
     * Built on first access from the view's context, which happens in onViewCreated once the view
     * exists; it holds the stored step source used throughout.
     */
    internal val dataSource by lazy { DataLinkageDataSourceSelectionStatus(view?.context) }
    /**
     * Selection model for the data source spinner, filled from dataSource.step and later updated
     * when the view model reports a new source.
     */
    internal val viewItem by lazy { DataLinkageSourceSelectionViewModel.createStepsSelectionViewModel(view?.context, dataSource) }
    /**
     * Holds every presenter subscription from setupBindings; cleared when bindings are set up
     * again and in onDestroy.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * True means the next graph render animates; pause, refresh, tab changes and a failed step
     * load set it, and a successful render or step load clears it.
     */
    private var shouldAnimate = true
    /**
     * Last spinner index the user actually committed to; restored when Fitbit or Google Fit
     * authentication fails or is cancelled.
     */
    var selectedDataSourceIndex = 0

    /**
     * Scoped to this fragment, so it survives configuration changes together with the fragment's
     * ViewModelStore.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[StepViewModel::class.java]
    }

    /**
     * Chosen once on first access: simulation mode with a context gets the simulated presenter;
     * otherwise the real one, where requireContext throws if the fragment is detached.
     */
    val presenter: StepsPresenter by lazy {
        val context = context
        if (isSimulation && context != null) {
            SimulateStepsPresenterImpl(context)
        } else {
            StepsPresenterImpl(requireContext(), viewModel, fitnessApiHelper, viewModel.mypageStepsRepository)
        }
    }

    /**
     * Throws if invoked while the fragment has no activity; opens group creation set to redirect
     * to the ranking afterwards.
     */
    val createGroupCallback: () -> Unit = {
        val activity = activity ?: throw NullPointerException("activity must not be null.")
        CreateGroupActivity.launchCreateGroup(
            activity,
            redirectTo = CreateGroupActivity.Redirection.RANKING,
        )
    }

    /**
     * The root view is checked before it is cast, so the concierge group tutorial opens only when
     * it can be given a ViewGroup.
     */
    val startGroupExplanationCallback: () -> Unit = {
        if (activity?.window?.decorView?.rootView is ViewGroup) {
            activity?.let {
                ConciergeUtils.openRemoteScenario(
                    it,
                    (it.window.decorView.rootView as ViewGroup),
                    ConciergeRemoteScenarioType.GROUP_TUTORIAL,
                    GROUP_EXPLANATION_REQUEST_CODE,
                )
            }
        }
    }

    override fun getTrackingName(): String = "STEP"

    /**
     * Injection runs before super.onAttach, so viewModelFactory and fitnessApiHelper are set
     * before any later lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.view_tab_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout?.let {
            // A pull to refresh reloads the step data and also resets and requests both ad
            // banners.
            it.setOnRefreshListener {
                onRefresh()
                refreshAdBanner()
            }
            it.setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
            )
        }
        // If a MyDataPath asks for both monthly and weekly steps, WEEK wins because its check runs
        // second.
        when (path) {
            is MyDataPath -> {
                val myDataPath = path as MyDataPath
                if (myDataPath.hasMonthlyStepPath()) {
                    stepDisplayType = MONTH
                }
                if (myDataPath.hasWeeklyStepPath()) {
                    stepDisplayType = WEEK
                }
            }
        }

        // Runs before the tab observer below, so the tab listener it adds is in place when tabs
        // are first created.
        setupBindings()
        groupRankingView?.seeAllClickListener = {
            presenter.onViewMoreRankingClicked()
        }
        // The adapter receives both the view and this fragment.
        groupRankingView?.groupRankingListAdapter = StepsGroupRankingListAdapter(view, this)

        // Each period change rebuilds every tab: each gets a centred TextView label and its
        // StepDisplayType as tag, and the first tab ends up selected, so the listener copies that
        // tag into stepDisplayType.
        viewModel.graphPeriod.observe(viewLifecycleOwner) { list ->
            val tabLayout = graphSelector ?: return@observe
            // タブの全削除と再設定
            tabLayout.removeAllTabs()
            for ((labelResId, type) in list) {
                val tab = tabLayout.newTab()
                val view = createTab(this, getString(labelResId))
                tabLayout.addTab(tab.setCustomView(view).setTag(type))
            }
            tabLayout.setSelectedTabIndicatorColor(selectedColor)
            tabLayout.getTabAt(0)?.select()
        }

        view.findViewById<TextView>(R.id.updated_at_text).let { textView ->
            viewModel.updatedAt.observe(viewLifecycleOwner) { it?.let(StepsUpdatedAtObserver(textView, this@StepsFragment)) }
        }
        // Counts this page view in the step notification preferences; skipped in simulation.
        incrementVisitCount()

        viewItem.setDataSourceSelectionData(dataSource.step)
        // Lets the selection model move the spinner through onChangeCurrentSelected.
        viewItem.setOnChangeState(this@StepsFragment)
        // The same drop-down layout is passed to the constructor and set again through
        // setDropDownViewResource.
        val adapter = LifelogDataSourceAdapter(
            view.context,
            R.layout.view_lifelog_datasource_spinner,
            R.layout.view_lifelog_datasource_spinner_drop_down,
            viewItem.sourceTypes
        ).apply {
            setDropDownViewResource(R.layout.view_lifelog_datasource_spinner_drop_down)
        }
        dataSourceSpinner?.adapter = adapter
        // Spinner choices go to StepsDataSourceSelectedListener, which gets the adapter, this
        // fragment and the view.
        dataSourceSpinner?.onItemSelectedListener = StepsDataSourceSelectedListener(adapter, this@StepsFragment, view)
        view.findViewById<ImageView>(R.id.data_source_icon).let { dataSourceImageView ->
            viewModel.dataSourceIcon.observe(this.viewLifecycleOwner) { it?.let { dataSourceImageView.setImageResource(it.drawableId) } }
        }

        // Sends the stored source code to the view model, which in turn drives the dataSource
        // observer set up in onActivityCreated.
        viewModel.setStepDataSource(LifelogDataSource.parse(dataSource.step.dataSource))
        initAdView()

        // Every status change first dismisses the current snackbar, so at most one notification
        // snackbar is on screen.
        viewModel.stepNotificationStatusObservable.observe(viewLifecycleOwner) {
            snackbar?.run { dismiss() }
            // The factory's three actions, in order, ask for POST_NOTIFICATIONS, open the step
            // notification settings and open the system exact alarm settings.
            val snackBarFactory =
                StepsNotificationSnackBarFactory(
                    { requestNotificationPermission() },
                    {
                        startActivity(StepNotificationActivity.createIntent(requireActivity()))
                    },
                    {
                        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        startActivity(intent)
                    }
                )
            // In simulation the old snackbar is still dismissed but no new one is shown.
            if (!isSimulation) {
                // Shown whether or not POST_NOTIFICATIONS is granted, as on the home screen: without
                // it the status asks for notifications, with it for the other settings.
                snackbar = snackBarFactory.create(it, requireActivity())
                snackbar?.show()
            }
        }

        // A successful response shows the store review dialog only for ReviewType.Store; any other
        // success type does nothing, and a failure is only logged.
        viewModel.reviewTypeResponse.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                if (it.data == ReviewType.Store) {
                    PromptReviewDialog.newInstance().show(requireActivity().supportFragmentManager, PromptReviewDialog::class.java.simpleName)
                }
                return@observe
            }
            if (it is Resource.Failure) {
                Timber.e(it.error)
            }
        }

        // Subscribes the view model to popups, then shows general information popups as they
        // arrive.
        initPopUpNotification(view.context)

        // Asks the view model whether this is the first display after an update.
        viewModel.fetchIsFirstShownAfterUpdate()
    }

    /**
     * Maps the stored source code to a data source: 1 and 6 both give DEVICE_DEFAULT, 2 FITBIT, 3
     * GOOGLE_FIT, and any other code falls back to DEVICE_DEFAULT.
     */
    private fun getCurrentDataSource(): LifelogDataSource {
        return when (dataSource.step.dataSource) {
            1, 6 -> LifelogDataSource.DEVICE_DEFAULT
            2 -> LifelogDataSource.FITBIT
            3 -> LifelogDataSource.GOOGLE_FIT
            else -> LifelogDataSource.DEVICE_DEFAULT
        }
    }

    /**
     * 広告表示する
     */
    private fun initAdView() {
        // Each observer covers one of the two banners: a request loads it, and an error for that
        // banner hides only that banner.
        viewModel.bannerAdRequest.observe(viewLifecycleOwner) {
            it?.let { bannerContainer?.loadBanner(it) }
        }
        viewModel.bannerAdRequestError.observe(viewLifecycleOwner) {
            bannerContainer?.hide()
        }
        viewModel.overlayBannerAdRequest.observe(viewLifecycleOwner) {
            it?.let { rectangularBannerContainer?.loadBanner(it) }
        }
        viewModel.overlayBannerAdRequestError.observe(viewLifecycleOwner) {
            rectangularBannerContainer?.hide()
        }
    }

    /**
     * 広告を再表示する
     */
    private fun refreshAdBanner() {
        // Both banners are reset before the view model is asked for new ad requests, which then
        // arrive through the observers set up in initAdView.
        bannerContainer?.resetBanner()
        rectangularBannerContainer?.resetBanner()
        viewModel.refreshBannerAd()
    }

    /**
     * Turns the graph display type into the time unit the view model uses for step ids: DAY to
     * DAILY, WEEK to WEEKLY, MONTH to MONTHLY.
     */
    internal fun getCurrentTimeUnit(): TimeUnit {
        return when (stepDisplayType) {
            DAY -> TimeUnit.DAILY
            WEEK -> TimeUnit.WEEKLY
            MONTH -> TimeUnit.MONTHLY
        }
    }

    internal fun dismissSnackBar() {
        snackbar?.run { dismiss() }
    }

    internal fun requestNotificationPermission() {
        // The launcher's result callback ignores the outcome; the snackbar content follows the
        // next notification status fetch.
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * activity result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Fitbit and Google Fit authentication request codes are handled; other codes
        // only reach super.
        when (requestCode) {
            REQUEST_CODE_FITBIT_AUTHENTICATION -> onAuthenticateFitbitResult(resultCode)
            REQUEST_CODE_GOOGLE_FIT_AUTHENTICATION -> onAuthenticateGoogleFitResult(resultCode)
        }
    }

    /**
     * On success the new source is set in the view model, saved, given a step id for the current
     * time unit and the step recorders are reset; the confirmed spinner index is updated last.
     */
    private fun onAuthenticateGoogleFitResult(resultCode: Int) {
        when (resultCode) {
            RESULT_GOOGLE_FIT_AUTHENTICATED -> {
                viewModel.updateStepDataSource(LifelogDataSource.GOOGLE_FIT)
                dataSource.storeLocalStorage()
                viewModel.setStepId(LifelogDataSource.GOOGLE_FIT, getCurrentTimeUnit())
                resetStepWorkers()
                selectedDataSourceIndex = viewItem.index
            }
            // On failure or any other result the spinner goes back to the last confirmed index, so
            // the stored source stays as it was.
            RESULT_GOOGLE_FIT_AUTHENTICATION_FAILED -> {
                dataSourceSpinner?.setSelection(selectedDataSourceIndex)
            }
            else -> {
                dataSourceSpinner?.setSelection(selectedDataSourceIndex)
            }
        }
    }

    /**
     * Same flow as the Google Fit handler, with Fitbit's result codes: 2 means authenticated and 3
     * means failed.
     */
    private fun onAuthenticateFitbitResult(resultCode: Int) {
        when (resultCode) {
            RESULT_FITBIT_AUTHENTICATED -> {
                viewModel.updateStepDataSource(LifelogDataSource.FITBIT)
                dataSource.storeLocalStorage()
                viewModel.setStepId(LifelogDataSource.FITBIT, getCurrentTimeUnit())
                resetStepWorkers()
                selectedDataSourceIndex = viewItem.index
            }
            RESULT_FITBIT_AUTHENTICATION_FAILED -> {
                dataSourceSpinner?.setSelection(selectedDataSourceIndex)
            }
            else -> {
                dataSourceSpinner?.setSelection(selectedDataSourceIndex)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs whenever the view model's source or time unit changes: the matching selection data
        // goes into viewItem and the step id is set again.
        viewModel.dataSource.observe(viewLifecycleOwner) { (lifelogSource, timeUnit) ->
            val selectionData = DataSourceSelectionDataMap.get(lifelogSource.value)
            viewItem.setDataSourceSelectionData(selectionData)
            viewModel.setStepId(lifelogSource, timeUnit)
            // Only step counter sources need the notification snackbar, so other sources dismiss
            // it instead of fetching status.
            if (selectionData.isStepCounter) {
                fetchStepNotificationStatus()
            } else {
                dismissSnackBar()
            }
            stepGraph?.visibility = View.VISIBLE
            graphSelector?.visibility = View.VISIBLE
            // Asks for the last update time of the newly chosen source, which the updated-at
            // observer then shows.
            viewModel.requestUpdatedAt(lifelogSource)
        }
    }

    override fun onPause() {
        super.onPause()
        // Set before the context check, so the first graph render after coming back animates.
        shouldAnimate = true
        // Without a context the pause broadcast, snackbar dismissal and banner pausing are all
        // skipped.
        val ctx = context ?: return
        LocalBroadcastManager.getInstance(ctx)
            .sendBroadcast(Intent().apply { action = ACTION_PAUSE })
        dismissSnackBar()
        bannerContainer?.pause()
        rectangularBannerContainer?.pause()
    }

    override fun onDestroyView() {
        // Unbinds the presenter and destroys both banners before super tears the view down.
        presenter.unbind()
        bannerContainer?.destroy()
        rectangularBannerContainer?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the graph swipe listener and header click listener, then disposes every presenter
        // subscription.
        releaseBindings()
        compositeSubscription.clear()
        super.onDestroy()
    }

    /**
     * Shows and then hides the progress bar, refetches notification status, asks the view model to
     * refresh, sets the next graph render to animate and refreshes the presenter.
     */
    fun onRefresh() {
        showProgressBar(true)
        fetchStepNotificationStatus()
        viewModel.refresh(isSimulation)
        shouldAnimate = true
        showProgressBar(false)
        presenter.refresh()
    }

    /**
     * The spinner and content are opposites: while refreshing the content is hidden, and it is
     * shown again when status is false.
     */
    private fun showProgressBar(status: Boolean) {
        swipeRefreshLayout?.isRefreshing = status
        content?.setVisible(!status)
    }

    override fun onResume() {
        super.onResume()
        // Restores the spinner to the selection model's index; the false argument turns off the
        // selection animation.
        dataSourceSpinner?.setSelection(viewItem.index, false)
        presenter.resume()
        // The stored step source is reloaded before it is parsed for the step id, so a source
        // saved elsewhere is picked up here.
        dataSource.loadLocalStorageData()
        viewModel.setStepId(LifelogDataSource.parse(dataSource.step.dataSource), getCurrentTimeUnit())
        // A due refresh reloads everything and records the time; otherwise only notification
        // status is fetched.
        val shouldRefresh = refreshDateHolder.shouldRefresh()
        if (shouldRefresh) {
            onRefresh()
            refreshDateHolder.setLastRefreshAt()
        } else {
            fetchStepNotificationStatus()
        }

        // Popup actions are fetched only on resumes that did not do a full refresh.
        if (!shouldRefresh) {
            viewModel.fetchPopUpAction(isSimulation)
        }

        // Without a context the resume broadcast, banner resumes and banner fetch are skipped.
        val ctx = context ?: return
        LocalBroadcastManager.getInstance(ctx)
            .sendBroadcast(Intent().apply { action = ACTION_RESUME })
        bannerContainer?.resume()
        rectangularBannerContainer?.resume()
        viewModel.fetchBannerAd(isSimulation)
    }

    private fun setupBindings() {
        // Drops any earlier subscriptions first, so calling this again does not stack duplicate
        // subscribers.
        compositeSubscription.clear()
        val context = context ?: return

        // The bar turned on here goes off only when the rankings stream answers, whether with
        // success or failure.
        showProgressBar(true)
        val rankings = presenter.rankings
        // Checked once when bindings are set up, not again for each progress update.
        val isValidDevice = presenter.isValidDevice(context)
        compositeSubscription.add(
            presenter.calories.subscribe({ response ->
                when (response) {
                    is Success -> showCalorieCount(response.item as String)
                    is Failure -> {
                        Timber.d(response.error)
                        showEmptyCalorieCount()
                    }
                }
            }, { error ->
                Timber.e(error)
            })
        )

        compositeSubscription.add(
            presenter.diffToGoal.subscribe({ response ->
                when (response) {
                    is Success -> {
                        // The diff-to-goal data brings header, number and footer together, so all
                        // three labels change at once.
                        val diffToGoalViewData = response.item as DiffToGoalViewData
                        setDiffToGoal(
                            diffToGoalViewData.header,
                            diffToGoalViewData.content,
                            diffToGoalViewData.footer
                        )
                    }
                    is Failure -> {
                        Timber.d(response.error)
                        setEmptyRemainingSteps()
                    }
                }
            }, { error ->
                Timber.e(error)
            })
        )

        compositeSubscription.add(
            presenter.progressSteps.subscribe({ response ->
                when (response) {
                    is Success -> {
                        val progressSteps = response.item as ProgressSteps
                        // For example 12345 steps and a goal of 8000 show as 12,345 and a goal
                        // label around 8,000 when the locale groups digits with commas.
                        setCurrentSteps(progressSteps.progressSteps, progressSteps.goal)
                        if (isValidDevice) {
                            // On a device with a working sensor, a goal of 0 shows a long toast
                            // about the goal setting.
                            if (progressSteps.goal == 0) {
                                Toast.makeText(
                                    context,
                                    R.string.error_goal_steps,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Google Fit / Fitbit do not depend on the device step sensor
                            if (viewItem.getCurrentSelectedSource().isGoogleFit ||
                                viewItem.getCurrentSelectedSource().isFitbit
                            ) {
                                currentStepErrorText?.setVisible(false)
                            } else {
                                setInvalidDevice()
                            }
                        }
                        // After a successful step load the next graph render is not animated; a
                        // failed load sets it to animate again.
                        shouldAnimate = false
                    }
                    is Failure -> {
                        Timber.d(response.error)
                        shouldAnimate = true
                        setEmptyCurrentStepData()
                    }
                }
            }, { error ->
                Timber.e(error)
            })
        )

        compositeSubscription.add(
            presenter.stepGraphViewData.subscribe({ response ->
                when (response) {
                    is Success -> {
                        val stepGraphViewData = response.item as StepGraphViewData
                        // The graph is drawn with the current display type; only the first render
                        // after shouldAnimate is set animates, since it is cleared straight after.
                        stepGraph?.render(stepGraphViewData, stepDisplayType, shouldAnimate)
                        shouldAnimate = false
                    }
                    is Failure -> {
                        Timber.d(response.error)
                    }
                }
            }, { error ->
                Timber.e(error)
            })
        )

        compositeSubscription.add(
            rankings.subscribe({ response ->
                when (response) {
                    is Success -> {
                        // The list is untyped here; showAllRankings keeps only MyPageRankingModel
                        // entries.
                        val rankings = response.item as List<*>
                        showAllRankings(rankings)
                        showProgressBar(false)
                    }
                    is Failure -> {
                        Timber.d(response.error)
                        showAllRankings(emptyList<Any>())
                        showProgressBar(false)
                    }
                }
            }, { error ->
                Timber.e(error)
            })
        )

        val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
            // A tab whose tag is not a StepDisplayType leaves stepDisplayType as it is, but the
            // presenter and step id are still updated with that value.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as? FincStepGraph.StepDisplayType)?.let {
                    stepDisplayType = it
                    shouldAnimate = true
                }
                presenter.setDisplayType(stepDisplayType)
                // The step id uses getCurrentDataSource's code mapping together with the time unit
                // of the newly selected tab.
                viewModel.setStepId(getCurrentDataSource(), getCurrentTimeUnit())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
        graphSelector?.addOnTabSelectedListener(tabSelectionListener)

        stepGraph?.swipeGestureListener = (
            SwipeGraphGestureListener { direction ->
                graphSelector?.let {
                    // With three tabs: a left swipe from index 2 gives 1, and from 1 or 0 gives 0;
                    // a right swipe from 0 gives 1, and from 2 gives 3, for which getTabAt returns
                    // null and no tab is selected.
                    val destination = when (direction) {
                        SwipeGraphGestureListener.Direction.LEFT -> if (it.selectedTabPosition - 1 > 0) it.selectedTabPosition.minus(1) else 0
                        SwipeGraphGestureListener.Direction.RIGHT -> if (it.selectedTabPosition + 1 < it.tabCount) it.selectedTabPosition.plus(1) else it.tabCount
                    }
                    it.getTabAt(destination)?.select()
                }
            }
        )

        // Tapping the step header is passed straight to the presenter.
        stepsLayout?.setOnClickListener {
            presenter.stepCountClicked()
        }
    }

    private fun releaseBindings() {
        // Clears the listeners set in setupBindings; called from onDestroy.
        stepGraph?.swipeGestureListener = null
        stepsLayout?.setOnClickListener(null)
    }

    /**
     * Placeholder for a failed step load: the goal label gets a hyphen in place of the number, in
     * the same typeface span as a real goal.
     */
    private fun setEmptyCurrentStepData() {
        val customTypefaceSpan = CustomFontTypefaceSpan(typeface)
        val text = Truss()
            .append(getString(R.string.step_goal_start)).append(" ")
            .pushSpan(customTypefaceSpan)
            .append(getString(R.string.hyphen_with_space))
            .popSpan().append(" ")
            .append(getString(R.string.step_goal_end)).build()
        expectSteps?.text = text
        currentSteps?.text = getString(R.string.hyphen_with_space)
    }

    /**
     * Placeholder for a failed diff-to-goal load: fixed header and footer strings with a hyphen in
     * the middle.
     */
    private fun setEmptyRemainingSteps() {
        remainingTitle?.text = getString(R.string.remaining_steps)
        remainingSteps?.text = getString(R.string.hyphen_with_space)
        remainingFooter?.text = getString(R.string.steps)
    }

    private fun showEmptyCalorieCount() {
        calorieCount?.text = getString(R.string.hyphen_with_space)
    }

    private fun setCurrentSteps(progressSteps: Int?, goal: Int?) {
        // A null step count leaves both labels unchanged; a null goal only puts a double hyphen in
        // the goal label.
        progressSteps ?: return
        val formatProgressSteps = formatter.format(progressSteps)
        expectSteps?.text = goal?.let {
            getGoalLabel(it)
        } ?: view?.context?.getString(R.string.double_hyphen_with_space)
        currentSteps?.text = formatProgressSteps
    }

    /**
     * Builds the goal text as start string, space, the grouped number in the Futura span, space,
     * end string.
     */
    private fun getGoalLabel(goal: Int): CharSequence? {
        val customTypefaceSpan = CustomFontTypefaceSpan(typeface)
        val formattedNumber = formatter.format(goal)
        val goalLabel = Truss()
            .append(getString(R.string.step_goal_start)).append(" ")
            .pushSpan(customTypefaceSpan)
            .append(formattedNumber)
            .popSpan().append(" ")
            .append(getString(R.string.step_goal_end)).build()
        return goalLabel
    }

    /**
     * A null footer clears the footer label.
     */
    private fun setDiffToGoal(header: String, content: String, footer: String?) {
        remainingTitle?.text = header
        remainingSteps?.text = content
        remainingFooter?.text = footer
    }

    private fun showCalorieCount(calories: String) {
        calorieCount?.text = calories
    }

    private fun showAllRankings(rankings: List<*>) {
        // Entries of any other type are dropped, so the emptyList<Any>() passed on failure gives
        // the ranking view an empty list.
        groupRankingView?.showAllRankings(rankings.filterIsInstance<MyPageRankingModel>())
    }

    private fun setInvalidDevice() {
        currentStepErrorText?.setVisible(true)
        currentStepErrorText?.text = getString(R.string.invalid_device_sensor)
    }

    /**
     * Without a context, or in simulation, nothing is counted.
     */
    private fun incrementVisitCount() {
        val ctx = context ?: return
        if (isSimulation) return
        val preferences = StepNotificationPreference(ctx)
        preferences.commitIncrementalStepPageShownCount()
    }

    /**
     * Hiding dismisses the snackbar; showing again refetches notification status and resumes the
     * presenter, like a light resume.
     */
    override fun onFragmentHiddenChanged(isHidden: Boolean) {
        setUserVisibleHint(!isHidden)
        if (isHidden) {
            dismissSnackBar()
        } else {
            fetchStepNotificationStatus()
            presenter.resume()
        }
    }

    override fun onDetach() {
        dismissSnackBar()
        super.onDetach()
    }

    /**
     * Called by the selection model; this moves the spinner, and through it the item selected
     * listener.
     */
    override fun onChangeCurrentSelected(index: Int) {
        dataSourceSpinner?.setSelection(index)
    }

    /**
     * Only step counter sources use the device recorders. With notifications and sensor API both
     * on, the SensorManager service stops and the job is scheduled and started; with notifications
     * only, the sensor API service stops and the job runs; otherwise, including sensor API on
     * alone, the job is cancelled and both services stop.
     */
    internal fun resetStepWorkers() {
        val ctx = context ?: return
        if (dataSource.step.isStepCounter) {
            val preference = StepNotificationPreference(ctx)
            val isStepNotificationSettingEnabled = preference.getStepNotificationSettingBoolean()
            val isFitnessSensorApiSettingEnabled = preference.getSensorApiSettingBoolean()
            when {
                isStepNotificationSettingEnabled && isFitnessSensorApiSettingEnabled -> {
                    StepRecordingService.stop(ctx) // SensorManagerによる歩数取得停止
                    StepRecordingJobService.apply {
                        schedule(ctx)
                        start(ctx)
                    }
                }
                isStepNotificationSettingEnabled -> {
                    StepRecordingFitSensorsApiService.stop(ctx) // Sensor Stepsによる歩数取得停止
                    StepRecordingJobService.apply {
                        schedule(ctx) // SensorManagerによる歩数取得開始
                        start(ctx)
                    }
                }
                else -> {
                    StepRecordingJobService.cancel(ctx)
                    StepRecordingService.stop(ctx) // SensorManagerによる歩数取得停止
                    StepRecordingFitSensorsApiService.stop(ctx) // Sensor Stepsによる歩数取得停止
                }
            }
        } else {
            // Any other source stops every device step recorder.
            stopDeviceSensorStepTasks()
        }
    }

    private fun stopDeviceSensorStepTasks() {
        // Nothing is stopped when the fragment has no activity.
        activity?.let {
            StepRecordingService.stop(it) // SensorManagerによる歩数取得停止
            StepRecordingFitSensorsApiService.stop(it) // Sensor Stepsによる歩数取得停止
            StepRecordingJobService.cancel(requireContext()) //SensorManagerによる歩数取得停止
        }
    }

    internal fun fetchStepNotificationStatus() {
        // Needs an attached fragment; requireContext throws otherwise.
        viewModel.fetchStepNotificationStatus(requireContext())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // The request code is matched against the enum ordinal of ACTIVITY_RECOGNITION, so the
            // request must have used that ordinal.
            FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION.ordinal -> {
                // Only a non-empty result whose first entry is granted schedules the step job and
                // starts it with the application context.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 許可
                    StepRecordingJobService.apply {
                        schedule(requireContext()) //SensorManagerによる歩数取得開始
                        activity?.let {
                            start(it.applicationContext)
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun initPopUpNotification(context: Context) {
        viewModel.subscribePopup(context)
        viewModel.popupNotification.observe(viewLifecycleOwner) {
            // Only general information popups are shown; the view model is told about each shown
            // one, and every other popup type is ignored.
            when (it) {
                is InformationViewNotificationViewData.GeneralInformationView -> {
                    InformationViewFragment.newInstance(it.data, this)
                        .show(parentFragmentManager, null)
                    viewModel.onShowPopupNotification()
                }
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Each tab label shows defaultColor and switches to selectedColor when its tab is
         * selected.
         */
        private fun createTab(fragment: StepsFragment, label: String): TextView {
            return TextView(fragment.context)
                .apply {
                    text = label
                    gravity = Gravity.CENTER
                    setSelectedTextColor(fragment.defaultColor, fragment.selectedColor)
                }
        }

        /**
         * A null isSimulation is stored as false; no path is stored, so path is null and the graph
         * starts at DAY.
         */
        fun newInstance(isSimulation: Boolean?): StepsFragment {
            return StepsFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_SIMULATION, isSimulation ?: false)
                }
            }
        }

        /**
         * Same as the other factory, plus a path that can start the graph in weekly or monthly
         * view.
         */
        fun newInstance(isSimulation: Boolean?, path: Path?): StepsFragment {
            return StepsFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_SIMULATION, isSimulation ?: false)
                    putSerializable(EXTRA_PATH, path)
                }
            }
        }

        /**
         * Argument keys read back by the lazy isSimulation and path properties.
         */
        private const val EXTRA_IS_SIMULATION = "is_simulation"
        private const val EXTRA_PATH = "param.path"
        /**
         * Actions for the local broadcasts sent from onPause and onResume.
         */
        private const val ACTION_PAUSE = "steps_fragment_on_pause"
        private const val ACTION_RESUME = "steps_fragment_on_resume"
        private const val GROUP_EXPLANATION_REQUEST_CODE = 1003
        /**
         * Request codes for the two authentication activities; each has its own pair of result
         * codes, checked only inside its own handler.
         */
        private const val REQUEST_CODE_FITBIT_AUTHENTICATION = 1
        private const val REQUEST_CODE_GOOGLE_FIT_AUTHENTICATION = 3
        private const val RESULT_FITBIT_AUTHENTICATED = 2
        private const val RESULT_FITBIT_AUTHENTICATION_FAILED = 3
        private const val RESULT_GOOGLE_FIT_AUTHENTICATED = 100
        private const val RESULT_GOOGLE_FIT_AUTHENTICATION_FAILED = 101
        internal val SCREEN_NAME_MY_PAGE = Screen.MyPage()
    }
}
