package jp.co.lanvonor.fincapp.ui.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.tutorial.Finger
import com.lanvonor.domain.tutorial.FingerFocusPosition
import com.lanvonor.domain.tutorial.TutorialBackgroundScreen
import com.lanvonor.domain.tutorial.TutorialScreen
import com.lanvonor.domain.tutorial.TutorialType
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivityTutorialBinding
import jp.co.lanvonor.fincapp.ui.common.MainToolbar
import jp.co.lanvonor.fincapp.ui.common.Mask
import jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal.TutorialPostUserMealFragment
import jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialGachaAtariFragment
import jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialGachaTopFragment
import jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialHomeFragment
import jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialMileFragment
import jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialScrolledHomeFragment
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.lanvonor.fincapp.utils.ext.adjustForToolbar
import jp.co.lanvonor.fincapp.utils.isVisible
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

/**
 * Also acts as the balloon dialog's click listener, passing close, finish and next straight to the
 * view model.
 */
class TutorialActivity : FincTrackedActivity(), HasAndroidInjector, TutorialDialogFragment.OnTutorialDialogClickListener {

    /**
     * Returned from androidInjector() so that fragments hosted here can be injected through
     * dagger-android.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Used only by the lazy viewModel below, so the view model can be built only after
     * AndroidInjection.inject has filled this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * チュートリアルの対象
     */
    lateinit var tutorialType: TutorialType

    /**
     * Created on first access; the first access happens in onCreate after injection, so the
     * activity and its fragments share the same view model.
     */
    private val viewModel: TutorialViewModel
            by lazy { ViewModelProvider(this, viewModelFactory).get(TutorialViewModel::class.java) }

    /**
     * Maps each background screen to the fragment shown behind the tutorial; switchFragment looks
     * screens up here, and a screen with no entry (PROGRAM, for example) leaves the current
     * fragment in place.
     */
    lateinit var bottomNavFragments: Map<TutorialBackgroundScreen, Fragment>
    private lateinit var binding: ActivityTutorialBinding

    /**
     * The list order follows the bottom-nav tab order, and showFinger uses a screen's index here
     * as its tab position. The list is lazy because binding is only assigned in onCreate.
     */
    private val bottomNavMaskSet: List<Pair<TutorialBackgroundScreen, View?>> by lazy {
        listOf(
            Pair(TutorialBackgroundScreen.HOME, binding.maskForNav1),
            Pair(TutorialBackgroundScreen.MYDATA, binding.maskForNav2),
            Pair(TutorialBackgroundScreen.PROGRAM, binding.maskForNav3),
            Pair(TutorialBackgroundScreen.MILE, binding.maskForNav4),
            Pair(TutorialBackgroundScreen.MYSPACE, binding.maskForNav5)
        )
    }

    // 表示位置を参照するため、インスタンスを保持しておく
    private val tutorialHomeFragment = TutorialHomeFragment.newInstance()
    /**
     * The home fragment above and the mile fragment here are created once and reused, so
     * switchFragment can read their measured card and banner positions when it clips the mask.
     */
    private val tutorialMileFragment = TutorialMileFragment.newInstance()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android injection has to happen before super.onCreate so that injected fields
        // exist before any fragment attaches.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // region 変数の代入
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Only a TutorialType extra is accepted; any other value, or no value, asks the activity
        // to finish.
        intent.getSerializableExtra(INTENT_KEY_TUTORIAL_TYPE).let {
            if (it is TutorialType) {
                tutorialType = it
            } else {
                finish()
            }
        }

        // The MYDATA fragment gets lifelog pages chosen by the tutorial type: Meal for the
        // lose-weight and fit-stats types, Step for the default type, and no pages for MileTop.
        // MYSPACE gets an empty Fragment, and the gacha top fragment's callback advances the
        // tutorial just like the dialog's next button does.
        bottomNavFragments = mapOf(
            TutorialBackgroundScreen.HOME to tutorialHomeFragment,
            TutorialBackgroundScreen.MYDATA to TutorialMyPageFragment.newInstance(
                when (tutorialType) {
                    is TutorialType.LoseWeightTutorial -> DisplayLifelogPages(listOf(LifelogPage.Meal))
                    is TutorialType.FitStatsTutorial -> DisplayLifelogPages(listOf(LifelogPage.Meal))
                    is TutorialType.DefaultTutorial -> DisplayLifelogPages(listOf(LifelogPage.Step))
                    is TutorialType.MileTop -> DisplayLifelogPages(emptyList())
                }
            ),
            TutorialBackgroundScreen.MYSPACE to Fragment(),
            TutorialBackgroundScreen.MILE to tutorialMileFragment,
            TutorialBackgroundScreen.GACHA_TOP_WEB_VIEW to TutorialGachaTopFragment.newInstance{
                onNextButtonClicked()
            },
            TutorialBackgroundScreen.GACHA_ATARI_WEB_VIEW to TutorialGachaAtariFragment.newInstance(),
            TutorialBackgroundScreen.SCROLLED_HOME_1 to TutorialScrolledHomeFragment.newInstance(TutorialScrolledHomeFragment.Pattern.PATTERN1),
            TutorialBackgroundScreen.SCROLLED_HOME_2 to TutorialScrolledHomeFragment.newInstance(TutorialScrolledHomeFragment.Pattern.PATTERN2),
            TutorialBackgroundScreen.SCROLLED_HOME_3 to TutorialScrolledHomeFragment.newInstance(TutorialScrolledHomeFragment.Pattern.PATTERN3)
        )
        // endregion 変数の代入

        // region Toolbar
        setSupportActionBar(binding.toolbar)
        // The title is hidden because the toolbar inflates its own views for each tab in
        // createAppbar.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Every toolbar icon handler is empty, so tapping a toolbar icon during the tutorial does
        // nothing.
        binding.toolbar.setListener(object : MainToolbar.MainToolbarClickListener {
            override fun onOtherMenuIconClicked(view: View) {
            }

            override fun onSettingIconClicked(view: View) {
            }

            override fun onChatIconClicked(view: View) {
            }

            override fun onNotificationIconClicked(view: View) {
            }

            override fun onPointIconClicked(view: View) {
            }

        })
        // endregion Toolbar

        initialize()

        // Returning true consumes the touch and blocks the views below. A touch is let through
        // (false is returned) only when the mask is WithClip and the touch falls inside its first
        // rect. In that case onClipAreaTapped runs for every such event, not just the first. For
        // example, with a clip Rect(0,100,200,300), a touch at (50,150) is passed on, while a
        // touch at (50,400), or any touch under All, Transparent or a null mask, is swallowed.
        binding.overlayMask.setOnTouchListener { _, event ->
            val rect: Rect? = when (val strategy = viewModel.overlayMask.value) {
                is Mask.All -> null
                is Mask.Transparent -> null
                is Mask.WithClip -> strategy.rects?.firstOrNull()
                null -> null
            }
            rect?.contains(event.x.toInt(), event.y.toInt())?.let { tapIsInsideOfClipArea ->
                if (tapIsInsideOfClipArea) {
                    viewModel.onClipAreaTapped()
                }
                !tapIsInsideOfClipArea
            }
                ?: true
        }

        // Any error emitted by the view model ends the tutorial.
        viewModel.tutorialError.observe(this) {
            finish()
        }

        // For each non-null block, the mask is first set to All and the fragment switch is
        // deferred until that mask has drawn. Because of this, showFinger and toggleBottomNavMask
        // below run before switchFragment does.
        viewModel.nextTutorialBlock.observe(this) { tutorialBlock ->
            Timber.tag("tutorial").d("block: $tutorialBlock")
            tutorialBlock ?: return@observe
            val tutorialScreen = tutorialBlock.tutorialScreen
            refreshMask(Mask.All) {
                switchFragment(tutorialScreen)
            }
            tutorialBlock.finger?.let { showFinger(it) } ?: hideFinger()
            toggleBottomNavMask(tutorialScreen)
        }

        // Each new strategy redraws the overlay; no completion is passed, so nothing else waits on
        // it.
        viewModel.overlayMask.observe(this) { strategy ->
            refreshMask(strategy)
        }

        // A fragment reports a view together with rects in that view's own coordinates. Only the
        // first rect is converted in place into tutorialContainer coordinates before the whole
        // list is sent back as the new clip, so the list must not be empty.
        viewModel.clipRectOfDescendantOfOverlayMaskFragment.observe(this) {
            it?.let {
                val (view, rects) = it
                binding.tutorialContainer.offsetDescendantRectToMyCoords(
                    view,
                    rects.first()
                )
                viewModel.refreshOverlayMaskWithRect(rects)
            }
        }

        // The balloon is shown on every emission, and the hideBalloon stream removes it again.
        viewModel.balloon.observe(this) {
            showBalloon(it)
        }
        viewModel.hideBalloon.observe(this) {
            hideBalloon()
        }
        viewModel.sceneEvent.observe(this) {
            when (it) {
                is TutorialViewModel.SceneEvent.RequestShowFingerForFitStatsBanner -> {
                    // The banner's drawing rect starts in the banner's own coordinates and is
                    // converted in place into container coordinates, so its top can be used as a
                    // margin from the parent's top.
                    val fingerPlace = Rect()

                    it.view.getDrawingRect(fingerPlace)
                    binding.tutorialContainer.offsetDescendantRectToMyCoords(it.view, fingerPlace)
                    // 指がバナーの上端の上に来るようにする
                    ConstraintSet().apply {
                        clone(binding.tutorialContainer)
                        connect(binding.finger.id, START, PARENT_ID, START, 48)
                        // The top margin is the banner top minus the finger's height, so the
                        // finger's bottom edge meets the banner's top edge. For example, a banner
                        // top of 900 px and a finger height of 120 px give a margin of 780 px; the
                        // start margin is a fixed 48 px.
                        connect(binding.finger.id, TOP, PARENT_ID, TOP, fingerPlace.top-binding.finger.height)
                        applyTo(binding.tutorialContainer)
                    }
                    binding.finger.setVisible(true)
                    binding.finger.startAnimation(fingerAnimation())
                }
                else -> {
                }
            }
        }

        // 処理の開始
        viewModel.fetch(tutorialType)
    }

    /**
     * super is left out on purpose, so the back key cannot close the tutorial.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // アプリ側でチュートリアル中は戻る操作を無効にする
    }

    /**
     * With a completion, a one-shot draw listener is installed before clipping. After the mask
     * draws, the completion is posted to run on a later loop pass, and the listener removes itself
     * so later redraws do not run the completion again. Without a completion, the method only
     * reclips.
     */
    private fun refreshMask(strategy: Mask, completion: (() -> Unit)? = null) {
        Timber.tag("tutorial").d("refreshMask() mask: $strategy")
        completion?.let {
            binding.overlayMask.setOnMaskViewDrawListener {
                // マスクの範囲が描画されてから画面遷移するため、描画後のコールバックで実行する
                binding.overlayMask.post {
                    it()
                }

                binding.overlayMask.removeOnMaskViewDrawListener()
            }
        }
        binding.overlayMask.clipWithRect(strategy)
    }

    /**
     * Starts with the HOME tab's menu and app bar, before any tutorial block arrives.
     */
    private fun initialize() {
        // initBottomNav
        getBottomNavItemId(TutorialBackgroundScreen.HOME)?.let { showBottomNavigation(it) }
    }

    private fun showBottomNavigation(itemId: Int) {
        // The menu is inflated only the first time; after that a visible item exists, so repeat
        // calls only rebuild the app bar.
        if (!binding.bottomNavigationView.menu.hasVisibleItems()) {
            initNavigationBottom()
        }
        switchAppBar(itemId)
    }

    private fun initNavigationBottom() {
        binding.bottomNavigationView.inflateMenu(R.menu.menu_bottom_nav_def_japan)
    }

    private fun switchAppBar(itemId: Int) {
        // The toolbar is cleared first so views inflated for the previous tab do not stack up with
        // the new ones.
        binding.toolbar.removeAllViews()
        createAppbar(itemId)
    }

    private fun createAppbar(itemId: Int) {
        binding.toolbar.inflateView(itemId)
        // The app bar shadow is shown only for these two item ids and hidden for every other id.
        if (itemId == R.id.item_myspace || itemId == R.id.item_search) {
            binding.appbarShadow.visibility = View.VISIBLE
        } else {
            binding.appbarShadow.visibility = View.GONE
        }
    }

    /**
     * Several background screens share one tab: HOME, PROGRAM and the SCROLLED_HOME variants map
     * to home, and MYDATA and MYSPACE map to mypage. The gacha web views return null, which hides
     * the bottom nav in switchFragment, and any screen not listed falls back to the search item.
     */
    private fun getBottomNavItemId(screen: TutorialBackgroundScreen): Int? {
        return when (screen) {
            TutorialBackgroundScreen.HOME -> R.id.item_home
            TutorialBackgroundScreen.PROGRAM -> R.id.item_home

            TutorialBackgroundScreen.MYDATA -> R.id.item_mypage
            TutorialBackgroundScreen.MYSPACE -> R.id.item_mypage

            TutorialBackgroundScreen.MILE -> R.id.item_mile
            TutorialBackgroundScreen.GACHA_TOP_WEB_VIEW -> null
            TutorialBackgroundScreen.GACHA_ATARI_WEB_VIEW -> null
            TutorialBackgroundScreen.SCROLLED_HOME_1 -> R.id.item_home
            TutorialBackgroundScreen.SCROLLED_HOME_2 -> R.id.item_home
            TutorialBackgroundScreen.SCROLLED_HOME_3 -> R.id.item_home
            else -> R.id.item_search
        }
    }

    /**
     * A background screen with a tab gets that tab's app bar. With no background screen, only
     * MealPhotoAnalysis gets its own toolbar layout, and any other screen leaves the toolbar views
     * as they were.
     */
    private fun setupToolbar(tutorialScreen: TutorialScreen) {
        val backgroundScreen = tutorialScreen.backgroundScreen
        if (backgroundScreen != null) {
            getBottomNavItemId(backgroundScreen)?.let { itemId ->
                switchAppBar(itemId)
            }
        } else if (tutorialScreen is TutorialScreen.MealPhotoAnalysis) {
            binding.toolbar.removeAllViews()
            layoutInflater.inflate(R.layout.view_toolbar_post_meal_tutorial, binding.toolbar)
        }
    }

    /**
     * Runs in three steps that depend on each other: the toolbar first, then the background
     * fragment, and last the mask, whose rects come from fragments or views already set up.
     */
    private fun switchFragment(tutorialScreen: TutorialScreen) {
        Timber.tag("tutorial").d("switchFragment() tutorialScreen: $tutorialScreen")
        // region toolbar
        setupToolbar(tutorialScreen)
        // With no background screen, the toolbar is shown only for the meal photo screen.
        binding.toolbar.setVisible(tutorialScreen.backgroundScreen?.showsToolBar ?: (tutorialScreen is TutorialScreen.MealPhotoAnalysis))
        // endregion toolbar
        // region fragment
        when (tutorialScreen) {
            is TutorialScreen.RecordStep,
            is TutorialScreen.Try,
            is TutorialScreen.Wallet,
            is TutorialScreen.RenewalAppTutorialScreen,
            is TutorialScreen.RecordMeal.RecordMealWithNoDataNavigateToBreakFast,
            is TutorialScreen.RecordMeal.RecordMealWithResult,
            is TutorialScreen.IntroToLifelog,
            is TutorialScreen.RecordStepToPoint,
            is TutorialScreen.WalletToShopping,
            is TutorialScreen.FitStatsTry,
            -> {
                // For these screens, a background screen with a tab makes the bottom nav visible
                // with that tab selected, and one without a tab hides the nav. The mapped fragment
                // is then swapped in, and showBottomNavigation rebuilds the same app bar a second
                // time. The overlapping container is hidden whether or not a background screen
                // exists.
                tutorialScreen.backgroundScreen?.let { tutorialScreenBackgroundScreen ->
                    Timber.tag("tutorial").d("backgroundScreen: $tutorialScreenBackgroundScreen")
                    // region apply tab icon on BottomNavigation
                    getBottomNavItemId(tutorialScreenBackgroundScreen)?.let { navItemId ->
                        binding.bottomNavigationView.setVisible(true)
                        switchAppBar(navItemId)
                        binding.bottomNavigationView.selectedItemId = navItemId
                    } ?: binding.bottomNavigationView.setVisible(false)
                    // endregion apply tab icon on BottomNavigation

                    bottomNavFragments[tutorialScreenBackgroundScreen]?.let { fragment ->
                        Timber.tag("tutorial").d("fragment: $fragment")
                        // The replace is committed asynchronously, so the new fragment is attached
                        // after this method returns.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.main_fragment_in_activity, fragment)
                            .commit()
                        getBottomNavItemId(tutorialScreenBackgroundScreen)?.let { showBottomNavigation(it) }
                    }
                }
                binding.mainFragmentOverlapBottomNav.setVisible(false)
            }
            is TutorialScreen.MealPhotoAnalysis -> {
                // The meal photo screen goes into the container that sits over the bottom nav,
                // under a fixed tag, and that container is made visible.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.main_fragment_overlap_bottom_nav,
                        TutorialPostUserMealFragment.newInstance(),
                        "TutorialPostUserMealFragment"
                    )
                    .commit()
                binding.mainFragmentOverlapBottomNav.setVisible(true)
            }
            else -> {
                // Do nothing
            }
        }
        // endregion fragment

        // region refresh mask
        when (tutorialScreen) {
            is TutorialScreen.RenewalAppTutorialScreen.StepRecordBrief -> {
                // Clips to the home fragment's top card, shifted for the toolbar; if no position
                // is known yet, an empty list is sent.
                listOfNotNull(
                    tutorialHomeFragment.position.topCard
                ).map {
                    it.adjustForToolbar(this@TutorialActivity)
                }.let {
                    viewModel.refreshOverlayMaskWithRect(it)
                }
            }

            is TutorialScreen.RenewalAppTutorialScreen.ToMile -> {
                // Keeps the current first clip rect and adds a rect covering the display from the
                // top down to the bottom nav. For example, a 1080×2340 display with a 168 px nav
                // gives Rect(0,0,1080,2172).
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val width = metrics.widthPixels
                val height = metrics.heightPixels

                val clearRect = Rect(0, 0, width, height - binding.bottomNavigationView.height)

                val newMask =
                    listOfNotNull(
                        // 現状の透過範囲
                        (viewModel.overlayMask.value as? Mask.WithClip)?.rects?.firstOrNull(),
                        clearRect
                    )
                viewModel.refreshOverlayMaskWithRect(newMask)
            }

            is TutorialScreen.RenewalAppTutorialScreen.MileDetailBrief -> {
                // The mile card's position arrives through LiveData, so a new observer is added
                // each time this screen is shown, and every later emission reclips the mask to the
                // card.
                tutorialMileFragment.position.observe(this) {
                    listOfNotNull(
                        it.mileCard
                    ).map {
                        it.adjustForToolbar(this@TutorialActivity)
                    }.also { list ->
                        Timber.tag("tutorial").d("received rects: $list")
                    }.let { rects ->
                        viewModel.refreshOverlayMaskWithRect(rects)
                    }
                }
            }

            is TutorialScreen.RenewalAppTutorialScreen.ToStepGacha -> {
                // Clips to the home fragment's gacha banner, shifted for the toolbar, or sends an
                // empty list if no banner position is known.
                listOfNotNull(tutorialHomeFragment.position.gachaBanner).map {
                    it.adjustForToolbar(this)
                }.let {
                    viewModel.refreshOverlayMaskWithRect(it)
                }
            }
            else -> {
                // tutorial step mask enable / disable
                if (tutorialScreen is TutorialScreen.RenewalAppTutorialScreen && tutorialScreen.overlayStrategy?.enablesOverlayMask == false) {
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    val width = metrics.widthPixels
                    val height = metrics.heightPixels
                    val navHeight = (if (binding.bottomNavigationView.isVisible()) {
                        binding.bottomNavigationView.height
                    } else 0)
                    listOf(Rect(0, 0, width, height - navHeight)).also {
                        viewModel.refreshOverlayMaskWithRect(it)
                    }

                }
            }
        }
        // endregion refresh mask
    }

    /**
     * モーダルを表示する
     */
    private fun showBalloon(tutorialDialogViewObject: TutorialDialogViewObject) {
        Timber.tag("tutorial").d("showBalloon")
        // The dialog replaces whatever fragment sits in the content container, and the view model
        // is told that the balloon is now shown.
        val dialog = TutorialDialogFragment.newInstance(tutorialDialogViewObject)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, dialog)
            .commit()
        setVisible(true)
        viewModel.showBalloon()
    }


    /**
     * モーダルを非表示にする
     */
    private fun hideBalloon() {
        Timber.tag("tutorial").d("hideBalloon")
        // Removes whatever fragment currently occupies the content container; if none is there,
        // nothing happens.
        supportFragmentManager.findFragmentById(android.R.id.content)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }

    }

    private fun showFinger(
        finger: Finger
    ) {
        Timber.tag("tutorial").d("showFinger() fingerItem: $finger")
        // The rotation is applied before placement in every case, including the cases that return
        // without showing the finger.
        binding.finger.rotation = finger.rotation
        ConstraintSet().apply {
            clone(binding.tutorialContainer)
            when (finger.fingerPosition) {
                FingerFocusPosition.BOTTOM_NAV_RECORD -> {
                    // The finger's start margin is the mask width times the tab index minus half
                    // the finger's width, which puts the finger's center on the tab's left edge.
                    // For example, MYDATA has index 1, so with 216 px masks and a 100 px finger
                    // the margin is 166 px.
                    val index =
                        bottomNavMaskSet.indexOfFirst { it.first == TutorialBackgroundScreen.MYDATA }
                    val navMask =
                        bottomNavMaskSet.firstOrNull { it.first == TutorialBackgroundScreen.MYDATA }
                    navMask?.second?.let { view ->
                        // ナビゲーションの項目幅と順番から指の開始位置を決める
                        clear(binding.finger.id, START)
                        connect(
                            binding.finger.id,
                            START,
                            PARENT_ID,
                            START,
                            (view.width * index) - (binding.finger.width / 2)
                        )
                        applyTo(binding.tutorialContainer)
                    } ?: return
                }
                // All four constraints are cleared first, so an earlier vertical anchor cannot
                // conflict with the new bottom anchor taken from the dimension resource.
                FingerFocusPosition.BOTTOM_NAV_MILE -> {
                    val index =
                        bottomNavMaskSet.indexOfFirst { it.first == TutorialBackgroundScreen.MILE }
                    val navMask =
                        bottomNavMaskSet.firstOrNull { it.first == TutorialBackgroundScreen.MILE }
                    navMask?.second?.let { view ->
                        clear(binding.finger.id, START)
                        clear(binding.finger.id, TOP)
                        clear(binding.finger.id, BOTTOM)
                        clear(binding.finger.id, END)
                        connect(
                            binding.finger.id,
                            START,
                            PARENT_ID,
                            START,
                            (view.width * index) - (binding.finger.width / 2)
                        )
                        connect(
                            binding.finger.id,
                            BOTTOM,
                            PARENT_ID,
                            BOTTOM,
                            resources.getDimension(R.dimen.tutorial_finger_margin_bottom).toInt()
                        )
                        applyTo(binding.tutorialContainer)
                    } ?: return
                }
                // Places the finger exactly as BOTTOM_NAV_MILE does, using the MILE mask and
                // index.
                FingerFocusPosition.BOTTOM_NAV_SHOPPING -> {
                    val index =
                        bottomNavMaskSet.indexOfFirst { it.first == TutorialBackgroundScreen.MILE }
                    val navMask =
                        bottomNavMaskSet.firstOrNull { it.first == TutorialBackgroundScreen.MILE }
                    navMask?.second?.let { view ->
                        clear(binding.finger.id, START)
                        clear(binding.finger.id, TOP)
                        clear(binding.finger.id, BOTTOM)
                        clear(binding.finger.id, END)
                        connect(
                            binding.finger.id,
                            START,
                            PARENT_ID,
                            START,
                            (view.width * index) - (binding.finger.width / 2)
                        )
                        connect(
                            binding.finger.id,
                            BOTTOM,
                            PARENT_ID,
                            BOTTOM,
                            resources.getDimension(R.dimen.tutorial_finger_margin_bottom).toInt()
                        )
                        applyTo(binding.tutorialContainer)
                    } ?: return
                }
                // This case only clears the finger's constraints and does not show the finger; the
                // RequestShowFingerForFitStatsBanner scene event later positions it and makes it
                // visible.
                FingerFocusPosition.TUTORIAL_FIT_STATS_BANNER -> {
                    clear(binding.finger.id, START)
                    clear(binding.finger.id, TOP)
                    clear(binding.finger.id, BOTTOM)
                    clear(binding.finger.id, END)
                    applyTo(binding.tutorialContainer)

                    return
                }
                // This case changes the layout params directly, and the ConstraintSet is not
                // applied. The finger takes the banner's size, with its top-left at the banner's
                // horizontal center and bottom edge. For example, a banner Rect(40,600,1040,900)
                // gives 1000×300, leftMargin 540 and topMargin 900. If the banner position is
                // unknown, the method returns.
                FingerFocusPosition.RENEWAL_TO_STEP_GACHA -> {
                    val fitStatsTargetRect =
                        tutorialHomeFragment.position.gachaBanner?.adjustForToolbar(this@TutorialActivity)
                            ?: return

                    // バナーの横方向中央・下端に指を置く
                    (binding.finger.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        topToTop = PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        width = fitStatsTargetRect.width()
                        height = fitStatsTargetRect.height()
                        leftMargin = fitStatsTargetRect.left+(fitStatsTargetRect.width().toFloat()/2f).toInt()
                        topMargin = fitStatsTargetRect.top+fitStatsTargetRect.height()
                    }.also {
                        binding.finger.layoutParams = it
                    }
                }
                else -> {
                }
            }
        }
        // Every case that does not return ends here, including unlisted positions, which keep the
        // finger where it was before.
        binding.finger.setVisible(true)
        binding.finger.startAnimation(fingerAnimation())
    }

    private fun hideFinger() {
        binding.finger.setVisible(false)
        // The looping pulse is stopped as well as hidden; otherwise it would keep running on the
        // hidden view.
        binding.finger.clearAnimation()
    }

    /**
     * The bottom nav is always shown, and every mask's click listener is removed. Only
     * IntroToLifelog (MYDATA) and RecordStepToPoint, WalletToShopping and ToMile (MILE) make one
     * mask clickable so it advances the tutorial.
     */
    private fun toggleBottomNavMask(tutorialScreen: TutorialScreen) {
        Timber.tag("tutorial").d("tutorialScreen: $tutorialScreen")
        // チュートリアルの場合、 bottomNaviに常に表示する
        binding.bottomNavigationView.visibility = View.VISIBLE

        // タップのリスナーはチュートリアル用にすべて排除する
        bottomNavMaskSet.map { it.second }.forEach {
            it?.setOnClickListener(null)
        }

        // 指定のbottomNavigationの位置のみを表示する
        when (tutorialScreen) {
            is TutorialScreen.IntroToLifelog -> TutorialBackgroundScreen.MYDATA

            is TutorialScreen.RecordStepToPoint,
            is TutorialScreen.WalletToShopping,
            is TutorialScreen.RenewalAppTutorialScreen.ToMile,
            -> {
                TutorialBackgroundScreen.MILE
            }

            else -> null
        }?.let {
            bottomNavMaskSet.firstOrNull { pair -> pair.first == it }?.let { pair ->
                pair.second?.let { maskView ->
                    maskView.setOnClickListener {
                        viewModel.nextTutorialBlock()
                    }
                    // The mask's bounds are known only after layout, so a one-shot global layout
                    // listener sends its hit rect (its bounds in its parent's coordinates) as the
                    // clip and then removes itself.
                    maskView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val rect = Rect()
                            Timber.tag("tutorial").d("onGlobalLayout(), rect: $rect")
                            maskView.getHitRect(rect)
                            viewModel.refreshOverlayMaskWithRect(listOf(rect))
                            maskView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        }
    }


    override fun onCloseButtonClicked() {
        Timber.tag("tutorial").d("onCloseButtonClicked")
        // The close tap is logged before the activity finishes.
        viewModel.saveClickCloseButtonLog()
        finish()
    }

    override fun onFinishButtonClicked() {
        Timber.tag("tutorial").d("onFinishButtonClicked")
        // The view model is notified before the activity finishes, matching the order used for
        // close.
        viewModel.onDialogFinishClicked()
        finish()
    }

    override fun onNextButtonClicked() {
        Timber.tag("tutorial").d("onNextButtonClicked")
        // Unlike close and finish, the activity stays open; the view model decides which block
        // comes next.
        viewModel.onDialogNextButtonClicked()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.finger.clearAnimation()
        // State may already be saved at this point, so commitAllowingStateLoss is used to remove
        // each hosted fragment.
        supportFragmentManager.fragments.forEach {
            supportFragmentManager.beginTransaction().remove(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * トラッキングに利用する名称
     */
    override fun getTrackingName(): String {
        // The name under which this screen is tracked.
        return "PLAY_TUTORIAL"
    }

    companion object {
        /**
         * The same key is used by createIntent and by onCreate, so both sides always agree.
         */
        private const val INTENT_KEY_TUTORIAL_TYPE = "TUTORIAL_TYPE"

        fun createIntent(context: Context, tutorialType: TutorialType): Intent {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.putExtra(INTENT_KEY_TUTORIAL_TYPE, tutorialType)
            return intent
        }

        /**
         * A new set is built on every call. It scales from 1.0 to 1.2 over one second around the
         * view's top-left, so the finger grows right and down. The animation reverses endlessly
         * (1.0 → 1.2 → 1.0) with an accelerating curve, until clearAnimation stops it.
         */
        fun fingerAnimation(): AnimationSet {
            val animationSet = AnimationSet(true)
            val scale = ScaleAnimation(
                1f, // x始点
                1.2f, // x終点
                1f, // y始点
                1.2f,
                Animation.RELATIVE_TO_PARENT, // X座標定基準
                0f, // X座標設定座標始点
                Animation.RELATIVE_TO_PARENT, // Y座標定基準
                0f // Y座標設定座標始点
            )
            scale.duration = 1000L
            scale.repeatCount = Animation.INFINITE // 無限ループ
            scale.repeatMode = Animation.REVERSE // アニメーションの繰り返し方 今回は往復繰り返し
            animationSet.addAnimation(scale)
            animationSet.fillAfter = true // 終了後の状態を保持する
            animationSet.interpolator = AccelerateInterpolator(1f)
            return animationSet
        }
    }
}
