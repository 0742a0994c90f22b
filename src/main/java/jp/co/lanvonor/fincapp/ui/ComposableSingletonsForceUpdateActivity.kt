package jp.co.lanvonor.fincapp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.fincapp.R

// Label of the update button
internal val updateButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.update_button_title),
    )
}
