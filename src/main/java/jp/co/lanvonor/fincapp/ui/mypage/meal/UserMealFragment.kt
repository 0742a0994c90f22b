/*
 * Shows one tab of daily meal records: a calorie progress bar with a target marker, a pager of
 * per-day meal graphs, an advice notice, a goal-setting status icon, ads and pop-ups. All content
 * comes from LiveData on an activity-scoped UserMealViewModel, observed in onViewCreated. Taps,
 * swipes and refreshes go back to that view model, which publishes new state for the same
 * observers. currentDate is taken from the latest successful meal-top result and used whenever a
 * new meal is posted. The post screen reports back through onActivityResult. A purchase-event
 * subscriber is registered when the view is created and removed when it is destroyed, and it
 * reloads the data.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.lanvonor.domain.common.Path
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.main.MyDataPath
import com.lanvonor.domain.meal.NutrientActionLog
import com.lanvonor.domain.meal.NutrientItemClickAction
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealDateAndType
import com.lanvonor.domain.meal.top.CalorieState
import com.lanvonor.domain.review.ReviewType
import com.lanvonor.domain.subscription.RxBusEventOnSubscription

import dagger.android.support.AndroidSupportInjection

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.common.WrapViewPager
import jp.co.lanvonor.fincapp.ui.common.compose.PrimaryButton
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity
import jp.co.lanvonor.fincapp.ui.mypage.NativeAdListAdapter
import jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialog
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.ClickNotificationClickAction
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdviceNotificationContentFragment
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.AdviceNotificationView
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdvicesViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.toViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.MealTopViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.toViewObject
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.ui.webview.BillingOnHomeIcon
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.ui.webview.OnHomeAction
import jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity
import jp.co.lanvonor.fincapp.ui.lifelog.LifelogHistoryActivity
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

import kotlin.math.abs

import timber.log.Timber

class UserMealFragment : FincTrackedFragment() {
    /**
     * Filled by AndroidSupportInjection in onAttach. It must be set before viewModel is first
     * read, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity rather than the fragment, so the instance lives as long as the
     * activity. It is created on first access and throws if the fragment is not attached at that
     * moment.
     */
    internal val viewModel: UserMealViewModel by lazy {
        val activity = activity ?: throw NullPointerException("activity must not be null.")
        return@lazy ViewModelProvider(activity, viewModelFactory).get(UserMealViewModel::class.java)
    }
    /**
     * Looked up through findView on every read instead of being cached, so each caller handles a
     * null result when the view is absent.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = findView<SwipeRefreshLayout>(R.id.swipe_refresh)
    /**
     * Built in onViewCreated. showAlertDialog and hideAlertDialog assume it exists, which holds
     * because both run only after that point.
     */
    private lateinit var alertDialog: AlertDialog
    private val eventSubscription = FincRxEventSubscription()
    /**
     * Stays at today's date until the first successful meal-top result replaces it. It is the date
     * passed to the bottom sheet and to the post screen.
     */
    private var currentDate: LocalDate = LocalDate.now()

    override fun getTrackingName(): String = "MEAL"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView and onViewCreated, so viewModelFactory is ready when the lazy
        // viewModel is first used.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Registered each time a view is created and paired with the unsubscribe in onDestroyView,
        // so a recreated view leaves only one registration. The subscriber field further down is
        // initialised during construction, so it already exists here.
        eventSubscription.subscribeToStatusChanges(subscriptionPlanPurchasedSubscriber)
        return inflater.inflate(R.layout.view_tab_meal_2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a MyDataPath argument is honoured; any other Path type stored by newInstance fails
        // the safe cast and is ignored.
        val path = arguments?.getSerializable(PARAM_PATH) as? MyDataPath
        if (path?.hasMealRecordPath() == true) {
            // At this point currentDate is still today, because no meal-top result has arrived
            // yet. The options observer is registered further down, and LiveData hands its latest
            // value to an observer once that observer becomes active.
            onClickFAB()
        }

        findView<ComposeView>(R.id.view_tab_meal_2_meal_history)
            ?.apply {
                setContent {
                    FiNCAndroidTheme {
                        PrimaryButton(
                            text = stringResource(R.string.go_to_meal_history),
                            surface = PrimaryButton.Surface.GRADIENT,
                            onClick = { startActivity(Intent(context, LifelogHistoryActivity::class.java)) }
                        )
                    }
                }
            }

        swipeRefreshLayout?.apply {
            setOnRefreshListener { onRefresh() }
            setColorSchemeResources(
                    R.color.timeline_green,
                    R.color.timeline_red,
                    R.color.timeline_blue,
                    R.color.timeline_yellow
            )
        }

        val context = view.context
        // The dialog is created once per view. It is shown for the goal-not-set case from two
        // places: the status icon tap and the showMessageDialog observer.
        alertDialog = AlertDialog.Builder(context)
                .setMessage(R.string.user_meal_dialog_goal_not_set)
                .setPositiveButton(R.string.user_meal_dialog_set_pace) { _, _ ->
                    if (!isAdded) {
                        return@setPositiveButton
                    }
                    UserMealEditProfileDialogFragment.newInstance()
                            .show(parentFragmentManager, "user_meal_edit_profile_dialog")
                }
                .setNegativeButton(R.string.user_meal_dialog_cancel) { _, _ -> }
                .create()

        val inflater: LayoutInflater = LayoutInflater.from(view.context)
        // Pages are not known yet. The meal-top observer fills them later with put. Icon and
        // nutrient taps are handled by the inner UserMealIconClick.
        val pagerAdapter = UserMealGraphPagerAdapter(
                inflater,
                UserMealIconClick()
        )

        val pager: WrapViewPager = view.findViewById(R.id.meal_graph_frame)
        pager.adapter = pagerAdapter
        val calText: TextView = view.findViewById(R.id.cal_text)
        val calMaxText: TextView = view.findViewById(R.id.max_cal_text)
        val calProgress: ProgressBar = view.findViewById(R.id.cal_progress)
        val calLeftText: TextView = view.findViewById(R.id.cal_left_text)
        val calTargetImage: ImageView = view.findViewById(R.id.cal_target_image)
        // A null value is ignored. An empty list means no meal type is left to record, so a plain
        // message is shown instead of the chooser.
        viewModel.bottomSheetOptions.observe(viewLifecycleOwner, Observer { options ->
            if (options == null) return@Observer

            if (options.isEmpty()) {
                val context = this.context ?: return@Observer
                AlertDialog.Builder(context)
                        .setMessage(R.string.user_meal_all_meal_inputed_message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> }
                        .show()
            } else {
                val builder = BottomSheetChooser.Builder(view.context)
                // Only the four listed meal types get an entry; any other type is skipped, so the
                // chooser can have fewer items than options.
                for (type in options) {
                    when (type) {
                        UserMeal.Type.BREAKFAST -> {
                            builder.addItem(R.string.user_meal_record_breakfast, type.value)
                        }
                        UserMeal.Type.LUNCH -> {
                            builder.addItem(R.string.user_meal_record_lunch, type.value)
                        }
                        UserMeal.Type.DINNER -> {
                            builder.addItem(R.string.user_meal_record_dinner, type.value)
                        }
                        UserMeal.Type.SNACK -> {
                            builder.addItem(R.string.user_meal_record_snack, type.value)
                        }
                        else -> Unit
                    }
                }
                // The listener's which argument is passed with currentDate to the post screen. The
                // result comes back to onActivityResult under REQUEST_POST_USER_MEAL.
                builder.setOnItemSelectedListener { dialog, which ->
                    startActivityForResult(
                            PostUserMealActivity.createIntent(
                                    view.context,
                                    this.currentDate, which
                            ),
                            REQUEST_POST_USER_MEAL
                    )
                    dialog.dismiss()
                }
                builder.create().show()
            }
        })
        val graphTitleText: TextView = view.findViewById(R.id.graph_title_text)
        val nextButton: ImageButton = view.findViewById(R.id.next_button)
        nextButton.setOnClickListener {
            // Only the view model changes date here. Whether next stays enabled is decided later
            // from canProceedNext in the meal-top observer.
            viewModel.moveNextDate()
        }
        val prevButton: ImageButton = view.findViewById(R.id.prev_button)
        prevButton.setOnClickListener {
            viewModel.movePrevDate()
        }
        // Together with onPageSelected below, this forms a loop: a swipe reports the page, the
        // view model publishes a position, the position becomes a date, and that date loads new
        // meal-top data. The loop stops because the pager is moved only when its page differs.
        val page = viewModel.getViewPagerPosition()
        page.observe(viewLifecycleOwner, Observer {
            val date = MealTopViewObject.dateFromViewPagerPosition(it)
            viewModel.moveToTargetDate(date)
        })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onPageSelected(position)
            }
        })
        val recommendStandardNavigation: AppCompatButton =
                view.findViewById(R.id.recommend_standard_navigation)
        // Reused on every scroll event so no Rect is allocated per event.
        val rect = Rect()
        view.findViewById<NestedScrollView>(R.id.scroll_view)
                .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                    if (userVisibleHint.not()) return@OnScrollChangeListener
                    v?.getHitRect(rect)
                    // getLocalVisibleRect reports whether any part of the button is on screen, and
                    // that boolean is what the view model receives.
                    viewModel.visibilityOfRecommendStandardNavigation(
                            recommendStandardNavigation
                                    .getLocalVisibleRect(rect)
                    )
                })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // The refresh spinner follows the view model's loading flag, whether loading began
            // from a swipe or from a fetch call.
            swipeRefreshLayout?.isRefreshing = it
        })

        viewModel.adviceNotificationClickAction.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ClickNotificationClickAction.ShowContent -> {
                    val advice = it.advice.toViewObject()
                    // Only a ShowContent action opens the advice sheet. DoNothing leaves the
                    // screen as it is.
                    MealAdviceNotificationContentFragment.newInstance(advice)
                            .show(
                                    parentFragmentManager,
                                    "MealAdviceNotificationContentFragment"
                            )
                }
                is ClickNotificationClickAction.DoNothing -> Unit
            }
        })

        viewModel.mealAdvices.observe(viewLifecycleOwner, Observer {
            val adviceNotification = view.findViewById<AdviceNotificationView>(R.id.advice_notification)
            when (it) {
                is MealAdvicesViewObject.Success -> {
                    val notificationText = it.advices.currentAdvice().notification.text
                    adviceNotification.setNotificationText(notificationText)
                }
                is MealAdvicesViewObject.Failure -> {
                    adviceNotification.setNotificationText(it.notificationText)
                }
                is MealAdvicesViewObject.Loading -> Unit
            }
            // The click listener is set again on every emission, including Loading, so the notice
            // is tappable before the text arrives.
            adviceNotification.setOnClickNotificationListener {
                viewModel.onClickAdviceNotification()
            }
        })

        viewModel.mealTop.observe(viewLifecycleOwner, Observer { mealTop ->
            if (mealTop is Resource.Success) {
                // The date is updated before the board check below, so the bottom sheet follows
                // the new day even when it has no current board.
                currentDate = mealTop.data.mealTop.currentDate
                // With no current board the rest is skipped, and the bar, labels, buttons and
                // pager keep their previous state.
                val topBoard = mealTop.data.mealTop.currentBoard() ?: return@Observer
                val calorie = topBoard.calorie.toViewObject()
                calText.text = calorie.intake.toString()
                calMaxText.text = getString(R.string.user_meal_calorie_max, calorie.goal)
                calProgress.progress = calorie.calorieProgress
                val params = calTargetImage.layoutParams as ConstraintLayout.LayoutParams
                // The offset is based on the bar's pixel width, so it waits for the bar's layout.
                calProgress.doOnLayout { progressView ->
                    params.marginStart = calorie.progressTargetPosition(progressView.width)
                    calTargetImage.layoutParams = params
                }
                // Only the third layer of the bar's LayerDrawable is recoloured. SRC_IN keeps that
                // layer's shape and replaces its colour with the given resource colour.
                val layerDrawable = calProgress.progressDrawable as LayerDrawable
                val difference = calorie.remaining
                when (calorie.state) {
                    CalorieState.SHORT -> {
                        layerDrawable.getDrawable(2).colorFilter =
                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                        ContextCompat.getColor(calProgress.context, R.color.user_meal_graph_value),
                                        BlendModeCompat.SRC_IN
                                )
                        calLeftText.text = getString(R.string.user_meal_calorie_left, difference)
                    }
                    CalorieState.OVER -> {
                        layerDrawable.getDrawable(2).colorFilter =
                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                        ContextCompat.getColor(calProgress.context, R.color.user_meal_graph_over_value),
                                        BlendModeCompat.SRC_IN
                                )
                        // abs turns the amount into a positive number for the over-limit text; for
                        // example, a remaining value of -150 is shown as 150.
                        calLeftText.text = getString(R.string.user_meal_calorie_over, abs(difference))
                    }
                    else -> Unit
                }
                // The date is formatted as ISO yyyy-MM-dd before it is placed into the title
                // string.
                graphTitleText.text = this.context?.getString(
                        R.string.user_meal_day_meal_date, topBoard.eatDate
                        .format(DateTimeFormatter.ISO_LOCAL_DATE)
                )
                nextButton.isEnabled = mealTop.data.mealTop.canProceedNext()
                // Every board in the list is converted and stored at its own pager position, so
                // neighbouring days are ready before the user swipes to them.
                mealTop.data.mealTop
                        .boardList()
                        .map{ it.toViewObject() }
                        .forEach{ pagerAdapter.put(it.viewPagerPosition, it) }

                val pagerIndex = topBoard.toViewObject().viewPagerPosition
                Timber.d("pager.currentItem=${pager.currentItem} pagerIndex=${pagerIndex}")
                // Moving only on a mismatch stops the swipe-to-position loop described above from
                // scrolling the pager again for the page it already shows.
                if (pager.currentItem != pagerIndex) pager.setCurrentItem(pagerIndex, true)

                // Replaced on each success so the listener uses the latest meal-top data. The help
                // log is saved even when no explanation URL exists for the default locale and
                // nothing opens.
                recommendStandardNavigation.setOnClickListener {
                    viewModel.saveLogOnClickNavigateToHelp()
                    val vm = mealTop.data.mealTop.toViewObject()
                    val url = vm.standardExplanationUrl(Locale.getDefault())
                    if (url != null) {
                        startActivity(
                                InternalWebViewActivity.createIntent(
                                        requireContext(),
                                        url
                                )
                        )
                    }
                }
            }
        })

        // Called after the earlier observers are attached, so the first meal-top and advice
        // results reach them.
        viewModel.fetchInitial()

        val goalSettingStatus: ImageView = view.findViewById(R.id.goal_setting_status)
        val goalSettingStatusWrap: ViewGroup = view.findViewById(R.id.goal_setting_status_wrap)
        viewModel.dietCourseStatus.observe(viewLifecycleOwner, Observer { courseStatusPair ->
            if (courseStatusPair == null) return@Observer
            // Only the first element of the pair is read; the second is not used here.
            val courseStatus = courseStatusPair.first
            when (courseStatus) {
                UserMealViewModel.DietCourseStatus.REGISTERED -> {
                    val context = this.context ?: return@Observer
                    val drawable: Drawable? = ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_help_black_24dp
                    )
                    if (drawable != null) {
                        // If the help icon cannot be loaded, the previous image stays but the tap
                        // still opens the profile dialog.
                        goalSettingStatus.setImageDrawable(drawable)
                    }
                    goalSettingStatusWrap.setOnClickListener {
                        UserMealEditProfileDialogFragment.newInstance()
                                .show(parentFragmentManager, "user_meal_edit_profile_dialog")
                    }
                }
                // An unregistered course shows the error icon, and a tap opens the goal-not-set
                // dialog instead of the profile editor.
                UserMealViewModel.DietCourseStatus.UNREGISTERED -> {
                    val context = this.context ?: return@Observer
                    goalSettingStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_error_black_24dp
                            )
                    )
                    goalSettingStatusWrap.setOnClickListener {
                        showAlertDialog()
                    }
                }
                else -> Unit
            }
        })

        viewModel.showEditProfileDialog.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val dialogFragment = parentFragmentManager.findFragmentByTag("user_meal_edit_profile_dialog")
                val isAlreadyShowing = dialogFragment?.isVisible ?: false
                // The dialog is shown only while this tab is visible and no fragment with the same
                // tag is already visible, so repeated emissions do not stack dialogs.
                if (userVisibleHint && isVisible && !isAlreadyShowing) {
                    UserMealEditProfileDialogFragment.newInstance()
                            .show(parentFragmentManager, "user_meal_edit_profile_dialog")
                }
                // The first-shown flag is cleared even when the visibility checks kept the dialog
                // from appearing.
                viewModel.saveIsFirstShown(false)
            }
        })

        viewModel.showMessageDialog.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                showAlertDialog()
            }
        })

        initAdView(view)
        // context here is the view's context, declared above in this method, not the fragment's
        // nullable property.
        initPopUpNotification(context)
        viewModel.reviewTypeData.observe(
            viewLifecycleOwner,
            Observer { reviewType ->
                when (reviewType) {
                    is Resource.Success -> {
                        if (reviewType.data == ReviewType.Store) {
                            // Only the Store review type shows the prompt. It is attached to the
                            // activity's fragment manager, not to this fragment's parent manager.
                            PromptReviewDialog.newInstance()
                                .show(
                                    requireActivity().supportFragmentManager,
                                    PromptReviewDialog::class.java.simpleName
                                )
                        }
                    }
                    is Resource.Failure -> {
                        Timber.e(reviewType.error)
                    }
                    else -> Unit
                }
            }
        )
    }

    /**
     * Wires three ad areas: the banner, the native ad list and the overlay banner. Each area loads
     * on a non-null request and hides on its error stream.
     */
    private fun initAdView(view: View) {
        val adContainer = view.findViewById<AdBannerView?>(R.id.ad_container)
        viewModel.bannerAdRequest.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adContainer?.loadBanner(it)
            }
        })
        viewModel.bannerAdRequestError.observe(viewLifecycleOwner, Observer {
            adContainer?.hide()
        })

        val adListView = view.findViewById<RecyclerView>(R.id.adList)
        val nativeAdListAdapter = NativeAdListAdapter()
        adListView.adapter = nativeAdListAdapter
        viewModel.nativeAdList.observe(viewLifecycleOwner, Observer { nativeAdList ->
            if (nativeAdList != null) {
                // The list is made visible only when data arrives; an error emission hides it
                // again with GONE.
                adListView.visibility = View.VISIBLE
                nativeAdListAdapter.addAllItem(nativeAdList)
            }
        })
        viewModel.nativeAdListDataError.observe(viewLifecycleOwner, Observer {
            adListView.visibility = View.GONE
        })

        val overlayAdContainer = view.findViewById<AdBannerView?>(R.id.overlay_ad_container)
        viewModel.overlayBannerAdRequest.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                overlayAdContainer?.loadBanner(it)
            }
        })
        viewModel.overlayBannerAdRequestError.observe(viewLifecycleOwner, Observer {
            overlayAdContainer?.hide()
        })
    }

    private fun initPopUpNotification(context: Context) {
        // Called once per created view before the popup LiveData is observed, so the subscription
        // exists before results are delivered.
        viewModel.subscribePopup(context)
        viewModel.popupNotification.observe(
            viewLifecycleOwner,
            Observer { popupScreen ->
                when (popupScreen) {
                    is InformationViewNotificationViewData.GeneralInformationView -> {
                        // Only GeneralInformationView is shown, and the view model is told right
                        // after the dialog is shown.
                        InformationViewFragment.newInstance(popupScreen.data, this)
                            .show(parentFragmentManager, null)
                        viewModel.onShowPopupNotification()
                    }
                    else -> Unit
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog was built with this view's context, so it is dismissed together with the view.
        hideAlertDialog()
        // Pairs with the subscribe in onCreateView, so a destroyed view no longer reloads data on
        // purchase events.
        eventSubscription.unSubscribeFromStatusChanges(subscriptionPlanPurchasedSubscriber)
    }

    private fun showAlertDialog() {
        // Shown only when this tab is visible and not already showing, so two triggers never open
        // it twice.
        if (userVisibleHint && isVisible) {
            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        }
    }

    private fun hideAlertDialog() {
        // The check keeps dismiss from running on a dialog that was never shown or was already
        // closed.
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    private fun onRefresh() {
        viewModel.onRefresh()
    }

    override fun onResume() {
        // Runs on every resume, after onViewCreated has attached all observers. Data changed on
        // other screens, such as the diet course or ads, is reloaded here.
        super.onResume()
        viewModel.fetchPopUpAction()
        viewModel.updateCurrent()
        viewModel.fetchIsFirstShown()
        viewModel.fetchUserDietCourse()
        viewModel.fetchDietCourseRegisteredStatus()
        viewModel.fetchBannerAd()
        viewModel.fetchNativeAds()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both the bottom-sheet chooser and the meal-icon tap launch the post screen with this
            // code, so both land here.
            REQUEST_POST_USER_MEAL -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The post screen's saved date becomes the displayed date, and the data for it
                    // is refreshed.
                    val savedDate: LocalDate = data.getSerializableExtra("saved_date") as LocalDate
                    viewModel.moveToTargetDateWithUpdate(savedDate)
                    // The review type is requested after a saved meal, and the reviewTypeData
                    // observer decides whether the prompt appears.
                    viewModel.fetchReviewType()
                }
            }
            else -> {
            }
        }
    }

    private fun onClickFAB() {
        // Uses the date of the latest successful meal-top result, or today before one arrives.
        viewModel.openBottomSheetChooser(currentDate)
    }

    /**
     * Receives the pager adapter's callbacks. A meal icon opens the post screen for that icon's
     * date and type, under the same request code as the chooser.
     */
    private inner class UserMealIconClick : UserMealGraphPagerAdapter.UserMealIconClickInterface {
        override fun onUserMealIconClick(userMealDateAndType: UserMealDateAndType) {
            // A tap after detachment finds no context and is ignored.
            val context = context ?: return
            startActivityForResult(
                    PostUserMealActivity.createIntent(
                            context,
                            userMealDateAndType
                    ),
                    REQUEST_POST_USER_MEAL
            )
        }
        override fun onClickNutrientItem(
            clickAction: NutrientItemClickAction,
            actionLog: NutrientActionLog
        ) {
            // Every nutrient tap is logged first, whatever action follows.
            viewModel.saveLogOnClickNutrientItem(actionLog)
            // Only the LP action variant opens a screen, a billing web view whose home icon
            // finishes it. All other actions stop after the log.
            when (clickAction) {
                is NutrientItemClickAction.OpenFincPlusLPAction -> {
                    // Fincプラスリボルー文言をクリックしたときはプランへ遷移
                    val context: Context = requireContext()
                    startActivity(
                        PremiumBillingWebViewActivity.createIntent(
                            context,
                            WebComponent(
                                url = clickAction.plusLpLaunchAction.uri.toString(),
                                requiresAuth = clickAction.plusLpLaunchAction.requireAuth,
                                titleRes = R.string.plus_reboot_title
                            ),
                            BillingOnHomeIcon.ShowHomeIcon(OnHomeAction.Finish)
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Created during construction, before onCreateView subscribes it. Only
     * RxBusEventOnSubscription events trigger a full reload; other events are ignored.
     */
    private val subscriptionPlanPurchasedSubscriber = FincRxBusEventSubscriber {
        if (it is RxBusEventOnSubscription) {
            viewModel.fetchInitial()
        }
    }

    companion object {
        /**
         * The path is stored as a Serializable argument, and a null path is allowed. onViewCreated
         * reads it back and acts on it only when it is a MyDataPath.
         */
        fun newInstance(path: Path?): UserMealFragment {
            val fragment = UserMealFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_PATH, path)
            fragment.arguments = bundle
            return fragment
        }

        private const val PARAM_PATH = "param.path"
        /**
         * Shared by both launch points of PostUserMealActivity, so onActivityResult can match
         * their results with one branch.
         */
        private const val REQUEST_POST_USER_MEAL = 9
    }
}
