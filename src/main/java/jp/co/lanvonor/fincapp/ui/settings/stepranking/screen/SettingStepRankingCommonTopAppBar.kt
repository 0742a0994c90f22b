/*
 * Draws the top app bar shared by the step ranking settings screens, with a back arrow, a centered
 * title and a save button. It holds no state: the caller supplies whether saving is allowed, and
 * both taps go straight to the caller's callbacks.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking.screen

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

/**
 * The title has a fixed default label, so callers pass it only to override it, but they must
 * always pass enableSaveButton.
 */
@Composable
fun SettingStepRankingCommonTopAppBar(
    modifier: Modifier = Modifier,
    title: String = "歩数ランキング設定",
    enableSaveButton: Boolean,
    onBackClicked: () -> Unit,
    onSaveClicked: () -> Unit
) {

    // The bar uses the theme's background color rather than the default color of TopAppBar.
    TopAppBar(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.background,
        navigationIcon = {
            IconButton(onClick = { onBackClicked() }) {
                // The contentDescription from Constants.BACK_BUTTON is what accessibility services
                // announce for this icon.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = Constants.BACK_BUTTON,
                )
            }
        },
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = with(FiNCTypographyExtension) { MaterialTheme.typography.navigationTitle }
            )
        },
        actions = {
            Button(
                onClick = { onSaveClicked() },
                modifier = Modifier
                    .padding(end = 16.dp)
                    .fillMaxHeight(),
                enabled = enableSaveButton,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    disabledBackgroundColor = Color.White
                )
            ) {
                // Both enabled and disabled backgrounds are white, so a disabled save button shows
                // only through the dimmed text color that ButtonDefaults applies.
                Text(
                    text = Constants.MODAL_SAVE
                )
            }
        }
    )
}
