/*
 * Holds the grid line color resource and its thickness in dp.
 */
package jp.co.lanvonor.fincapp.ui.barchart

import jp.co.fincapp.R

data class LineConfiguration(
    val color: Int = R.color.sub1,
    val width: Int = 1 // in dp
)
