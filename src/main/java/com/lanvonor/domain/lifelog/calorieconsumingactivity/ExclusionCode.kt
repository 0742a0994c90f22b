package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * Why part of an activity's calories may be left out of the total: steps this device already
 * counts would otherwise be counted twice.
 */
enum class ExclusionCode(val value: String) {
    COLLECTED_FROM_THIS_DEVICE("collected_from_this_device"),
    UNKNOWN("");

    companion object {
        fun fromString(value: String): ExclusionCode =
            values().firstOrNull { it != UNKNOWN && it.value == value } ?: UNKNOWN
    }
}
