package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Layout callback of HomeTopScreen that ignores the coordinates
 */
object HomeTopScreenLayout2 : (LayoutCoordinates) -> Unit {
    /**
     * Same no-op as HomeTopScreenLayout1, but a separate singleton instance.
     */
    override fun invoke(it: LayoutCoordinates) {
        // Do nothing
    }
}
