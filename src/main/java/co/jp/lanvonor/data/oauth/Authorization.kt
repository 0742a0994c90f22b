package co.jp.lanvonor.data.oauth

import org.threeten.bp.OffsetDateTime

data class Authorization(
    val fincUserId: Int,
    val accessToken: Holder,
    val refreshAccessToken: FincRefreshToken,
    val legacyAccessToken: String?
) {
    data class Holder(val token: FincAccessToken, val expiresAt: OffsetDateTime) {
        // Returns the token while it is still valid at [now], or null once it has expired.
        fun ensuredAlive(now: OffsetDateTime) = when {
            // Strict comparison: at exactly expiresAt the token already counts as expired and null
            // is returned.
            now < expiresAt -> token
            else -> null
        }
    }
}
