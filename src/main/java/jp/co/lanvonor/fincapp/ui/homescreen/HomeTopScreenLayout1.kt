package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Layout callback of HomeTopScreen that ignores the coordinates
 */
object HomeTopScreenLayout1 : (LayoutCoordinates) -> Unit {
    /**
     * Ignores the coordinates; a shared singleton, since it holds no state.
     */
    override fun invoke(it: LayoutCoordinates) {
        // Do nothing
    }
}
