/*
 * Converts a domain Chart into a BarChartCoordinator with fixed layout, text, line and bar
 * styling.
 */
package jp.co.lanvonor.fincapp.ui.barchart

import android.graphics.Color

import com.lanvonor.domain.aichat.chatcontents.Chart

import jp.co.fincapp.R

fun Chart.toConciergeBarChartCoordinator(): BarChartCoordinator {
    // Layout values are passed by position, so their meaning follows LayoutConfiguration's
    // parameter order. Text and line colours are resource ids that the view resolves, while bar
    // colours are ARGB ints.
    return BarChartCoordinator(
        BarChartDataSource(
            max = chartBody.configuration.max,
            min = chartBody.configuration.min,
            items = chartBody.dataObjects.map {
                // Makes one bar per data object, in source order, so list position sets horizontal
                // position.
                BarChartData(
                    text = it.text,
                    value = it.value
                )
            },
            lines = chartBody.configuration.gridLines.map {
                GridLine(
                    text = it.text,
                    value = it.value
                )
            }
        ),
        LayoutConfiguration(
            24,
            44,
            24,
            20,
            48,
            8,
            4
        ),
        TextConfiguration(
            color = R.color.sub2,
            size = 11
        ),
        TextConfiguration(
            color = R.color.sub2,
            size = 11
        ),
        LineConfiguration(
            color = R.color.divider,
            width = 1
        ),
        BarConfiguration(
            width = 16,
            startColor = Color.parseColor("#ffb99a"),
            endColor = Color.parseColor("#ff7b8c"),
            topRadiusDp = 8
        )
    )
}
