package jp.co.lanvonor.fincapp.ui.webview.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1

/**
 * Shared composable slots kept as single instances in this object. disabledEmptyButton takes
 * emptyButtonContent as its button content.
 */
object ComposableSingletonsComposeWebViewActivity {
    /**
     * Empty content, so the button in disabledEmptyButton draws no label or icon.
     */
    internal val emptyButtonContent: @Composable RowScope.() -> Unit = { }

    // Disabled, empty button shown as a top bar action
    internal val disabledEmptyButton: @Composable RowScope.() -> Unit = {
        Button(
            onClick = { },
            modifier = Modifier.fillMaxHeight(),
            enabled = false,
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.bgContent1,
                disabledBackgroundColor = MaterialTheme.colors.bgContent1,
            ),
            content = emptyButtonContent
        )
    }
}
