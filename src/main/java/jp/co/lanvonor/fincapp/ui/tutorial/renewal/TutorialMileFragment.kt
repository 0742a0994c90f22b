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

    data class Position(val mileCard: Rect?)
    private val _position = MutableLiveData<Position>()
    /**
     * Read-only view of _position; only this fragment writes it.
     */
    val position = _position as LiveData<Position>

    /**
     * Must be assigned before the content is composed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory) {
                    TutorialMileTopScreen(Modifier) { coordinates ->
                        val rect: Rect = coordinates.toRect()
                        Timber.tag("tutorial").d("calculated rect: $rect")
                        // Set through value rather than postValue, so this must run on the main
                        // thread; each callback replaces the previous Position for observers.
                        _position.value = Position(rect)
                    }
                }
            }
        }
    }
}

/**
 * Renders the real MileTopScreen with fixed Success states instead of a view model, so the
 * tutorial always shows a populated mile top and never a loading or error state.
 */
@Composable
private fun TutorialMileTopScreen(
    modifier: Modifier,
    onPositionedMileCard: (LayoutCoordinates) -> Unit
) {
    // Fixed sample rank, passed as Success so the rank card is drawn straight away.
    val rankState = MileTopViewModel.UiState.RankState.Success(
        rankViewData = MileTopViewModel.UiState.RankViewData(
            rankName = "ゴールド",
            rankIcon = "",
            rankBadgeColor = Color(0xFFFFB30B),
            rankTicketIcon = null,
            hasTicket = true
        )
    )
    // Sample balance of 92 miles in total, with a single batch of 5 listed as expiring on a fixed
    // date rather than one relative to today.
    val mileSummaryState = MileTopViewModel.UiState.MileSummaryState.Success(
        mileSummaryViewData = MileTopViewModel.UiState.MileSummaryViewData(
            total = 92,
            expiringMiles = listOf(
                MileTopViewModel.UiState.MileSummaryViewData.ExpiringMile(
                    miles = 5,
                    expiredAt = LocalDate.of(2023, 7, 14)
                )
            )
        )
    )
    // One picked-up product costing 30 miles and flagged as expiring soon, plus a single expanded
    // rank section holding three products at 100, 200 and 300 miles.
    val productSummaryState = MileTopViewModel.UiState.ProductSummaryState.Success(
        productSummaryViewData = MileTopViewModel.UiState.ProductSummaryViewData(
            pickedUpProduct = MileTopViewModel.UiState.ProductSummaryViewData.PickedUpProductViewData(
                productTicketName = "サンプル商事限定",
                pickedUpProduct = ProductViewData(
                    productTicketIcon = "code",
                    productName = "血液検査キット",
                    periodType = null,
                    disclosurePendingFlag = false,
                    mile = 30,
                    deliveryMethods = emptyList(),
                    isPickedUp = true
                ),
                isExpirationSoon = true
            ),
            productsPerRank = listOf(
                MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank(
                    rankViewData = MileTopViewModel.UiState.RankViewData(
                        rankName = "プレビュー",
                        rankIcon = "",
                        rankBadgeColor = Color.Yellow,
                        rankTicketIcon = null
                    ),
                    label = MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank.Label(
                        label = "交換可能",
                        background = "#FFFFFF",
                        text = "#FF0000"
                    ),
                    products = listOf(
                        ProductViewData(
                            productTicketIcon = "",
                            productName = "商品１",
                            periodType = null,
                            disclosurePendingFlag = false,
                            mile = 100,
                            deliveryMethods = emptyList()
                        ),
                        ProductViewData(
                            productTicketIcon = "",
                            productName = "商品２",
                            periodType = null,
                            disclosurePendingFlag = false,
                            mile = 200,
                            deliveryMethods = emptyList()
                        ),
                        ProductViewData(
                            productTicketIcon = "",
                            productName = "商品３",
                            periodType = null,
                            disclosurePendingFlag = false,
                            mile = 300,
                            deliveryMethods = emptyList()
                        )
                    ),
                    isExpanded = true

                )
            )
        )
    )

    // Only onPositionedMileCard is forwarded. Every other callback is a no-op, so taps on the
    // sample screen do nothing, and the caller receives only the mile card's layout coordinates.
    MileTopScreen(
        modifier = modifier,
        rankState = rankState,
        mileSummaryState = mileSummaryState,
        productSummaryState = productSummaryState,
        isTopInformationExpanded = false,
        onClickExpiringMiles = {},
        onClickRankCard = {},
        onClickTopInformation = {},
        onClickProductCard = {},
        onClickProductCategory = {},
        onClickCloseInformationCard = {},
        onClickDetail = {},
        onClickExchangeMiles = {},
        onClickRankingMiles = {},
        onClickShops = {},
        onClickQrCode = {},
        onClickLoadNextPageButton = {},
        onPositionedMileCard = onPositionedMileCard
    )
}
