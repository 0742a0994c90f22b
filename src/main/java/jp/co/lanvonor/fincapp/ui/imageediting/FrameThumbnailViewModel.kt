/*
 * Base for list items, with a mutable selected flag that the adapter toggles.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

sealed class FrameThumbnailViewModel(var selected: Boolean)
