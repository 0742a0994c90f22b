/*
 * Sealed, so every item view data type must be declared in this package.
 */
package jp.co.lanvonor.fincapp.ui.top

sealed class TopItemViewData {

}
