/*
 * Maps banner placement keys to enum values.
 */
package com.lanvonor.domain.banners

enum class CampaignBannersType(val type: String) {
    TRY("try_top"),
    WALLET("wallet"),
    UNKNOWN("");

    companion object {
        /**
         * Returns the first constant whose type equals key, or UNKNOWN when none matches.
         */
        fun parse(key: String): CampaignBannersType {
            return values().firstOrNull { it.type == key } ?: UNKNOWN
        }
    }
}
