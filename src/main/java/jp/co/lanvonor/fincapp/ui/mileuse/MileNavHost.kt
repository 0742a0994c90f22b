/*
 * Hosts the mile-use navigation graph and keeps a Compose NavHostController in step with a
 * destination published by the view model's navigator. The public composable collects that
 * destination as state and hands it to a private overload. The overload navigates whenever the
 * destination changes, routes system back presses, and declares the top screen plus an empty
 * Unknown route. The top screen's clicks are passed to the caller as UI or web navigation
 * callbacks rather than navigated inside this host. Private mappers turn top-screen view data into
 * the history summary and product detail types those callbacks carry.
 */
package jp.co.lanvonor.fincapp.ui.mileuse

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeScreen
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigation
import jp.co.lanvonor.fincapp.ui.common.compose.NavigationDestination
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.history.MileHistoryViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopScreen
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail.ProductDetailViewModel

/**
 * Public entry point that reads the destination from the injected view model and draws the same
 * graph as the private overload below it.
 */
@Composable
fun MileNavHost(
    modifier: Modifier,
    model: MileNavHostViewModel = daggerViewModel(),
    navController: NavHostController,
    showsToolbar: (Boolean) -> Unit,
    onUiNavigation: (ComposeUiNavigation) -> Unit,
    onWebNavigation: (Uri) -> Unit,
) {
    // Each new value recomposes this function, which changes the LaunchedEffect key in the private
    // overload and triggers navigation there.
    val navigationDestination by model.navigator.destination.collectAsState()
    return MileNavHost(
        modifier = modifier,
        controller = navController,
        destination = navigationDestination,
        showsToolbar = showsToolbar,
        onUiNavigation = onUiNavigation,
        onWebNavigation = onWebNavigation,
    )
}

/**
 * Takes the destination as a plain value, so this overload depends only on its parameters and not
 * on the view model.
 */
@Composable
private fun MileNavHost(
    modifier: Modifier,
    controller: NavHostController,
    destination: NavigationDestination,
    showsToolbar: (Boolean) -> Unit,
    onUiNavigation: (ComposeUiNavigation) -> Unit,
    onWebNavigation: (Uri) -> Unit,
) {

    // Keyed on destination, so the effect runs again only when a value unequal to the previous one
    // arrives.
    LaunchedEffect(destination) {
        // Navigation is skipped when the current route already equals the destination's router
        // path, so repeated emissions don't push duplicate entries, and the Unknown placeholder
        // never navigates.
        if (controller.currentDestination?.route != destination.router.path && destination != ComposeScreen.Unknown) {
            controller.navigate(destination.dynamicPath)
        }
    }

    // While this host has an entry to pop back to, system back presses are consumed here and only
    // pop this host's stack; otherwise outer handlers receive them.
    val currentEntry by controller.currentBackStackEntryAsState()
    BackHandler(enabled = currentEntry != null && controller.previousBackStackEntry != null) {
        controller.popBackStack()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The stack starts with Top alone, so previousBackStackEntry is null and the back handler
        // above stays disabled until another entry is pushed.
        NavHost(navController = controller, startDestination = MileUseScreen.Top.router.absolutePath) {
            // Mile Top
            composable(route = MileUseScreen.Top.router.absolutePath) {
                // onCreate turns the toolbar on, and every other click leaves this host through
                // onUiNavigation or onWebNavigation.
                MileTopScreen(
                    modifier = modifier,
                    onCreate = {
                        showsToolbar(true)
                    },
                    onClickHealthInfo = {
                        onWebNavigation(Uri.parse("https://mission-server.example/web/rank/about"))
                    },
                    onClickHistory = {
                        onUiNavigation(ComposeUiNavigation.Mile.History(it.toHistoryViewData()))
                    },
                    onClickGacha = {
                        onUiNavigation(ComposeUiNavigation.Gacha.Top)
                    },
                    onClickMileageActivity = {
                        onUiNavigation(ComposeUiNavigation.Mile.Activity)
                    },
                    onClickProduct = {
                        onUiNavigation(ComposeUiNavigation.Product.Detail(it.toDetailViewData()))
                    },
                    onClickSeeAll = { category ->
                        onUiNavigation(ComposeUiNavigation.Product.List(category))
                    },
                    onClickProductMyDataEntries = {
                        onWebNavigation(Uri.parse("https://mission-server.example//web/product/mydata/entries"))
                    },
                )
            }
            // Unknown destination
            composable(route = ComposeScreen.Unknown.router.absolutePath) {
            }
        }
    }
}

// 変換
private fun MileTopViewModel.UiState.MileSummaryViewData.toHistoryViewData(): MileHistoryViewModel.UiState.Summary {
    // Copies ownedMile and converts each expiring mile one to one in the same order, so an empty
    // list stays empty.
    return MileHistoryViewModel.UiState.Summary(
        this.ownedMile,
        this.expiringMiles.map { it.toHistoryViewData() }
    )
}

/**
 * Field-by-field copy of mile and date into the history screen's type.
 */
private fun MileTopViewModel.UiState.MileSummaryViewData.ExpiringMile.toHistoryViewData(): MileHistoryViewModel.UiState.Summary.ExpiringMile {
    return MileHistoryViewModel.UiState.Summary.ExpiringMile(
        this.mile,
        this.date,
    )
}
/**
 * Only the product code is carried over, so the detail screen receives the code and none of the
 * other product data.
 */
private fun ProductViewData.toDetailViewData(): ProductDetailViewModel.UiState.Product {
    return ProductDetailViewModel.UiState.Product(
        this.code,
    )
}
