/*
 * Holds composable lambdas as single shared instances for a web view screen's top bar: a centered
 * title, a close icon, and a disabled button with no content. Callers pass these values as slots,
 * so the same lambda objects are reused on each composition. disabledEmptyButton passes
 * emptyButtonContent as its content. It sets both its normal and disabled background to
 * bgContent1, so the button shows as a plain block of that color.
 */
package jp.co.lanvonor.fincapp.ui.webview.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.navigationTitle
import jp.co.fincapp.R

/**
 * Shared composable slots for this screen: a title, a close icon and an empty, disabled button.
 * disabledEmptyButton takes emptyButtonContent as its content.
 */
object ComposableSingletonsFincPlusLpWebViewActivity {
    /**
     * The title stays on one line and ends in an ellipsis when it is too long. It fills the full
     * width so that TextAlign.Center centers it across the whole bar, not just within the text's
     * own width.
     */
    internal val title: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.plus_reboot_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.navigationTitle
        )
    }

    /**
     * The icon has no click handler of its own, so the caller must wrap it in something clickable.
     * Its content description is a fixed string, while the title's text comes from a string
     * resource.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_cancel_gray_24dp),
            contentDescription = "Close",
        )
    }

    /**
     * Empty content, so the disabled button in disabledEmptyButton shows nothing.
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
