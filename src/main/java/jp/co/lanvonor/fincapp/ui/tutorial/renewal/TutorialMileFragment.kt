/*
 * Shows the mile top screen, filled with fixed sample data, inside a Compose view, and reports
 * where its mile card lands on screen. onCreateView builds a ComposeView. The view applies the app
 * theme, wraps the content in Inject with the injected factory, and renders TutorialMileTopScreen.
 * That composable builds constant Success states and hands them to MileTopScreen. Its single live
 * callback, the mile card's layout coordinates, comes back to the fragment. The fragment turns
 * them into a Rect, logs it and publishes it through the position LiveData for observers.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.ext.toRect
import timber.log.Timber
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import java.time.LocalDate
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopScreen
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel

class TutorialMileFragment : DaggerFragment() {
    companion object {
        fun newInstance() = TutorialMileFragment()
    }

    /**
     * The Rect is nullable in the type, but this fragment only ever stores a non-null rect.
     */
    data class Position(val mileCard: Rect?)
    /**
     * Only this fragment writes the value. It stays unset until the mile card is first laid out,
     * so observers get nothing before then.
     */
    private val _position = MutableLiveData<Position>()
    val position = _position as LiveData<Position>

    /**
     * DaggerFragment injects this in onAttach, before onCreateView reads it. Reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    /**
     * The view is built in code as a ComposeView rather than inflated from a layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory) {
                    // The callback can run on every layout pass of the card. Each call replaces
                    // the value, and LiveData notifies observers even when the new Position equals
                    // the old one.
                    TutorialMileTopScreen(Modifier) { coordinates ->
                        val rect: Rect = coordinates.toRect()
                        Timber.tag("tutorial").d("calculated rect: $rect")
                        // This uses setValue rather than postValue, which is only legal on the
                        // main thread, where the composition's layout callbacks run here.
                        _position.value = Position(rect)
                    }
                }
            }
        }
    }
}

/**
 * Every state passed below is a Success, so the screen never shows its loading or error branches.
 */
@Composable
private fun TutorialMileTopScreen(
    modifier: Modifier,
    onPositionedMileCard: (LayoutCoordinates) -> Unit
) {
    // Fixed rank with an empty code and no image.
    val rankState = MileTopViewModel.UiState.RankState.Success(
        viewData = MileTopViewModel.UiState.RankViewData(
            name = "ゴールド",
            code = "",
            color = Color(0xFFFFB30B),
            image = null,
        )
    )
    // The sample shows 92 owned miles, with one expiring entry of 5 miles.
    val mileSummaryState = MileTopViewModel.UiState.MileSummaryState.Success(
        viewData = MileTopViewModel.UiState.MileSummaryViewData(
            ownedMile = 92,
            expiringMiles = listOf(
                MileTopViewModel.UiState.MileSummaryViewData.ExpiringMile(
                    mile = 5,
                    date = LocalDate.of(2023, 7, 14)
                )
            )
        )
    )
    // One picked-up product costing 30 miles, plus a single rank section holding three products
    // at 100, 200 and 300 miles.
    val productSummaryState = MileTopViewModel.UiState.ProductSummaryState.Success(
        viewData = MileTopViewModel.UiState.ProductSummaryViewData(
            pickedupProduct = MileTopViewModel.UiState.ProductSummaryViewData.PickedUpProductViewData(
                title = "サンプル商事限定",
                product = ProductViewData("code", "血液検査キット", null, false, 30, emptyList()),
                hasMoreProducts = false
            ),
            productsPerRank = listOf(
                MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank(
                    rank = MileTopViewModel.UiState.RankViewData(
                        name = "プレビュー",
                        code = "",
                        color = Color.Yellow,
                        image = null,
                    ),
                    label = MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank.Label(
                        text = "交換可能",
                        textColorCode = "#FF0000",
                        backgroundColorCode = "#FFFFFF"
                    ),
                    products = listOf(
                        ProductViewData("", "商品１", null, false, 100, emptyList()),
                        ProductViewData("", "商品２", null, false, 200, emptyList()),
                        ProductViewData("", "商品３", null, false, 300, emptyList())
                    ),
                    hasMoreProducts = false
                )
            )
        )
    )

    // Each click, refresh and retry handler is a no-op and isRefreshing is false, so the screen is
    // display-only. Only the mile card's positioning is forwarded.
    MileTopScreen(
        modifier = modifier,
        rank = rankState,
        mileSummary = mileSummaryState,
        productSummary = productSummaryState,
        isRefreshing = false,
        onClickHistory = {},
        onClickGacha = {},
        onClickMileageActivity = {},
        onClickProduct = {},
        onClickSeeAll = {},
        onRefresh = {},
        onClickHealthInfo = {},
        onClickMileInfoIcon = {},
        onClickRetryMileSummary = {},
        onClickRetryProductSummary = {},
        onClickRetryRankInfo = {},
        onClickProductMyDataEntries = {},
        onPositionedMileCard = onPositionedMileCard
    )
}
