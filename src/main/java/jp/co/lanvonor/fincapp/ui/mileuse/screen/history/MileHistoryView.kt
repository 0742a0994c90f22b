/*
 * Renders a screen of mile history: the owned mile total, one row per batch of expiring miles, and
 * a scrolling list of mile entries grouped by month. The public MileHistoryView gets a view model
 * and registers a lifecycle observer that calls viewModel.onCreate(summary) and then the caller's
 * onCreate callback. It then collects the view model's UiState and passes its fields to a private
 * overload that holds no state. That overload picks the list content from HistoryItemState and
 * lays a progress view over everything while loading. HistoryItemPart draws one entry, and
 * DividerPart draws the line above it.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.format.DateTimeFormatter
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.baseDark
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.darkSub2
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.fincWhite
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.text40
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textBlack
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textMain
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.h3Semibold
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.h7Medium
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.h7Regular
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level3W3
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level5W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.mileItemTitle
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.mileNumber
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.mileXSmall
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen

/**
 * The default viewModel is built by the shared factory inside the viewModel initializer, where
 * createSavedStateHandle reads from that scope's CreationExtras. Retry maps to fetch and loading
 * more maps to onNext, so the inner overload never touches the view model directly.
 */
@Composable
fun MileHistoryView(
    modifier: Modifier = Modifier,
    summary: MileHistoryViewModel.UiState.Summary,
    viewModel: MileHistoryViewModel = getViewModelFactory().let { factory ->
        viewModel(initializer = { factory.create(MileHistoryViewModel::class.java, createSavedStateHandle()) })
    },
    onCreate: () -> Unit = {},
    isPreview: Boolean = false,
) {
    // collectAsState recomposes this function on every new UiState, and the value is read inside
    // the tracked screen content below.
    val uiState = viewModel.uiState.collectAsState()

    // The observer is remembered per view model so that removeObserver gets the same instance
    // addObserver got. The lambda keeps the summary from the composition that created it, so a
    // later summary with the same view model does not reach onCreate.
    val observer = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(onCreate = {
                viewModel.onCreate(summary)
                onCreate()
            })
        }
    }

    LocalLifecycleOwner.current.lifecycle.apply {
        // Keyed on the lifecycle object, so a new owner removes the observer from the old
        // lifecycle and adds it to the new one. A lifecycle replays the events up to its current
        // state to a newly added observer, so the create callback still runs when the observer is
        // added late.
        DisposableEffect(key1 = this) {
            addObserver(observer)
            onDispose {
                removeObserver(observer)
            }
        }
    }

    // The two strings are passed unchanged to the analytics wrapper. The screen content is
    // composed inside it.
    FincTrackedComposeScreen("MileHistoryScreen", "MILE_DETAIL") {
        val state = uiState.value
        MileHistoryView(
            modifier = modifier,
            summary = state.summary,
            isInProgress = state.isInProgress,
            isPreview = isPreview,
            historyItemState = state.historyItemsState,
            onNextHistory = { viewModel.onNext() },
            onClickRetry = { viewModel.fetch() },
        )
    }
}

/**
 * Holds no state: everything comes from parameters. A null summary leaves the owned mile number
 * blank and shows no expiry rows.
 */
@Composable
private fun MileHistoryView(
    modifier: Modifier,
    summary: MileHistoryViewModel.UiState.Summary?,
    isInProgress: Boolean,
    isPreview: Boolean,
    historyItemState: MileHistoryViewModel.UiState.HistoryItemState = MileHistoryViewModel.UiState.HistoryItemState.Initialized(emptyList()),
    onNextHistory: () -> Unit,
    onClickRetry: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.bgContent1),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .background(color = MaterialTheme.colors.bgContent1)
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "保有マイル",
                        color = MaterialTheme.colors.baseDark,
                        style = MaterialTheme.typography.level4W6,
                    )
                    // The weighted spacer pushes the number and its unit to the row's end edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // An empty string instead of skipping the Text keeps the row's layout the same
                    // before the summary arrives.
                    Text(
                        text = summary?.ownedMile?.toString() ?: "",
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.mileNumber,
                    )
                    Text(
                        text = "マイル",
                        modifier = Modifier.padding(start = 4.dp, top = 12.dp),
                        color = MaterialTheme.colors.baseDark,
                        style = MaterialTheme.typography.level5W6,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                    )
                }
            }
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One row per expiring entry. The padded column still adds 32dp of vertical space
                // when there are none.
                summary?.expiringMiles?.forEach { mile ->
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "${mile.dateInFormat}に失効するマイル",
                            color = MaterialTheme.colors.textBlack,
                            style = MaterialTheme.typography.h7Regular,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "${mile.mile}マイル",
                            color = MaterialTheme.colors.textBlack,
                            style = MaterialTheme.typography.level3W3,
                        )
                    }
                }
            }
            val listState = rememberLazyListState()
            // The two header items scroll with the entries instead of being pinned above them.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.fincWhite),
                state = listState,
            ) {
                item { ListHeaderPart(isPreview) }
                item { ListHeaderTitlePart() }

                // Initialized, InProgress and Success all expose data, so entries fetched earlier
                // stay listed while a later page loads. Empty and Error replace the entries with a
                // single item.
                when (historyItemState) {
                    is MileHistoryViewModel.UiState.HistoryItemState.Initialized,
                    is MileHistoryViewModel.UiState.HistoryItemState.InProgress,
                    is MileHistoryViewModel.UiState.HistoryItemState.Success,
                    -> {
                        // Pages are flattened before grouping, so one month spread over two pages
                        // becomes one group. For example, two March items in the first page plus
                        // one March and one February item in the second give a March group with
                        // three items and a February group with one.
                        val groups = historyItemState.data.flatMap { it.items }.groupByMonth()
                        items(groups) { group -> HistoryGroupPart(group = group) }
                        // The footer title is added even when there are no groups.
                        item { ListFooterTitlePart() }
                        // Both load-more items take onNextHistory, so more entries can only be
                        // requested once at least one group is listed.
                        if (groups.isNotEmpty()) {
                            item { NextHistoryPart(onNextHistory) }
                            item { ListEndPart(listState, onNextHistory) }
                        }
                    }

                    is MileHistoryViewModel.UiState.HistoryItemState.Empty -> item {
                        EmptyPart()
                    }

                    is MileHistoryViewModel.UiState.HistoryItemState.Error -> item {
                        ErrorPart(onClickRetry)
                    }
                }
            }
        }
        // Drawn after the Column inside the Box, so the progress view sits on top of the content
        // instead of replacing it.
        if (isInProgress) {
            InProgressView()
        }
    }
}

/**
 * The height is kept between 41dp and 65dp. A long title is cut to two lines with an ellipsis so
 * it does not stretch the row.
 */
@Composable
fun HistoryItemPart(
    modifier: Modifier,
    date: String,
    title: String,
    mile: Int,
    isFirstInGroup: Boolean,
    isFirstInDay: Boolean,
) {
    Box(
        modifier = modifier
            .background(color = Color.Transparent)
            .fillMaxWidth()
            .heightIn(min = 41.dp, max = 65.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
            ) {
                // The fixed 64dp date column keeps titles lined up whether or not the date is
                // shown.
                Box(
                    modifier = Modifier.width(64.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The date is only shown on the first entry of a day
                    if (isFirstInDay) {
                        Text(
                            text = date,
                            modifier = Modifier,
                            maxLines = 1,
                            style = MaterialTheme.typography.h7Medium,
                        )
                    }
                }
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 0.dp),
                    text = title,
                    color = MaterialTheme.colors.textMain,
                    style = MaterialTheme.typography.mileItemTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // The fixed 84dp amount column keeps amounts and units lined up on the right across
            // rows.
            Row(
                modifier = Modifier
                    .width(84.dp)
                    .padding(start = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // Zero and positive amounts get a plus sign and the primary color: 120 becomes
                // "+120" and 0 becomes "+0". Negative amounts already carry their minus sign, so
                // -50 stays "-50" and is shown in text40.
                val text = if (mile >= 0) "+$mile" else "$mile"
                val color = if (mile >= 0) MaterialTheme.colors.primary else MaterialTheme.colors.text40
                Text(
                    text = text,
                    modifier = Modifier,
                    color = color,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.h3Semibold,
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "マイル",
                    color = MaterialTheme.colors.darkSub2,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = MaterialTheme.typography.mileXSmall,
                )
            }
        }

        // No divider is drawn above a month's first entry. Every later entry gets one, aligned to
        // the top edge of the Box.
        if (!isFirstInGroup) {
            DividerPart(Modifier.align(Alignment.TopCenter), isFirstInDay)
        }
    }
}

// Groups items by "yyyy/MM", keeping the order in which months first appear
private fun List<MileHistoryViewModel.UiState.HistoryItem>.groupByMonth(): List<MileHistoryViewModel.UiState.HistoryGroup> {
    // The key includes the year, so the same month in two different years forms two groups. Inside
    // each group the items stay in their input order.
    return groupBy { it.localDate.format(DateTimeFormatter.ofPattern("yyyy/MM")) }
        .map { (month, items) ->
            MileHistoryViewModel.UiState.HistoryGroup(month, items)
        }
}

@Composable
private fun DividerPart(modifier: Modifier, isFirstInDay: Boolean) {
    // A divider above the first entry of a day spans the full width. Other dividers are inset by
    // 80dp, which is the row's 16dp start padding plus the 64dp date column, so they begin under
    // the title.
    Divider(
        modifier = modifier
            .padding(start = if (isFirstInDay) 0.dp else 80.dp)
            .height(1.dp),
    )
}
