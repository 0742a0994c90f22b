/*
 * Renders one tappable card in the list of activities that earn miles, built from a
 * MileageActivityViewData: a thumbnail on the left, then the title and description, then a bottom
 * row with the reward amount and a state marker at the right. The achievement state drives two
 * things: the card fill, greyed for DONE, and the trailing marker, which is a pink outlined action
 * label for NOT_YET, a done icon for DONE, and nothing for any other state. Taps anywhere on the
 * card go to onClickAction in every state.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity.parts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.DefaultAsyncImageView
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textBlack
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textSecondary
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState.MileageActivityViewData
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.fincapp.R

//マイルで貯められる活動リストのアイテム
@Composable
fun MileageActivityTopListViewItem(
    modifier: Modifier,
    mileageActivityViewData: MileageActivityViewData,
    onClickAction: () -> Unit
) {
    // The click handler is chained after the caller's modifier, so the caller's sizing and padding
    // apply first and the whole card is the tap target, DONE items included.
    val modifierAction = modifier
        .wrapContentHeight()
        .clickable { onClickAction() }
    with(ColorsExtension) {
        Card(
            modifier = modifierAction,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (mileageActivityViewData.achievementState === MileageActivityViewData.AchievementState.DONE) {
                // A completed item is filled with gray20, the same colour as the border, so its
                // outline blends into the fill. Every other state, NOT_YET included, gets
                // bgContent1.
                MaterialTheme.colors.gray20
            } else {
                MaterialTheme.colors.bgContent1
            },
            border = BorderStroke(1.dp, MaterialTheme.colors.gray20),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The thumbnail is a fixed 80dp square clipped to 8dp corners. The bgContent1
                // background is drawn inside the clip, so it shows through wherever the loaded
                // image does not cover the square.
                DefaultAsyncImageView(
                    imageUrl = mileageActivityViewData.imageUrl,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colors.bgContent1),
                    contentDescription = "",
                )
                // An empty 12dp-wide box serves as the horizontal gap between the thumbnail and
                // the text column.
                Box(modifier = Modifier.width(12.dp))
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Title and description are grouped in their own column, and the description's
                    // 2dp top padding is the only spacing between them.
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        //タイトル表示用テキスト
                        Text(
                            text = mileageActivityViewData.title,
                            color = MaterialTheme.colors.textBlack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        //説明文表示用テキスト
                        Text(
                            text = mileageActivityViewData.description,
                            modifier = Modifier.padding(top = 2.dp),
                            color = MaterialTheme.colors.textBlack,
                            fontSize = 12.sp
                        )
                    }
                    // The reward row sits directly under the description with no extra spacing.
                    // For example, a rewardMileAmount of 50 is shown as "50マイル".
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //獲得できるマイル表示用のテキスト
                        Text(
                            text = "${mileageActivityViewData.rewardMileAmount}マイル",
                            color = MaterialTheme.colors.textSecondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Because this spacer is weighted, the row takes the full width offered by
                        // the text column, and the spacer absorbs whatever that width leaves over.
                        // This pushes the state marker to the right edge.
                        Box(modifier = Modifier.weight(1f))
                        // Only NOT_YET and DONE produce a marker. Any other state leaves the right
                        // side of the row empty.
                        when (mileageActivityViewData.achievementState) {
                            MileageActivityViewData.AchievementState.NOT_YET -> {
                                // The border is applied before the padding, so the outline
                                // encloses the padded text. The 100dp corner radius exceeds the
                                // label's height, which rounds both ends into a pill.
                                Text(
                                    text = mileageActivityViewData.actionTitle,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .border(
                                            width = 1.dp,
                                            shape = RoundedCornerShape(100.dp),
                                            color = MaterialTheme.colors.textPink2
                                        )
                                        .padding(horizontal = 16.dp, vertical = 3.dp),
                                    color = MaterialTheme.colors.textPink2,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            // The icon is drawn at the drawable's intrinsic size, since no size
                            // modifier is given.
                            MileageActivityViewData.AchievementState.DONE -> {
                                //アクション完了の場合は完了したことがわかるアイコンを表示
                                Image(
                                    painter = painterResource(id = R.drawable.ic_mile_challenge_action_done),
                                    contentDescription = ""
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
