/*
 * Hosts one Compose screen per activity instance, chosen by the ComposeUiNavigation value that
 * createIntent stores in the intent extras together with a TransitionType. onCreate reads both
 * extras, picks the back icon and finish animation from the type, and hands the navigation to
 * Screen. Screen switches on the navigation subtype to build a matching top bar and body. Tapping
 * a product in the list calls startProductDetail, which starts this same activity again with a
 * Product.Detail navigation and the Modal type. The detail screen therefore slides up on open and
 * slides down on close.
 */
package jp.co.lanvonor.fincapp.ui.common.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import dagger.android.support.DaggerAppCompatActivity
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.ui.gacha.GachaTopView
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopScreen
import jp.co.lanvonor.fincapp.ui.mileuse.MileUseCommonTopAppBar
import jp.co.lanvonor.fincapp.ui.mileuse.screen.history.MileHistoryView
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListView
import jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail.ProductDetailView
import jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail.ProductDetailViewModel
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import timber.log.Timber

class ComposeUiNavigationActivity : DaggerAppCompatActivity() {

    /**
     * Assigned by Dagger during the activity's onCreate, so it is only read inside setContent,
     * after super.onCreate has returned; it is passed to Inject, which wraps every screen's
     * content.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the extra is absent, so this activity must be started with an intent built by
        // createIntent.
        val navigation: ComposeUiNavigation = intent.extras?.getParcelable(BUNDLE_NAVIGATION)
            ?: throw IllegalStateException("could not get navigation.")
        Timber.d("navigation: $navigation")

        // createIntent always writes this extra, defaulting to UnTransitionType; an intent without
        // it makes this non-null cast throw.
        val type = intent.extras?.getSerializable(TRANSITION_TYPE) as TransitionType

        // Lets content draw behind the system bars; Screen's Scaffold then adds status bar,
        // navigation bar and IME padding so nothing sits under them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory) {
                    // Modal screens show a close icon, while Push and UnTransitionType both show
                    // the gray back arrow.
                    val navigationId = when (type) {
                        TransitionType.Modal -> R.drawable.ic_close_24
                        TransitionType.Push -> R.drawable.ic_arrow_back_24dp_gray
                        TransitionType.UnTransitionType -> R.drawable.ic_arrow_back_24dp_gray // default
                    }
                    Screen(
                        modifier = Modifier,
                        navigation = navigation,
                        onFinish = {
                            when (type) {
                                // Calling overridePendingTransition right after finish keeps the
                                // screen underneath still and slides this one down, reversing the
                                // slide_up that startProductDetail plays on open.
                                TransitionType.Modal -> {
                                    finish()
                                    overridePendingTransition(R.anim.stay, R.anim.slide_down)
                                }
                                TransitionType.Push -> finish()
                                TransitionType.UnTransitionType -> finish()
                            }
                        },
                        backIcon = navigationId,
                    )
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_NAVIGATION = "BUNDLE_NAVIGATION"
        private const val TRANSITION_TYPE = "TRANSITION_TYPE"

        /**
         * Builds the only kind of intent onCreate accepts; navigation must be Parcelable and type
         * Serializable for putExtra to store them.
         */
        fun createIntent(
            context: Context,
            navigation: ComposeUiNavigation,
            type: TransitionType = TransitionType.UnTransitionType,
        ): Intent {
            return Intent(context, ComposeUiNavigationActivity::class.java).apply {
                putExtra(BUNDLE_NAVIGATION, navigation)
                putExtra(TRANSITION_TYPE, type)
            }
        }

        /**
         * Only Modal changes behavior, giving a close icon and a slide-down exit; Push and
         * UnTransitionType are handled identically.
         */
        enum class TransitionType {
            Modal,
            Push,
            UnTransitionType
        }
    }
}

@Composable
private fun Screen(
    modifier: Modifier = Modifier,
    navigation: ComposeUiNavigation,
    onFinish: () -> Unit,
    backIcon: Int,
) {

    // Only the Product.List top bar reads this title; it stays empty until MileProductListView
    // reports one through onTitleChange, which triggers recomposition of the bar.
    var title by remember { mutableStateOf("") }

    val context = LocalContext.current
    // The cast assumes the composition is hosted directly by an Activity, which holds when
    // setContent is called from ComposeUiNavigationActivity. Navigation subtypes not matched below
    // get no top bar.
    val activity = LocalContext.current as Activity

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            when (navigation) {
                is ComposeUiNavigation.Product.List -> {
                    MileUseCommonTopAppBar(
                        backIcon = backIcon,
                        title = title,
                        onFinish = onFinish
                    )
                }
                is ComposeUiNavigation.Gacha.Top -> {
                    MileUseCommonTopAppBar(
                        backIcon = backIcon,
                        onFinish = onFinish
                    )
                }
                is ComposeUiNavigation.Mile.History -> {
                    // History and Activity use fixed titles, Gacha.Top and Product.Detail pass
                    // none, and only Product.List uses the dynamic title.
                    MileUseCommonTopAppBar(
                        backIcon = backIcon,
                        title = "マイル明細",
                        onFinish = onFinish
                    )
                }
                is ComposeUiNavigation.Mile.Activity -> {
                    MileUseCommonTopAppBar(
                        backIcon = backIcon,
                        title = "特別マイルチャレンジ",
                        onFinish = onFinish
                    )
                }
                is ComposeUiNavigation.Product.Detail -> {
                    MileUseCommonTopAppBar(
                        backIcon = backIcon,
                        onFinish = onFinish
                    )
                }
                else -> {}
            }
        },
        content = { paddingValues ->
            Box(
                modifier = modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Each subtype maps to exactly one body; any other subtype leaves the padded Box
                // empty.
                when (navigation) {

                    is ComposeUiNavigation.Mile.History -> {
                        MileHistoryView(
                            summary = navigation.summary,
                        )
                    }
                    is ComposeUiNavigation.Mile.Activity -> {
                        MileageActivityTopScreen()
                    }
                    is ComposeUiNavigation.Gacha.Top -> {
                        GachaTopView()
                    }
                    is ComposeUiNavigation.Product.Detail -> {
                        // The detail screen receives the product that startProductDetail built
                        // from a product code alone.
                        ProductDetailView(product = navigation.product)
                    }
                    is ComposeUiNavigation.Product.List -> {
                        // Choosing a product and exchanging it open the same detail screen.
                        MileProductListView(
                            category = navigation.category,
                            onProductClick = {
                                startProductDetail(context, activity, it.code)
                            },
                            onPickupProductClick = {
                                startProductDetail(context, activity, it.code)
                            },
                            onTitleChange = { title = it },
                        )
                    }
                    else -> Unit
                }
            }
        },
    )
}

/**
 * Opens a new instance of this activity in Modal mode, for example with product code "A1" it
 * carries Product.Detail(UiState.Product("A1")).
 */
private fun startProductDetail(context: Context, activity: Activity, productCode: String) {
    activity.startActivity(
        ComposeUiNavigationActivity.createIntent(
            context = context,
            navigation = ComposeUiNavigation.Product.Detail(
                ProductDetailViewModel.UiState.Product(productCode)
            ),
            type = ComposeUiNavigationActivity.Companion.TransitionType.Modal
        )
    )

    // Must follow startActivity: the new screen slides up while the list stays in place, matching
    // the slide_down played when the Modal screen finishes.
    activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
}
