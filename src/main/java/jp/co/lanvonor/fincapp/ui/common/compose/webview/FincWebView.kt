/*
 * Shows a full-size web view once the view model's UI state holds data, merging that data's
 * request headers with the caller's headers. A lifecycle observer stays registered while the
 * composable is in composition and passes lifecycle events to the view model, which then runs
 * onCreate with the needsAuth flag. Links are routed by scheme: finc-web-command and finc links
 * become FincWebCommand values for onWebCommand, and other links open a modal
 * ComposeWebViewActivity when the setting asks for it.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.webview

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.lanvonor.fincapp.ui.CommonWebCommandHandler
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import jp.co.fincapp.R
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun FincWebView(
    modifier: Modifier = Modifier,
    viewModel: FincWebViewViewModel = getViewModelFactory().let { factory ->
        viewModel {
            factory.create(FincWebViewViewModel::class.java, createSavedStateHandle())
        }
    },
    setting: FincWebViewSetting,
    onBackKey: (() -> Unit)? = null,
    onWebCommand: (FincWebCommand) -> Boolean,
    onReloadTrigger: SharedFlow<Unit>? = null,
    onExecuteJSTrigger: SharedFlow<String>? = null,
) {
    // Keyed on viewModel only, so the observer keeps the setting captured when it was first built,
    // even if later recompositions pass a different setting.
    val observer = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent({
                viewModel.onCreate(setting.needsAuth)
            })
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // A changed lifecycle or observer removes the old registration before adding the new one, so
    // onCreate is never driven by two observers at once.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    val state by viewModel.uiState.collectAsState()
    // The host context must be an Activity, or this cast throws.
    val activity = LocalContext.current as Activity
    // Nothing is drawn until data arrives; on a duplicate header key the caller's value wins,
    // because the right-hand map of a plus overrides the left.
    state.data?.let { data ->
        WebView(
            modifier = modifier.fillMaxSize(),
            setting = WebViewSetting(
                url = setting.url,
                needsSwipeRefresh = setting.needsSwipeRefresh,
                needsGoBack = setting.needsGoBack,
                httpHeaders = data.request + setting.httpHeaders
            ),
            onBackKey = onBackKey,
            shouldOverrideUrlLoading = { uri ->
                // Web commands go to onWebCommand; other links may open in a new modal screen
                when (uri.scheme) {
                    "finc-web-command", "finc" -> {
                        uri.host?.plus(uri.path)?.run {
                            onWebCommand(
                                FincWebCommand(
                                    command = this,
                                    params = uri.queryParameterNames.associateWith {
                                        // A query name with no value maps to an empty string.
                                        uri.getQueryParameter(it).orEmpty()
                                    }
                                )
                            )
                        } ?: false
                    }

                    else -> {
                        if (setting.isOpenNextPageInNewActivity) {
                            ComposeWebViewActivity.createIntent(
                                activity,
                                uri,
                                transitionType = ComposeWebViewActivity.Companion.TransitionType.Modal,
                                commandHandler = CommonWebCommandHandler(),
                            ).run {
                                activity.startActivity(this)
                                activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
                            }
                            // True tells the web view the link was handled here.
                            true
                        } else {
                            false
                        }
                    }
                }
            },
            onReloadTrigger = onReloadTrigger,
            onExecuteJSTrigger = onExecuteJSTrigger,
        )
    }
}
