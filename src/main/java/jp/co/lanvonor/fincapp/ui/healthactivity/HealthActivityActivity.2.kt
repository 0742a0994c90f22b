package jp.co.lanvonor.fincapp.ui.healthactivity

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
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.lanvonor.fincapp.ui.CommonWebCommandHandler
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.HealthActivityCommonTopAppBar
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.HealthActivityTopScreen
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils.getNativeNavigationIntent

@Composable
private fun NavigationCommand(
  // Built through the Dagger-backed factory with a SavedStateHandle from the creation extras
  model: HealthActivityViewModel = getViewModelFactory().let { factory ->
    viewModel<HealthActivityViewModel> {
      // The initializer only runs when the owner has no stored instance yet, so the factory is not
      // called again on recomposition.
      factory.create(HealthActivityViewModel::class.java, createSavedStateHandle())
    }
  }
) {
  // The cast throws ClassCastException when this composable is hosted under a context that is not
  // an Activity, such as a wrapped context.
  val context = LocalContext.current as Activity

  // Keyed on Unit, so collection starts once when this enters composition and is not restarted on
  // recomposition, even if a different model is passed in.
  LaunchedEffect(Unit) {
    model.navigationCommand.collect { navCommand ->
      when (navCommand) {
        is HealthActivityViewModel.NavigationCommand.OpenTryActivity -> {
          // An empty permalink hash drops the command silently instead of opening the detail
          // screen.
          if (navCommand.permalinkHash.isNotEmpty()) {
            val intent = TryDetailActivity.createIntent(context, navCommand.permalinkHash)
            context.startActivity(intent)
          }
        }
        is HealthActivityViewModel.NavigationCommand.StartActivity -> {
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
  onClickHealthActivity: (String) -> Unit,
  onClickGachaInfo: () -> Unit,
  onClickRetryRankRetry: () -> Unit,
  onClickRetryHealthActivities: () -> Unit,
  onClickRetryAll: () -> Unit,
  modifier: Modifier = Modifier
) {
  Scaffold(
    topBar = {
      HealthActivityCommonTopAppBar(
        onFinish = onFinish
      )
    },
  ) { innerPadding ->
    Box(
      modifier = modifier
        .padding(innerPadding)
        .fillMaxSize(),
      contentAlignment = Alignment.TopStart
    ) {
      HealthActivityTopScreen(
        state = state,
        onClickHealthActivity = onClickHealthActivity,
        onClickGachaInfo = onClickGachaInfo,
        onClickRetryRankRetry = onClickRetryRankRetry,
        onClickRetryHealthActivities = onClickRetryHealthActivities,
        onClickRetryAll = onClickRetryAll,
      )
    }
  }
}
