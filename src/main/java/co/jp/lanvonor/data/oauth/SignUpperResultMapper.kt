/*
 * Converts sign-up response data into a SignUpperResult, mapping the authorization first, then
 * choosing Anonymous when an anonymous credential is present and Identified otherwise.
 */
package co.jp.lanvonor.data.oauth

import io.reactivex.functions.Function

class SignUpperResultMapper : Function<FincAuthData, SignUpperResult> {
  override fun apply(t: FincAuthData): SignUpperResult {
    val authorization = with(AuthorizationMapper()) { apply(t.auth) }
    val it = t.anonymousCredential
    return if (it != null) {
      SignUpperResult.Anonymous(authorization, AnonymousCredential(it))
    } else {
      SignUpperResult.Identified(authorization)
    }
  }
}
