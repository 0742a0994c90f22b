/*
 * Thumbnail view model that wraps a Frame with its selected state.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import jp.co.lanvonor.fincapp.domain.model.snap.Frame

class FincFrameThumbnail(val fincFrame: Frame, isSelected: Boolean = false) : FrameThumbnailViewModel(isSelected)
