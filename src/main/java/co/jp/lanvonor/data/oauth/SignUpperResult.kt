/*
 * Result of a sign-up: an authorization plus an anonymous credential, which Anonymous requires and
 * Identified leaves optional, defaulting to null.
 */
package co.jp.lanvonor.data.oauth

sealed class SignUpperResult {
  internal abstract val auth: Authorization
  internal abstract val anonymous: AnonymousCredential?

  data class Anonymous(
      override val auth: Authorization,
      override val anonymous: AnonymousCredential
  ) : SignUpperResult()

  data class Identified(
      override val auth: Authorization,
      override val anonymous: AnonymousCredential? = null
  ) : SignUpperResult()
}
