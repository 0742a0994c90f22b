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
 * Shared composable slots kept as single instances in this object. lambda2 takes lambda1 as its
 * button content.
 */
object ComposableSingletonsComposeWebViewActivity {
    /**
     * Empty content, so the button in lambda2 draws no label or icon.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = { }

    // Disabled, empty button shown as a top bar action
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Button(
            onClick = { },
            modifier = Modifier.fillMaxHeight(),
            enabled = false,
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.bgContent1,
                disabledBackgroundColor = MaterialTheme.colors.bgContent1,
            ),
            content = lambda1
        )
    }
}
