package jp.co.lanvonor.fincapp.ui.webview.compose

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebView
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewSetting
import kotlinx.coroutines.flow.SharedFlow

/**
 * Landing page screen. The close icon calls onCloseClicked, and the web view fills the area under
 * the app bar.
 */
@Composable
private fun Screen(
    onCloseClicked: () -> Unit,
    onBackKey: () -> Unit,
    referer: String,
    type: String,
    onWebCommand: (WebCommand) -> Unit,
    onExecuteJSTrigger: SharedFlow<Unit>,
) {
    val webViewSetting = FincWebViewSetting(
        uri = Uri.parse("https://lp.example/service_info/plus/landing_pages").buildUpon().apply {
            // Uri.Builder percent-encodes each value and appends it even when empty. For example,
            // referer "top" and type "" give "landing_pages?referer=top&type=", with referer
            // always before type.
            appendQueryParameter("referer", referer)
            appendQueryParameter("type", type)
        }.build(),
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = { onCloseClicked() }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
                actions = {},
                backgroundColor = MaterialTheme.colors.background,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // paddingValues on the enclosing Box keeps the page from drawing under the top bar.
            FincWebView(
                onWebCommand = onWebCommand,
                webViewSetting = webViewSetting,
                onBackKey = onBackKey,
                onExecuteJSTrigger = onExecuteJSTrigger,
            )
        }
    }
}
