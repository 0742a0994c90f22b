/*
 * Fills a chat item with a bar chart and its header. Each bind looks up the chart, title and
 * subtitle views, converts the content's chart into a concierge coordinator for the BarChartView,
 * and copies the header's title and subtitle into the text views.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.lanvonor.domain.aichat.chatcontents.AiChatChartContent

import jp.co.lanvonor.fincapp.ui.barchart.BarChartView
import jp.co.lanvonor.fincapp.ui.barchart.toConciergeBarChartCoordinator
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class AiChatChartViewHolder constructor(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) : AiChatViewHolder(inflater, viewType, parent) {
    fun bind(content: AiChatChartContent) {
        val chartView = itemView.findViewById<BarChartView>(R.id.bar_chart)
        val titleView = itemView.findViewById<TextView>(R.id.title)
        val subtitleView = itemView.findViewById<TextView>(R.id.subtitle)
        chartView.barChartCoordinator = content.chart.toConciergeBarChartCoordinator()
        titleView.text = content.chart.chartHeader.title
        subtitleView.text = content.chart.chartHeader.subtitle
    }
}
