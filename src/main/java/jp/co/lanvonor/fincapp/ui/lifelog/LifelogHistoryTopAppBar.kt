/*
 * Draws a top app bar for a history screen, with a centered title, a close icon on the left and a
 * filled edit button on the right. It keeps no state and only forwards the two clicks to callbacks
 * owned by the caller.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.navigationTitle

@Composable
fun LifelogHistoryTopAppBar(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onEditClicked: () -> Unit
) {
    // The caller's modifier applies only to the bar itself, so caller sizing or padding does not
    // reach the title or buttons.
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                textAlign = TextAlign.Center,
                text = "食事履歴",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.navigationTitle
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "info"
                )
            }
        },
        actions = {
            Button(
                onClick = onEditClicked,
                modifier = Modifier.fillMaxHeight(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.bgContent1,
                ),
            ) {
                Text(
                    style = MaterialTheme.typography.button,
                    text = "編集する"
                )
            }
        },
        backgroundColor = MaterialTheme.colors.background
    )
}
