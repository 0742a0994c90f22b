package jp.co.lanvonor.fincapp.ui.imageediting

/**
 * The loading entry of the frame list; only the selection flag varies.
 */
class FincLoadingThumbnail(isSelect: Boolean) : FrameThumbnailViewModel(isSelect)
