/*
 * Hosts the mile-use navigation graph inside a fragment and connects it to the host activity.
 * invoke injects the fragment's view-model factory, keeps one NavController for the composition,
 * and resets its back stack each time the fragment's reset flow emits. MileNavHost gets three
 * callbacks: one shows or hides the MainActivity toolbar, one opens native screens in
 * ComposeUiNavigationActivity, and one opens URIs in ComposeWebViewActivity. Destinations opened
 * modally also get a slide-up animation.
 */
package jp.co.lanvonor.fincapp.ui.mileuse

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import jp.co.lanvonor.fincapp.ui.CommonWebCommandHandler
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigation
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigationActivity
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import jp.co.fincapp.R

/**
 * The suppression covers the overridePendingTransition calls below, which Android marks as
 * deprecated.
 */
@Suppress("DEPRECATION")
internal class MileNavHostContent(private val fragment: MileNavHostFragment) {

    @Composable
    operator fun invoke() {
        // Everything inside this block is composed under the fragment's composeViewModelFactory,
        // so nested screens get their view models from it.
        Inject(fragment.composeViewModelFactory) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                // The remembered controller lasts across recompositions, so the reset collector
                // and MileNavHost act on the same back stack.
                val navController = rememberNavController()
                // Each reset request clears the stack back to the start destination and reopens the top screen.
                LaunchedEffect(fragment.resetNavigationStack) {
                    // collect suspends for as long as the effect runs; the effect restarts only if
                    // the fragment hands out a different flow instance.
                    fragment.resetNavigationStack.collect {
                        // With inclusive set to false the start destination itself stays, so a
                        // stack [start, A, B] becomes [start] and then [start, Top] after the next
                        // line.
                        navController.popBackStack(navController.graph.startDestinationId, false)
                        navController.navigate(MileUseScreen.Top.dynamicPath)
                    }
                }
                MileNavHost(
                    modifier = Modifier,
                    navController = navController,
                    showsToolbar = { visibility: Boolean ->
                        when (visibility) {
                            // The safe cast means a host activity that is not a MainActivity
                            // ignores toolbar changes instead of throwing.
                            true -> (fragment.requireActivity() as? MainActivity)?.showToolbar()
                            false -> (fragment.requireActivity() as? MainActivity)?.hideToolbar()
                        }
                    },
                    onUiNavigation = { navigation: ComposeUiNavigation ->
                        when (navigation) {
                            is ComposeUiNavigation.Mile.History, is ComposeUiNavigation.Product.List -> {
                                // Only mile history and the product list open as pushed screens,
                                // and they keep the default activity transition.
                                val intent = ComposeUiNavigationActivity.createIntent(
                                    fragment.requireContext(),
                                    navigation,
                                    ComposeUiNavigationActivity.Companion.TransitionType.Push
                                )
                                fragment.requireActivity().startActivity(intent)
                            }
                            else -> {
                                // Every other native destination opens as a modal screen.
                                val intent = ComposeUiNavigationActivity.createIntent(
                                    fragment.requireContext(),
                                    navigation,
                                    ComposeUiNavigationActivity.Companion.TransitionType.Modal
                                )
                                fragment.requireActivity().startActivity(intent)
                                // Called right after startActivity so the new screen slides up
                                // while the current one stays in place.
                                fragment.requireActivity().overridePendingTransition(
                                    R.anim.slide_up,
                                    R.anim.stay
                                )
                            }
                        }
                    },
                    onWebNavigation = { uri ->
                        when (val type = MileNavHostFragment.UriType.fromUri(uri)) {
                            // This is the only web page that gets a fixed title; the other cases
                            // pass null.
                            MileNavHostFragment.UriType.PRODUCT_MY_DATA_ENTRIES -> {
                                fragment.requireActivity().startActivity(
                                    ComposeWebViewActivity.createIntent(
                                        fragment.requireContext(),
                                        uri,
                                        title = "商品交換履歴",
                                        transitionType = type.transitionType,
                                        commandHandler = CommonWebCommandHandler()
                                    )
                                )
                            }
                            // The health-rank description opens like the modal native screens,
                            // with the same slide-up override.
                            MileNavHostFragment.UriType.HEALTH_RANK_DESCRIPTION -> {
                                fragment.requireActivity().startActivity(
                                    ComposeWebViewActivity.createIntent(
                                        fragment.requireContext(),
                                        uri,
                                        title = null,
                                        transitionType = type.transitionType,
                                        commandHandler = CommonWebCommandHandler()
                                    )
                                )
                                fragment.requireActivity().overridePendingTransition(
                                    R.anim.slide_up,
                                    R.anim.stay
                                )
                            }
                            // Any other URI opens with its type's transition and no animation
                            // override. Each case builds its own CommonWebCommandHandler.
                            MileNavHostFragment.UriType.DEFAULT -> {
                                fragment.requireActivity().startActivity(
                                    ComposeWebViewActivity.createIntent(
                                        fragment.requireContext(),
                                        uri,
                                        title = null,
                                        transitionType = type.transitionType,
                                        commandHandler = CommonWebCommandHandler()
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
