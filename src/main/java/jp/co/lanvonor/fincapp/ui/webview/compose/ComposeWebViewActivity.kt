/*
 * Shows a URL in a full-screen web view under a centered top bar, configured entirely by intent
 * extras. The companion's createIntent writes the extras under the same string keys that onCreate
 * reads back, so the two must change together. onCreate draws the window edge to edge and pads the
 * Scaffold for the system bars and the keyboard. Commands coming from the page go to the handler
 * that arrived in the intent. The transition type chooses both the bar's icon and whether closing
 * plays a slide-down animation.
 */
package jp.co.lanvonor.fincapp.ui.webview.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import dagger.android.support.DaggerAppCompatActivity
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.ui.webview.compose.onbo.WebCommandHandler
import jp.co.fincapp.R
import timber.log.Timber
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

class ComposeWebViewActivity : DaggerAppCompatActivity() {
    /**
     * Filled in by the Dagger activity base class during onCreate, before setContent uses it.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    @OptIn(ExperimentalLayoutApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.extras?.getString("WEB_VIEW_URL")
        Timber.d("url: $url")
        // Without a URL, or without a handler on the next line, the method returns before
        // setContent, so no content is set.
        if (url == null) return
        val webCommandHandler =intent.extras?.getParcelable<WebCommandHandler>("WEB_COMMAND_HANDLER")
            ?: return
        Timber.d("handler: $webCommandHandler")
        val bannerId = intent.extras?.getString("BANNER_ID")
        // as? yields null when the extra is missing or is not a TransitionType. Null gets the same
        // close icon as Modal but no closing animation.
        val type = intent.extras?.getSerializable("TRANSITION_TYPE") as? TransitionType
        // A missing title becomes an empty bar title.
        val title = intent.extras?.getString("TITLE") ?: ""
        val isOpenNextPageInNewActivity =
            intent.extras?.getBoolean("IS_OPEN_NEXT_PAGE_IN_NEW_ACTIVITY") ?: false
        // Lets content draw behind the system bars. The padding modifiers on the Scaffold below
        // then keep it clear of the status bar, the navigation bar and the keyboard.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            FiNCAndroidTheme {
                Inject(
                    composeViewModelFactory = composeViewModelFactory,
                ) {

                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .navigationBarsPadding()
                            .imePadding()
                            .imeNestedScroll(),
                        topBar = {
                            val navigationIcon = when (type) {
                                // Push and UnTransitionType, which is the createIntent default,
                                // show a back arrow.
                                TransitionType.Push, TransitionType.UnTransitionType -> R.drawable.ic_arrow_back_24dp_gray
                                TransitionType.Modal, null -> R.drawable.ic_close_24
                            }
                            TopAppBar(
                                title = title,
                                onBackClicked = {
                                    finish()
                                    if (type == TransitionType.Modal) {
                                        // Only for Modal: this screen slides down while the one
                                        // beneath stays still, matching a modal dismissal.
                                        overridePendingTransition(
                                            R.anim.stay,
                                            R.anim.slide_down
                                        )
                                    }
                                },
                                backIcon = navigationIcon
                            )
                        },
                        content = {
                            Box(
                                Modifier
                                    .padding(it)
                                    .fillMaxSize()
                            ) {
                                // The URL string from the extras is parsed back into a Uri. Each
                                // command from the page goes to the handler, with this activity
                                // passed as both of its first two arguments.
                                WebViewScreen(
                                    url = Uri.parse(url),
                                    onWebCommand = { webCommand ->
                                        webCommandHandler.handle(
                                            this@ComposeWebViewActivity,
                                            this@ComposeWebViewActivity,
                                            webCommand
                                        )
                                    },
                                    bannerUnitName = BannerUnitName.fromId(bannerId),
                                    isOpenNextPageInNewActivity = isOpenNextPageInNewActivity
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Passed as a Serializable extra and read back with getSerializable.
         */
        enum class TransitionType {
            Modal,
            Push,
            UnTransitionType
        }

        /**
         * Builds the launch intent for this activity, and its keys must match those read in
         * onCreate. commandHandler has no default and is read back with getParcelable. Passing
         * null for transitionType gives a close icon but no modal animation.
         */
        fun createIntent(
            context: Context,
            url: Uri,
            title: String? = null,
            bannerId: String? = null,
            transitionType: TransitionType? = TransitionType.UnTransitionType,
            commandHandler: WebCommandHandler,
            openNextPageInNewActivity: Boolean = false
        ): Intent {
            return Intent(context, ComposeWebViewActivity::class.java).apply {
                // Stored as a string, and onCreate parses it again with Uri.parse.
                putExtra("WEB_VIEW_URL", url.toString())
                putExtra("BANNER_ID", bannerId)
                putExtra("IS_OPEN_NEXT_PAGE_IN_NEW_ACTIVITY", openNextPageInNewActivity)
                putExtra("TRANSITION_TYPE", transitionType)
                putExtra("TITLE", title)
                putExtra("WEB_COMMAND_HANDLER", commandHandler)
            }
        }
    }
}

/**
 * Wraps the Material TopAppBar with a full-width centered title, one navigation icon that calls
 * onBackClicked, and no actions. The inner call resolves to the Material version because it passes
 * a composable lambda as title, which this String parameter cannot accept.
 */
@Composable
private fun TopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    onBackClicked: () -> Unit,
    @DrawableRes backIcon: Int,
) {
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
                // Draws the drawable id chosen by the caller, either the back arrow or the close
                // icon.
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
