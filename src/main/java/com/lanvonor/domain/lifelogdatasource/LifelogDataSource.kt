/*
 * Maps stored integer codes and strings to lifelog data sources; both parsers scan every entry and
 * fall back to DEVICE_DEFAULT when nothing matches, without consulting isValid.
 */
package com.lanvonor.domain.lifelogdatasource

enum class LifelogDataSource(val value: Int, val valueString: String, val isValid: Boolean) {
    MANUAL(1, "manual", true),
    FITBIT(2, "fitbit", true),
    GOOGLE_FIT(3, "google_fit", false),
    HEALTH_KIT(5, "health_kit", true),
    DEVICE_DEFAULT(6, "device_default", true),
    CORE_MOTION(7, "core_motion", true),
    SB_BODYCOMPOSITION(8, "sb_bodycomposition", true),
    FINC_SMART_SCALE(9, "yolanda_bodycomposition", true);

    companion object {
        fun parse(src: Int): LifelogDataSource = values().firstOrNull { it.value == src } ?: DEVICE_DEFAULT

        /**
         * Matches valueString, not the constant name; null matches nothing and so yields
         * DEVICE_DEFAULT.
         */
        fun parseString(src: String?): LifelogDataSource = values().firstOrNull { it.valueString == src } ?: DEVICE_DEFAULT
    }
}
