/*
 * Builds an Authorization from an AuthDTO, wrapping the token strings in typed holders and fixing
 * the access token's expiry time.
 */
package co.jp.lanvonor.data.oauth

import io.reactivex.functions.Function
import org.threeten.bp.OffsetDateTime

class AuthorizationMapper : Function<AuthDTO, Authorization> {

    /**
     * The expiry is measured from when apply runs, so an expiresIn of 3600 gives an expiresAt one
     * hour after mapping.
     */
    override fun apply(auth: AuthDTO): Authorization =
        Authorization(
            fincUserId = auth.fincUserId,
            accessToken =
            Authorization.Holder(
                token = FincAccessToken(auth.accessToken),
                expiresAt = OffsetDateTime.now().plusSeconds(auth.expiresIn)
            ),
            refreshAccessToken = FincRefreshToken(auth.refreshToken),
            legacyAccessToken = auth.legacyAccessToken
        )
}
