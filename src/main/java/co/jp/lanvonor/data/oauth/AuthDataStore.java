/*
 * Contract for stored authentication state: an anonymous credential, an authorization, a legacy
 * access token and a migration flag, plus an authorization check and revoke.
 */
package co.jp.lanvonor.data.oauth;

public interface AuthDataStore {
    AnonymousCredential getAnonymousCredential();

    Authorization getAuthorization();

    String getLegacyAccessToken();

    boolean getShouldCompleteMigration();

    boolean isAuthorized();

    void revoke();

    void setAnonymousCredential(AnonymousCredential anonymousCredential);

    void setAuthorization(Authorization authorization);

    void setShouldCompleteMigration(boolean shouldCompleteMigration);
}
