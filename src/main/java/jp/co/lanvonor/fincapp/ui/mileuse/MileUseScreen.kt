/*
 * Sealed hierarchy of mile-use screens, each built from a ComposeScreen router; Top is the only
 * one declared.
 */
package jp.co.lanvonor.fincapp.ui.mileuse

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeScreen

sealed class MileUseScreen(
    router: ComposeScreen.Router
) : ComposeScreen(
    router = router
) {
    object Top : MileUseScreen(
        router = ComposeScreen.Router("mile_use/top")
    )
}
