/*
 * Pairs a text label with an Int day value.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

data class WeekDay(val text: String, val day: Int)
