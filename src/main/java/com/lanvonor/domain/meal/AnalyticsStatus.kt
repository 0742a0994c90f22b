/*
 * Maps an analytics status to and from its string form.
 */
package com.lanvonor.domain.meal

enum class AnalyticsStatus(val value: String) {

    MANUAL("manual"),
    ANALYSED("analyzed");


    companion object {

        /**
         * Any unmatched string, including unknown spellings, falls back to MANUAL.
         */
        fun fromValue(value: String) = values().find { it.value == value } ?: MANUAL
    }
}
