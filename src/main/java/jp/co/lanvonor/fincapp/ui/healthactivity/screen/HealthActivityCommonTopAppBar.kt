/*
 * Draws a Material top app bar for the health activity challenge screens, with a centered title, a
 * back icon and a filled actions slot. The back press does no navigation itself; it is forwarded
 * to the caller's onBackClicked. Colors and text style come from the app theme extensions.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity.screen

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.navigationTitle

/**
 * 健康行動チャレンジのTopBarで共通して使うもの
 */
@Composable
fun HealthActivityCommonTopAppBar(
    modifier: Modifier = Modifier,
    title: String = "健康行動チャレンジ",
    onBackClicked: () -> Unit
) {

    // The title Text fills its slot and centers its text, so it is centered between the back icon
    // and the actions button, not across the whole bar.
    TopAppBar(
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.navigationTitle
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { onBackClicked.invoke() }) {
                // The icon's contentDescription "Back" is what accessibility services announce for
                // this button, since it shows no visible text.
                Icon(
                    painter = painterResource(R.drawable.ic_navigation_left_16),
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            // Disabled, empty button that only fills the actions slot with the content background color
            Button(
                modifier = Modifier.fillMaxHeight(),
                enabled = false,
                elevation = null,
                onClick = { },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.bgContent1,
                    disabledBackgroundColor = MaterialTheme.colors.bgContent1
                ),
            ) {}
        },
        backgroundColor = MaterialTheme.colors.background
    )
}
