package jp.co.lanvonor.fincapp.ui.webview.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

/**
 * Private overload that shares its name with Material's TopAppBar; the inner call resolves to
 * Material's version because it passes a title lambda and slot parameters that this signature
 * lacks.
 */
@Composable
private fun TopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    onBackClicked: () -> Unit,
    @DrawableRes backIcon: Int,
) {
    // fillMaxWidth with centered text centers the title within the title slot after the navigation
    // icon.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = with(FiNCTypographyExtension) { MaterialTheme.typography.navigationTitle }
            )
        },
        modifier = modifier,
        navigationIcon = {
            val onClick = remember(onBackClicked) { { onBackClicked() } }
            IconButton(onClick = onClick) {
                Icon(
                    painter = painterResource(backIcon),
                    contentDescription = "Back"
                )
            }
        },
        actions = { },
        backgroundColor = MaterialTheme.colors.background,
    )
}
