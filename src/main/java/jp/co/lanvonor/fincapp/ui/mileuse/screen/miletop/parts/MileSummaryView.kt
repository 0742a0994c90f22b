/*
 * Renders the mile screen's top block: a rank card above a mile summary card, stacked in a column
 * on a white background that fills the available space. MileSummaryView only lays out the two
 * private parts and passes the caller's state objects and lambdas down to them. Each part switches
 * on its own state, so the rank info and the mile summary load, fail and retry independently of
 * each other. Nothing is stored here; every tap goes out through a callback. The mile card also
 * reports its layout coordinates to the caller through onPositionedMileCard.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.DefaultAsyncImageView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.baseDark
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textSecondary
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.assistW3
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.fincGrayMedium
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level3W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level5W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.mileNumber
import jp.co.fincapp.R

/**
 * Stateless entry point. rank defaults to Initialized, so a caller that leaves it out gets a
 * loading indicator in the rank card rather than an empty one.
 */
@Composable
fun MileSummaryView(
    modifier: Modifier = Modifier,
    mileSummary: MileTopViewModel.UiState.MileSummaryState,
    rank: MileTopViewModel.UiState.RankState = MileTopViewModel.UiState.RankState.Initialized,
    onClickHistory: (MileTopViewModel.UiState.MileSummaryViewData) -> Unit,
    onClickHealthInfo: () -> Unit,
    onClickMileInfoIcon: () -> Unit,
    onClickRetryMileSummary: () -> Unit,
    onClickRetryRankInfo: () -> Unit,
    onPositionedMileCard: (LayoutCoordinates) -> Unit
) {
    // The caller's modifier goes on this outer Box. The Column is pinned to the top centre, so
    // both cards, each 90% of the width, sit horizontally centred with any spare height left below
    // them.
    Box(
        modifier = modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            // The spacers give 12dp above the rank card, 12dp between the two cards and 24dp below
            // the mile card.
            Spacer(modifier = Modifier.height(12.dp))
            RankInfoOnTopPart(
                modifier = Modifier,
                onClickInfoIcon = onClickHealthInfo,
                onClickRetryRankInfo = onClickRetryRankInfo,
                rank = rank
            )
            Spacer(modifier = Modifier.height(12.dp))
            CardPart(
                modifier = Modifier,
                mileSummary = mileSummary,
                onClickHistory = onClickHistory,
                onClickInfoIcon = { onClickMileInfoIcon() },
                onClickRetryMileSummary = onClickRetryMileSummary,
                onPositionedMileCard = onPositionedMileCard
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 *
 * カードの上部ランキング情報を表示するコンポーネント
 *
 */
@Composable
private fun RankInfoOnTopPart(
    modifier: Modifier,
    onClickInfoIcon: () -> Unit,
    onClickRetryRankInfo: () -> Unit,
    rank: MileTopViewModel.UiState.RankState = MileTopViewModel.UiState.RankState.Initialized
) {
    // The deprecation suppression is attached to the Card call that follows.
    @Suppress("DEPRECATION")
    Card(
        modifier
            .wrapContentHeight()
            .fillMaxWidth(0.9f),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        border = BorderStroke(
            1.dp, MaterialTheme.colors.gray20
        ),
        elevation = 0.dp
    ) {
        // Initialized and InProgress share one loading view, so a load that has not started looks
        // the same as one in flight. Error swaps the row for a retry view that calls
        // onClickRetryRankInfo.
        when (rank) {
            is MileTopViewModel.UiState.RankState.Initialized,
            is MileTopViewModel.UiState.RankState.InProgress -> InProgressView()
            is MileTopViewModel.UiState.RankState.Success -> {
                // data can be null even on Success. The row then shows only the title and the info
                // icon, with no badge or rank name.
                val rankInfo = rank.data
                Row(
                    modifier = Modifier
                        .height(43.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "健康行動ランク",
                        style = MaterialTheme.typography.level5W6
                    )
                    Image(
                        painter = painterResource(id = R.drawable.icon_action_action_info_outlined),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .clickable { onClickInfoIcon.invoke() }
                    )
                    // The weighted spacer takes the free width, which pushes the badge and rank
                    // name to the right end of the 43dp row.
                    Spacer(modifier = Modifier.weight(1f))
                    if (rankInfo != null) {
                        // usesMockImage takes precedence: the bundled drawable is shown whatever
                        // image holds. Otherwise image is loaded asynchronously at 28dp. If image
                        // is null, no badge is drawn but the name still appears.
                        if (rankInfo.usesMockImage) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_gold_for_tutorial),
                                contentDescription = null,
                                modifier = Modifier.size(28.dp)
                            )
                        } else {
                            rankInfo.image?.let { imageUri ->
                                DefaultAsyncImageView(
                                    imageUri,
                                    Modifier.size(28.dp),
                                    null
                                )
                            }
                        }
                        // The rank name is tinted with the colour carried in the rank data, not a
                        // theme colour.
                        Text(
                            rankInfo.name, color = rankInfo.color, style = MaterialTheme.typography.level3W6
                        )
                    }
                }
            }
            is MileTopViewModel.UiState.RankState.Error -> {
                EmptyRetryView(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(vertical = 16.dp),
                    onClick = onClickRetryRankInfo
                )
            }
        }
    }
}

/**
 *
 * カードのパーツ
 *
 */
@Composable
private fun CardPart(
    modifier: Modifier,
    mileSummary: MileTopViewModel.UiState.MileSummaryState,
    onClickHistory: (MileTopViewModel.UiState.MileSummaryViewData) -> Unit,
    onClickInfoIcon: () -> Unit,
    onClickRetryMileSummary: () -> Unit,
    onPositionedMileCard: (LayoutCoordinates) -> Unit
) {
    // onGloballyPositioned runs after layout and again whenever the card's global position may
    // have changed. The caller can receive the coordinates several times and should treat the
    // latest value as current.
    @Suppress("DEPRECATION") Card(
        modifier
            .fillMaxWidth(0.9f)
            .onGloballyPositioned { onPositionedMileCard(it) },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.White,
        border = BorderStroke(
            1.dp, MaterialTheme.colors.gray20
        ),
        elevation = 0.dp
    ) {
        // On Success with null data, let returns without drawing, so the bordered card stays
        // empty. Initialized and InProgress show a loader, and Error shows a retry view.
        when (mileSummary) {
            is MileTopViewModel.UiState.MileSummaryState.Success -> mileSummary.data?.let { data ->
                Column {
                    Row(
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 20.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The modifier parameter of CardPart is used again here, on the spacer and
                        // on the unit label. Anything passed to CardPart therefore also affects
                        // these inner elements, not just the card.
                        Text(
                            "保有マイル",
                            modifier = modifier,
                            color = MaterialTheme.colors.baseDark,
                            style = MaterialTheme.typography.level4W6
                        )
                        Image(
                            painter = painterResource(id = R.drawable.icon_action_action_info_outlined),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .clickable { onClickInfoIcon.invoke() }
                        )
                        Spacer(modifier = modifier.weight(1f))
                        // ownedMile is rendered with toString and no added formatting. For
                        // example, a value of 12345 appears as "12345" in the primary colour,
                        // followed by the "マイル" label.
                        Text(
                            text = data.ownedMile.toString(),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.mileNumber,
                        )
                        // The 12dp top padding moves the unit label down relative to the larger
                        // mile number beside it.
                        Text(
                            "マイル",
                            modifier = modifier
                                .padding(start = 4.dp, top = 12.dp),
                            color = MaterialTheme.colors.baseDark,
                            style = MaterialTheme.typography.level5W6,
                        )
                    }
                    // Each expiring-mile entry becomes one row showing its formatted date and mile
                    // count. For example, two entries produce two rows. An empty list produces no
                    // rows, and the divider then follows the header directly.
                    for (mile in data.expiringMiles) {
                        Row(
                            modifier = Modifier
                                .padding(bottom = 12.dp)
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "${mile.dateInFormat}に失効するマイル",
                                color = MaterialTheme.colors.textSecondary,
                                style = MaterialTheme.typography.assistW3,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                "${mile.mile}マイル",
                                color = MaterialTheme.colors.textSecondary,
                                style = MaterialTheme.typography.assistW3,
                            )
                        }
                    }
                    // The 4dp spacer plus the divider's 12dp top padding leave a 16dp gap above
                    // the divider.
                    Spacer(modifier = Modifier.height(4.dp))
                    Divider(
                        color = Color.LightGray,
                        modifier = Modifier.padding(top = 12.dp),
                        thickness = 1.dp
                    )
                    // The whole history row is clickable, and it passes the same data object the
                    // card is showing. The handler therefore receives exactly the summary on
                    // screen.
                    Column(
                        modifier = Modifier.clickable { onClickHistory.invoke(data) },
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(vertical = 12.dp)
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "明細を見る",
                                color = MaterialTheme.colors.textSecondary,
                                style = MaterialTheme.typography.fincGrayMedium,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // The arrow is drawn at its resource size with an empty content
                            // description.
                            Image(
                                painter = painterResource(id = R.drawable.ic_arrow_24dp),
                                contentDescription = ""
                            )
                        }
                    }
                }
            }
            // The loading and error views use the same 32dp vertical padding. Error shows a retry
            // view that calls onClickRetryMileSummary.
            MileTopViewModel.UiState.MileSummaryState.Initialized,
            MileTopViewModel.UiState.MileSummaryState.InProgress -> InProgressView(
                modifier = Modifier.padding(vertical = 32.dp)
            )
            is MileTopViewModel.UiState.MileSummaryState.Error ->
                EmptyRetryView(
                    modifier = Modifier.padding(vertical = 32.dp),
                    onClick = onClickRetryMileSummary
                )
        }
    }
}
