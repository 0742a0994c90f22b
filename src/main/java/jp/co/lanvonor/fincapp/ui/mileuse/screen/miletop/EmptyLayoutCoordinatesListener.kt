/*
 * A no-op position listener: it accepts any LayoutCoordinates and ignores them.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.ui.layout.LayoutCoordinates

/** 配置座標コールバックの空実装。 */
private object EmptyLayoutCoordinatesListener : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = Unit
}
