/*
 * Holds a chart text color resource and a text size.
 */
package jp.co.lanvonor.fincapp.ui.barchart

import jp.co.fincapp.R

data class TextConfiguration(
    val color: Int = R.color.sub1,
    val size: Int = 12,
)
