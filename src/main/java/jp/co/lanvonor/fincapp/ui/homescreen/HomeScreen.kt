/*
 * Home screen routes form a sealed hierarchy; Top is registered with the route string home/top.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeScreen

sealed class HomeScreen(router: ComposeScreen.Router) : ComposeScreen(router) {
    object Top : HomeScreen(ComposeScreen.Router("home/top"))
}
