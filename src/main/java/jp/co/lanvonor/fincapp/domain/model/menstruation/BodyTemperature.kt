/*
 * Serializable temperature reading; the private date still counts in equality and toString.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import java.io.Serializable

import org.joda.time.DateTime

data class BodyTemperature(private val date: DateTime, val temperature: Float) : Serializable {
    companion object
}
