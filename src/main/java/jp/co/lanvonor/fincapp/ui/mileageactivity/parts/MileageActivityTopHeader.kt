/*
 * Draws the bordered header card of the mileage activity screen from a mile summary UI state. One
 * composable switches on that state: a fixed-height progress view while initializing or loading, a
 * row with the owned-mile label, info icon, mile count and unit on success, and a retry view on
 * error. It keeps no state of its own. Taps on the info icon and on the retry view go back to the
 * caller through the two callbacks.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity.parts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.baseDark
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level5W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.mileNumber
import jp.co.fincapp.R

@Composable
internal fun MileageActivityTopHeader(
    modifier: Modifier = Modifier,
    mileSummaryState: UiState.MileSummaryState,
    onClickInfoIcon: (ModalScreenId) -> Unit,
    onClickRetryMileSummary: () -> Unit,
) {
    // Zero elevation with a 1dp gray border gives a flat outlined card, and every state's content
    // is drawn inside it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.gray20),
        elevation = 0.dp,
    ) {
        // Initialized and InProgress share the same view, so the card looks the same before and
        // during loading. Its 72dp height keeps the card from collapsing while there is no data.
        // Any other subtype falls to the empty else branch and leaves the card blank.
        when (mileSummaryState) {
            is UiState.MileSummaryState.Initialized,
            is UiState.MileSummaryState.InProgress,
            -> InProgressView(Modifier.height(72.dp))
            is UiState.MileSummaryState.Success -> {
                Row(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(
                            text = "保有マイル",
                            color = MaterialTheme.colors.baseDark,
                            style = MaterialTheme.typography.level4W6,
                        )
                        // The icon has no content description, so screen readers get no label for
                        // it. A tap hands the owned-mile info screen id to the caller rather than
                        // opening anything here.
                        Image(
                            painter = painterResource(R.drawable.icon_action_action_info_outlined),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 4.dp)
                                .clickable {
                                    onClickInfoIcon.invoke(ModalScreenId.MILE_OWNED_MILE_INFO)
                                },
                        )
                    }
                    // The weighted spacer takes all leftover width, which keeps the label group at
                    // the left and pushes the number and unit to the right edge.
                    Spacer(Modifier.weight(1f))
                    // A null data value shows a dash in place of a number. Otherwise the value's
                    // toString output appears as-is.
                    Text(
                        text = mileSummaryState.data?.toString() ?: "-",
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.mileNumber,
                    )
                    // The 12dp top padding moves the smaller unit text down relative to the
                    // vertically centred, larger mile number.
                    Text(
                        text = "マイル",
                        color = MaterialTheme.colors.baseDark,
                        style = MaterialTheme.typography.level5W6,
                        modifier = Modifier.padding(start = 4.dp, top = 12.dp),
                    )
                }
            }

            is UiState.MileSummaryState.Error,
            -> EmptyRetryView(
                modifier = Modifier.padding(vertical = 16.dp),
                onClick = { onClickRetryMileSummary() },
            )

            else -> {}
        }
    }
}
