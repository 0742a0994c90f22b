/*
 * Builds the domain Chart tree from a server chart DTO. It copies the header text, maps grid lines
 * and data objects one to one in list order, and parses the chart type string through
 * ChartType.parse.
 */
@file:JvmName("AiChatChartContentKt")

package com.lanvonor.domain.aichat.chatcontents

import com.lanvonor.domain.common.model.FincAiChatBlockV1

fun FincAiChatBlockV1.Content.ChartDTO.toChart(): Chart {
    return Chart(
        ChartHeader(chartHeader.title, chartHeader.subtitle),
        ChartBody(
            ChartType.parse(chartBody.chartType),
            Configuration(
                chartBody.configuration.min,
                chartBody.configuration.max,
                chartBody.configuration.gridLines.map {
                    GridLine(it.text, it.value)
                }
            ),
            chartBody.dataObjects.map {
                DataObject(it.text, it.value)
            }
        )
    )
}
