/*
 * Hosts a Compose screen whose state and navigation come from a HealthActivityViewModel built
 * through an injected factory. The activity composes the theme, the Inject wrapper, the view model
 * and a lifecycle observer that forwards resume events, then renders Screen with callbacks that
 * turn clicks into view model events. NavigationCommand runs alongside Screen and turns the view
 * model's navigation stream into startActivity calls. Screen itself holds no state and only passes
 * the ui state and callbacks down to the top app bar and HealthActivityTopScreen.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.android.support.DaggerAppCompatActivity
import jp.co.lanvonor.fincapp.ui.CommonWebCommandHandler
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.HealthActivityCommonTopAppBar
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.HealthActivityTopScreen
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils.getNativeNavigationIntent

class HealthActivityActivity : DaggerAppCompatActivity() {

    /**
     * Filled by Dagger during the DaggerAppCompatActivity onCreate, so it may only be read after
     * super.onCreate has run, as setContent does.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory) {
                    val viewModelFactory = getViewModelFactory()
                    // The initializer runs only when the activity's ViewModelStore has no instance
                    // for this class key yet, so a recreation after rotation reuses the existing
                    // view model and its state.
                    val viewModel = viewModel<HealthActivityViewModel> {
                        viewModelFactory.create(
                            HealthActivityViewModel::class.java,
                            createSavedStateHandle()
                        )
                    }
                    // Reading uiState.value inside Screen's arguments makes this block recompose
                    // on every new state.
                    val uiState = viewModel.uiState.collectAsState()

                    // Keyed on the view model so the same observer instance is added and later
                    // removed; a new lambda on each recomposition would leave the old one
                    // registered.
                    val observer = remember(viewModel) {
                        // Adding an observer to a lifecycle that is already resumed replays the
                        // events up to the current state, so onResume also fires on first
                        // composition, not only on returning to the screen.
                        LifecycleEventObserver { _, event ->
                            event.handleLifecycleEvent(
                                onResume = {
                                    viewModel.onResume()
                                }
                            )
                        }
                    }

                    val lifecycle = LocalLifecycleOwner.current.lifecycle

                    // Keep the observer attached while this composition is alive
                    DisposableEffect(lifecycle) {
                        lifecycle.addObserver(observer)
                        onDispose {
                            lifecycle.removeObserver(observer)
                        }
                    }

                    // Called with its default argument, so it gets the same view model instance as
                    // above: same owner, same class key.
                    NavigationCommand()

                    Screen(
                        state = uiState.value,
                        onFinish = ::finish,
                        onClickHealthActivity = { actionType ->
                            viewModel.handleEvent(
                                HealthActivityViewModel.Event.ClickHealthActivity(
                                    actionType
                                )
                            )
                        },
                        onClickGachaInfo = {
                            startActivity(
                                ComposeWebViewActivity.createIntent(
                                    context = this@HealthActivityActivity,
                                    url = Uri.parse("https://mission-server.example/web/rank/about"),
                                    commandHandler = CommonWebCommandHandler()
                                )
                            )
                        },
                        onClickRetryRankRetry = {
                            viewModel.handleEvent(HealthActivityViewModel.Event.ClickRetryRankStatus)
                        },
                        onClickRetryHealthActivities = {
                            viewModel.handleEvent(HealthActivityViewModel.Event.ClickRetryHealthActivities)
                        },
                        onClickRetryAll = {
                            viewModel.handleEvent(HealthActivityViewModel.Event.ClickRetryAll)
                        }
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Carries no extras; the view model gets everything it needs from its own SavedStateHandle
         * and loading.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, HealthActivityActivity::class.java)
        }
    }
}

@Composable
private fun NavigationCommand(
  // Built through the Dagger-backed factory with a SavedStateHandle from the creation extras
  model: HealthActivityViewModel = getViewModelFactory().let { factory ->
    viewModel<HealthActivityViewModel> {
      factory.create(HealthActivityViewModel::class.java, createSavedStateHandle())
    }
  }
) {
  // The cast throws if the composition's context is not an Activity; here it is the hosting
  // HealthActivityActivity.
  val context = LocalContext.current as Activity

  // Keyed on Unit, so collection starts once and is not restarted by recomposition; it is
  // cancelled only when NavigationCommand leaves the composition.
  LaunchedEffect(Unit) {
    model.navigationCommand.collect { navCommand ->
      when (navCommand) {
        is HealthActivityViewModel.NavigationCommand.OpenTryActivity -> {
          // An empty permalinkHash is dropped silently, with no navigation and no message.
          if (navCommand.permalinkHash.isNotEmpty()) {
            val intent = TryDetailActivity.createIntent(context, navCommand.permalinkHash)
            context.startActivity(intent)
          }
        }
        is HealthActivityViewModel.NavigationCommand.StartActivity -> {
          // The native navigation intent is built from the command's URL and started without any
          // check.
          val nxtIntent = getNativeNavigationIntent(
            context,
            navCommand.url
          )
          context.startActivity(nxtIntent)
        }
        is HealthActivityViewModel.NavigationCommand.OpenFincWebWithoutAuth -> {
          val intent = ComposeWebViewActivity.createIntent(
            context = context,
            url = navCommand.url,
            commandHandler = CommonWebCommandHandler()
          )
          context.startActivity(intent)
        }
      }
    }
  }
}

@Composable
private fun Screen(
  state: UiState,
  onFinish: () -> Unit,
  onClickHealthActivity: (UiState.HealthActivitiesViewData.Action) -> Unit,
  onClickGachaInfo: () -> Unit,
  onClickRetryRankRetry: () -> Unit,
  onClickRetryHealthActivities: () -> Unit,
  onClickRetryAll: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The top bar's back action calls finish on the activity, so back from the bar closes the screen
  // instead of navigating within it.
  Scaffold(
    topBar = {
      HealthActivityCommonTopAppBar(
        onBackClicked = onFinish
      )
    },
  ) { innerPadding ->
    Box(
      modifier = modifier
        .padding(innerPadding)
        .fillMaxSize(),
      contentAlignment = Alignment.TopStart
    ) {
      // All content and retry handling live in HealthActivityTopScreen; this Box only applies the
      // Scaffold's inner padding so content is not drawn under the top bar.
      HealthActivityTopScreen(
        uiState = state,
        onClickHealthActivity = onClickHealthActivity,
        onClickGachaInfo = onClickGachaInfo,
        onClickRetryRankRetry = onClickRetryRankRetry,
        onClickRetryHealthActivities = onClickRetryHealthActivities,
        onClickRetryAll = onClickRetryAll,
      )
    }
  }
}
