/*
 * Maps subscription type strings to ServiceType constants, and returns NONE when no constant
 * matches.
 */
package jp.co.lanvonor.fincapp.domain.model.subscription

enum class ServiceType(val type: String) {
    PRO("finc_pro"),
    PLUS("finc_plus"),
    PREMIUM("finc_premium"),
    PLAY("finc_play"),
    NONE("");

    companion object {
        @JvmStatic
        fun parse(type: String): ServiceType {
            return values().find { it.type == type } ?: NONE
        }

        fun parseFromPath(typePath: String): ServiceType {
            // Returns the first constant, in declaration order, whose type string occurs anywhere
            // in the path.
            return values().find { typePath.contains(it.type) } ?: NONE
        }
    }
}
