/*
 * Builds a Material TopAppBar on the theme background, with a single icon button in the navigation
 * slot and a title text. The icon is a drawable resource id, so a caller changes it by passing
 * another id.
 */
package jp.co.lanvonor.fincapp.ui.mileuse

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension
import jp.co.fincapp.R

/**
 * Top bar shared by the mile screens: the back (or close) icon calls onFinish, and the title sits
 * centred. An empty title leaves the bar without text.
 */
@Composable
fun MileUseCommonTopAppBar(
    modifier: Modifier = Modifier,
    @DrawableRes backIcon: Int = R.drawable.ic_arrow_back_24dp_gray,
    title: String = "",
    onFinish: () -> Unit,
) {
    // The title's 48dp end padding matches the 48dp navigation icon button. That way the text is
    // centred on the whole bar rather than on the space to the right of the icon.
    TopAppBar(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.background,
        navigationIcon = {
            IconButton(onClick = { onFinish() }) {
                Icon(painter = painterResource(id = backIcon), contentDescription = null)
            }
        },
        title = {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 48.dp),
                textAlign = TextAlign.Center,
                style = with(FiNCTypographyExtension) { MaterialTheme.typography.navigationTitle }
            )
        },
    )
}
