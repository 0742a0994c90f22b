/*
 * Header title, nullable value and unit for one graph summary cell.
 */
package jp.co.lanvonor.fincapp.ui.mydata

data class BodyCompositionGraphSummary(
    val headerTitle: String,
    private var value: Float?,
    val unit: String,
)
