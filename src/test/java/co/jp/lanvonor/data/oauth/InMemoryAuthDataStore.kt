/*
 * Test AuthDataStore that keeps only the authorization in one field. The anonymous credential,
 * legacy token and migration flag always read as null or false, and their setters do nothing.
 */
package co.jp.lanvonor.data.oauth

/** Keeps the authorization in memory, as the app's store does on the device. */
class InMemoryAuthDataStore(private var stored: Authorization? = null) : AuthDataStore {
    override fun getAnonymousCredential(): AnonymousCredential? = null
    override fun getAuthorization(): Authorization? = stored
    override fun getLegacyAccessToken(): String? = null
    override fun getShouldCompleteMigration() = false
    /**
     * This follows the field, so revoke turns it false.
     */
    override fun isAuthorized() = stored != null
    override fun revoke() { stored = null }
    override fun setAnonymousCredential(anonymousCredential: AnonymousCredential?) {}
    override fun setAuthorization(authorization: Authorization?) { stored = authorization }
    override fun setShouldCompleteMigration(shouldCompleteMigration: Boolean) {}
}
