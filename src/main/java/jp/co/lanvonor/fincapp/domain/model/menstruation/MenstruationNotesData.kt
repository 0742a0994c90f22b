/*
 * Holds a day's optional note text with its private date; serializable.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import java.io.Serializable

import org.joda.time.DateTime

data class MenstruationNotesData(private val date: DateTime, val notes: String?) : Serializable
