/*
 * Holds composable lambdas in one object, so each is built once and then shared: a no-op content
 * block, a fixed-height spacer for lazy lists, and two renderings of MileProductListView. The
 * renderings feed the view hard-coded sample data and no-op callbacks: a summary value, two
 * products and list metadata. They differ only in flag values and in whether the list's last
 * argument is null.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

/**
 * The suppression covers spacerItem, whose LazyItemScope receiver is never referenced in its body.
 */
@Suppress("UnusedReceiverParameter")
object ComposableSingletonsMileProductListViewKt {
    /**
     * Draws nothing, for slots that must be filled with no UI.
     */
    internal var emptyContent: @Composable () -> Unit = { }
    /**
     * The receiver lets this be passed as lazy-list item content, adding a fixed 24dp vertical
     * gap.
     */
    internal var spacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
    /**
     * Every product flag and the list flag are false here, and the last list argument is null. The
     * four empty lambdas leave every callback inert.
     */
    internal var previewUnlocked: @Composable () -> Unit = {
        MileProductListView(
            Modifier,
            MileProductListViewModel.UiState.MileSummaryViewData("1235"),
            ProductListViewData(
                listOf(
                    ProductViewData("", "【抽選】ファミリーマートお買い物券100円分", null, false, 501, emptyList()),
                    ProductViewData("", "商品ii", null, false, 502, emptyList())
                ),
                false,
                "青銅商品一覧",
                null
            ),
            { },
            { },
            { },
            { },
            true
        )
    }
    /**
     * Same data as previewUnlocked, but with the boolean flags true and a non-null last list
     * argument.
     */
    internal var previewLocked: @Composable () -> Unit = {
        MileProductListView(
            Modifier,
            MileProductListViewModel.UiState.MileSummaryViewData("1235"),
            ProductListViewData(
                listOf(
                    ProductViewData("", "【抽選】ファミリーマートお買い物券100円分", null, true, 501, emptyList()),
                    ProductViewData("", "商品ii", null, true, 502, emptyList())
                ),
                true,
                "青銅商品一覧",
                "ランクアップが必要"
            ),
            { },
            { },
            { },
            { },
            true
        )
    }
}
