package jp.co.lanvonor.fincapp.ui.imageediting

/**
 * The "no frame" entry of the frame list; only the selection flag varies.
 */
class FincNoFrameThumbnail(isSelect: Boolean) : FrameThumbnailViewModel(isSelect)
