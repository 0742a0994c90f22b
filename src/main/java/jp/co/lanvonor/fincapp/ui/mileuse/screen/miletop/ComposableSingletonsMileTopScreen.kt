/*
 * Holds composable lambdas for the mile top screen as fields of one singleton object. The first
 * two take a LazyItemScope receiver, so a lazy list can use them as item content: one for the
 * no-data state and one for the loading state. The third draws nothing. The last renders
 * MileTopScreen with fixed sample data: rank, mile summary and product summary are all in their
 * Success states, every callback does nothing, and isPreview is true. The object keeps no mutable
 * state, and its values can be read in any order.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.time.LocalDate

import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyPageView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

/**
 * Kotlin creates this object once, on first access, and initializes each val at that time. Every
 * reader therefore gets the same lambda instance instead of a new one per call. The fields are
 * internal, so they are visible only inside this module. The two item lambdas can be used only
 * inside a lazy list item builder, because their receiver is LazyItemScope.
 */
object ComposableSingletonsMileTopScreen {
   // Shown when there is no valid data
   internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
      EmptyPageView(
         "\u6709\u52b9\u306a\u30c7\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093",
         Modifier.padding(top = 32.dp, bottom = 64.dp),
      )
   }

   /**
    * Pads the loading indicator by 32dp above and below. The empty-state item instead uses 32dp on
    * top and 64dp at the bottom, so switching between these two items changes the space left under
    * the list content.
    */
   internal val inProgressItem: @Composable LazyItemScope.() -> Unit = {
      InProgressView(Modifier.padding(vertical = 32.dp))
   }

   /**
    * Emits no UI when invoked. It fits any parameter typed as a plain composable lambda, such as a
    * slot that needs content but has nothing to show.
    */
   internal val emptyContent: @Composable () -> Unit = {}

   // Preview of the screen filled with sample data
   internal val preview: @Composable () -> Unit = {
      MileTopScreen(
         modifier = Modifier,
         rank = MileTopViewModel.UiState.RankState.Success(
            MileTopViewModel.UiState.RankViewData(
               "\u30b4\u30fc\u30eb\u30c9",
               "",
               Color(0xFFFFB30B),
               null,
            )
         ),
         mileSummary = MileTopViewModel.UiState.MileSummaryState.Success(
            MileTopViewModel.UiState.MileSummaryViewData(
               1235,
               listOf(
                  MileTopViewModel.UiState.MileSummaryViewData.ExpiringMile(150, LocalDate.of(2023, 7, 31)),
                  MileTopViewModel.UiState.MileSummaryViewData.ExpiringMile(300, LocalDate.of(2024, 1, 31)),
               ),
            )
         ),
         productSummary = MileTopViewModel.UiState.ProductSummaryState.Success(
            MileTopViewModel.UiState.ProductSummaryViewData(
               MileTopViewModel.UiState.ProductSummaryViewData.PickedUpProductViewData(
                  "\u793e\u54e1\u5c02\u7528\u30bf\u30a4\u30c8\u30eb\u306e\u30d7\u30ec\u30d3\u30e5\u30fc",
                  ProductViewData(
                     "code",
                     "name",
                     null,
                     false,
                     135,
                     listOf(
                        ProductViewData.TagViewData.Normal("\u3053\u308c\u304c\u30bf\u30b0"),
                        ProductViewData.TagViewData.Limited("\u305d\u3057\u3066\u3053\u308c\u304c\u9650\u5b9a\u30bf\u30b0"),
                     ),
                  ),
                  true,
               ),
               listOf(
                  MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank(
                     MileTopViewModel.UiState.RankViewData(
                        "\u30d7\u30ec\u30d3\u30e5\u30fc",
                        "",
                        Color.Yellow,
                        null,
                     ),
                     MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank.Label(
                        "\u4ea4\u63db\u53ef\u80fd",
                        "#FFFFFF",
                        "#FF0000",
                     ),
                     listOf(
                        ProductViewData("", "\u5546\u54c1\uff11", null, false, 100, emptyList()),
                        ProductViewData("", "\u5546\u54c1\uff12", null, false, 200, emptyList()),
                        ProductViewData("", "\u5546\u54c1\uff13", null, false, 300, emptyList()),
                     ),
                     true,
                  )
               ),
            )
         ),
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
         isPreview = true,
      )
   }
}
