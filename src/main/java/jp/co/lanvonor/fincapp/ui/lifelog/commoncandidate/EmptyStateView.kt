/*
 * Shows a full-size empty-state screen: a placeholder image, the given message and a gradient
 * primary button, stacked from the top and centered horizontally. The caller supplies the text and
 * the click action, so one layout serves any list that has nothing to show.
 */
package jp.co.lanvonor.fincapp.ui.lifelog.commoncandidate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.common.compose.PrimaryButton
import jp.co.fincapp.R

@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    messageText: String,
    primaryButtonText: String,
    onClickPrimaryButton: () -> Unit
) {
    // The caller's modifier comes first, so any size or padding it sets is combined with filling
    // all available space.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.nodata),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 36.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = messageText,
            modifier = Modifier
        )
        // The 120 dp gap keeps the button well apart from the message.
        Spacer(modifier = Modifier.height(120.dp))
        PrimaryButton(
            onClick = { onClickPrimaryButton() },
            text = primaryButtonText,
            surface = PrimaryButton.Surface.GRADIENT,
        )
    }
}
