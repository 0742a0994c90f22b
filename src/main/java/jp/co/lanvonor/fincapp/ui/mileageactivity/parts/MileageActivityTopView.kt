/*
 * Draws the mileage activity top screen as one scrollable list. The first item is the mile summary
 * header plus a fixed campaign label. The rest depends on categoriesState: a shimmer placeholder,
 * the category headings with their activity rows, a preview-only notice, or a retry view.
 * Categories and activities are first flattened into one mixed list, so that a single itemsIndexed
 * call can draw headings and rows in order. Clicks and retries go straight to the caller's
 * callbacks. An in-progress indicator is drawn after the list when isInProgressState is
 * InProgress.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState.CategoriesState
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState.CategoryViewData
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState.IsInProgressState
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState.MileSummaryState
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState.MileageActivityViewData
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.utils.ListFuncUtils

/**
 * Every state parameter defaults to Initialized, so a caller only has to supply the callbacks.
 * Until real states arrive, the list shows the header and the shimmer placeholder.
 */
@Composable
fun MileageActivityTopView(
    modifier: Modifier = Modifier,
    mileSummaryState: MileSummaryState = MileSummaryState.Initialized,
    categoriesState: CategoriesState = CategoriesState.Initialized,
    isInProgressState: IsInProgressState = IsInProgressState.Initialized,
    onClickAction: (MileageActivityViewData.Action) -> Unit,
    onClickInfoIcon: (ModalScreenId) -> Unit,
    onClickRetryMileSummary: () -> Unit,
    onClickRetryCategories: () -> Unit,
) {
    // カテゴリとその配下のアクティビティを一つのリストに平坦化する
    val items: List<Any> =
        ListFuncUtils.reduce(categoriesState.data, {
                // The lambda appends each category and then all of its activities to the same
                // accumulator. For example, categories A(a1, a2) and B(b1) give [A, a1, a2, B,
                // b1]. The list is rebuilt on every recomposition but is only read in the Success
                // branch.
                ret, it ->
            ret.add(it)
            ret.addAll(it.activities)
            // The same ArrayList is returned so that the next step keeps appending to it.
            ret
        }, arrayListOf<Any>())


    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The state is remembered, so the scroll position survives recomposition.
        val listState = rememberLazyListState()
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), state = listState) {

            // The header and label share one item, so they scroll with the list and appear in
            // every categories state.
            item {
                //頭にマイレージヘッダーをだす。
                MileageActivityTopHeader(mileSummaryState = mileSummaryState, onClickInfoIcon = onClickInfoIcon, onClickRetryMileSummary = onClickRetryMileSummary)

                //マイレージキャンペーンのラベル
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "特別マイルチャレンジ",
                        color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(vertical = 23.5.dp)
                    )
                }
            }

            when {
                // Both Initialized and InProgress show the same single shimmer item.
                categoriesState is CategoriesState.Initialized || categoriesState is CategoriesState.InProgress -> {
                    item {
                        shimmerPlaceHolder()
                    }
                }
                categoriesState is CategoriesState.Success -> {
                    // The index lets an activity row look at the item just before it to choose its
                    // top spacing.
                    itemsIndexed(items) { index, singleItem ->

                        when (singleItem) {
                            is CategoryViewData -> {
                                Text(
                                    text = singleItem.name,
                                    color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(vertical = 16.dp)
                                )
                            }
                            is MileageActivityViewData -> {
                                // A row directly under its category heading gets no top padding,
                                // and every later row gets 12dp. In [A, a1, a2], a1 follows A and
                                // gets 0dp, while a2 follows a1 and gets 12dp. At index 0,
                                // getOrNull(-1) returns null, which is not a CategoryViewData, so
                                // that row gets 12dp.
                                MileageActivityTopListViewItem(
                                    modifier = Modifier.padding(top = if (items.getOrNull(index - 1) is CategoryViewData) 0.dp else 12.dp),
                                    mileageActivityViewData = singleItem,
                                    onClickAction = {
                                        onClickAction(singleItem.action)
                                    }
                                )
                            }
                            else -> {}
                        }
                    }
                }
                categoriesState is CategoriesState.Empty -> {
                    item {

                        // The notice shows only in inspection mode, such as a preview, so at run
                        // time the Empty item draws nothing.
                        if (LocalInspectionMode.current) {
                            Text(text = "この機能はご利用できません。")
                        }

                    }
                }
                categoriesState is CategoriesState.Error -> {
                    item {
                        // Only the categories are retried here. The header handles the mile
                        // summary retry through its own callback.
                        EmptyRetryView(modifier = Modifier.padding(top = 50.dp)) {
                            onClickRetryCategories()
                        }
                    }
                }
            }

        }
    }

    when {
        // The indicator is emitted after the Column as a sibling rather than inside it, so where
        // it lands depends on the caller's layout. Initialized, Success and Error draw nothing
        // extra.
        isInProgressState is IsInProgressState.InProgress -> {
            InProgressView(modifier = Modifier.fillMaxSize())
        }
        isInProgressState is IsInProgressState.Initialized -> {
            //何もしない。
        }
        isInProgressState is IsInProgressState.Success -> {
            //何もしない。
        }
        isInProgressState is IsInProgressState.Error -> {
            //何もしない。
        }
    }

}
