/*
 * Draws the meal history as a lazy list, or, while showsEmptyState is true, an empty-state view
 * whose button calls onEmptyStatePrimaryButtonClicked. Rows come from
 * LifelogHistoryModel.histories, so a group title is drawn above the first row of each group. Only
 * meal items get a clickable row that reports its History through onItemSelected, and composing
 * the last row asks the caller for the next page through onNext.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.jp.lanvonor.domain.lifelog.history.MealType
import coil.compose.AsyncImage
import jp.co.lanvonor.fincapp.ui.lifelog.commoncandidate.EmptyStateView
import jp.co.lanvonor.fincapp.ui.lifelog.data.HistoryItem

/**
 * 食事履歴の一覧。日付が変わる行の前に日付の見出しを出し、最後の行が表示されたら次のページを要求する。
 */
@Composable
fun LifelogHistoryView(
    modifier: Modifier = Modifier,
    list: List<LifelogHistoryModel.History>,
    showsEmptyState: Boolean,
    onEmptyStatePrimaryButtonClicked: () -> Unit,
    onItemSelected: (LifelogHistoryModel.History) -> Unit,
    onNext: () -> Unit,
) {
    // The empty state wins over the list: list is ignored while showsEmptyState is true, so onNext
    // is never triggered from here.
    if (showsEmptyState) {
        EmptyStateView(
            modifier = modifier,
            messageText = "まだ食事の記録がありません",
            primaryButtonText = "食事を記録する",
            onClickPrimaryButton = onEmptyStatePrimaryButtonClicked,
        )
        return
    }
    LazyColumn(modifier = modifier) {
        itemsIndexed(list) { index, history ->
            if (history.isFirstInGroup) {
                Text(
                    text = history.group.title,
                    style = MaterialTheme.typography.subtitle2,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
            val item = history.item
            // Items other than Meal draw no row of their own, yet a group title and the paging
            // effect below still apply to them.
            if (item is HistoryItem.Meal) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemSelected(history) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(model = item.imageUri, contentDescription = null, modifier = Modifier.size(48.dp))
                    Text(text = mealTypeLabel(item.mealType))
                    Text(text = item.time, modifier = Modifier.weight(1f))
                    // A skipped meal shows a fixed label in place of its calorie value.
                    Text(text = if (item.isSkipped) "食べなかった" else "${item.kcalInDecimal}kcal")
                    if (item.showsMultipleImageIcon) {
                        Text(text = "+")
                    }
                }
                Divider()
            }
            // 最後の行が表示されたら次のページを読む
            if (index == list.lastIndex) {
                // Keyed on list.size, so a list of 20 calls onNext once, and again only after it
                // grows, for example to 40. At the same size it runs again only if the last row
                // leaves composition and comes back.
                LaunchedEffect(list.size) { onNext() }
            }
        }
    }
}

/**
 * Any meal type other than these four gets an empty label.
 */
private fun mealTypeLabel(type: MealType): String = when (type) {
    MealType.BREAKFAST -> "朝食"
    MealType.LUNCH -> "昼食"
    MealType.DINNER -> "夕食"
    MealType.SNACK -> "間食"
    else -> ""
}
