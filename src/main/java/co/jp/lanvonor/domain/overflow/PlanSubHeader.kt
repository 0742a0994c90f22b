/*
 * Concrete SubHeader whose only content is the title string.
 */
package co.jp.lanvonor.domain.overflow

data class PlanSubHeader(val title: String): SubHeader()
