/*
 * Reads a sex value that may arrive either as a numeric code or as a word, and maps both forms
 * onto the Sex enum, with NONE_OF_THE_ABOVE for anything it does not recognise.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.Sex
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FincSexDeserializer : JsonDeserializer<Sex> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Sex {
        val str: String = json.asString
        // A JSON number such as 2 comes back from asString as "2", so numbers and numeric strings
        // both take the code path: 2 gives FEMALE, while 7 gives NONE_OF_THE_ABOVE.
        val int = str.toIntOrNull()
        return if (int != null) {
            when (int) {
                0 -> Sex.NONE_OF_THE_ABOVE
                1 -> Sex.MALE
                2 -> Sex.FEMALE
                else -> Sex.NONE_OF_THE_ABOVE
            }
        } else {
            // The word match is case-sensitive, so "Male" or "unknown" both fall through to
            // NONE_OF_THE_ABOVE.
            when (str) {
                "female" -> {
                    Sex.FEMALE
                }
                "male" -> {
                    Sex.MALE
                }
                "other" -> {
                    Sex.NONE_OF_THE_ABOVE
                }
                else -> {
                    Sex.NONE_OF_THE_ABOVE
                }
            }
        }
    }
}
