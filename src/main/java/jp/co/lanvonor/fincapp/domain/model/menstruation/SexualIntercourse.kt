/*
 * Records whether intercourse was logged for a date; serializable, date private.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import java.io.Serializable

import org.joda.time.DateTime

data class SexualIntercourse(private val date: DateTime, val sexualIntercourse: Boolean) :
    Serializable
