/*
 * Persists the signed-in user's OAuth state in the Android AccountManager. A single account of
 * accountType holds the legacy token as its auth token, and its user data holds the new access
 * token, refresh token, expiry seconds, user id, anonymous credential and a migration flag. Every
 * read goes through getAccount, so getters return null or false when no account exists.
 * Authorization and anonymous credential are cached in memory after the first successful read or
 * any write. setAuthorization chooses between adding, updating and removing the account, and
 * revoke goes through it with null. Each add or update also appends an entry to
 * accessTokenRefreshLogs.
 */
package jp.co.lanvonor.fincapp.domain.oauth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

import androidx.preference.PreferenceManager

import co.jp.lanvonor.data.oauth.AnonymousCredential
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.Authorization
import co.jp.lanvonor.data.oauth.FincAccessToken
import co.jp.lanvonor.data.oauth.FincRefreshToken

import com.appsflyer.AppsFlyerLib

import jp.co.lanvonor.analytics.tracking.models.appsflyer.Events
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.utils.config.accountType

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

internal class DeviceAuthDataStore(private val context: Context) : AuthDataStore {
    /**
     * Blocks on the AccountManagerFuture until the authenticator returns its bundle, then reads
     * the legacy token under K_ACCESS_TOKEN; a bundle without that key gives null.
     */
    override fun getLegacyAccessToken(): String? {
            val account = getAccount() ?: return null

            val accountManager = AccountManager.get(context) ?: return null

            return accountManager.getAuthToken(
                account,
                AUTH_TOKEN,
                null,
                true,
                null,
                null
            ).result.getString(K_ACCESS_TOKEN)
        }

    // ログインOKなら返る
    private var cachedAnonymousCredential: AnonymousCredential? = null

    override fun getAnonymousCredential(): AnonymousCredential? {
            // AccountManager is read only while the cache is null, so a credential that is absent
            // is looked up again on every call; once one is found or set, the cached value is
            // returned without touching the account.
            cachedAnonymousCredential = cachedAnonymousCredential ?: getAnonymousCredential(context)
            return cachedAnonymousCredential
        }

    override fun setAnonymousCredential(anonymousCredential: AnonymousCredential?) {
            // Writes through to the account before updating the cache, so the next getter call
            // returns the same value without a read.
            addAnonymousCredential(context, anonymousCredential)
            cachedAnonymousCredential = anonymousCredential
        }

    private fun addAnonymousCredential(context: Context, credential: AnonymousCredential?) {
        AccountManager.get(context).apply {
            // Stores rawValue under "anonymous_credential"; a null credential writes null for that
            // key, which getAnonymousCredential later reads back as no credential.
            setUserData(getAccount(), "anonymous_credential", credential?.rawValue)
        }
    }

    private fun getAnonymousCredential(context: Context): AnonymousCredential? {
        val account = getAccount() ?: return null
        val accountManager = AccountManager.get(context)

        val rawValue = accountManager?.getUserData(account, "anonymous_credential")
        return rawValue?.let { AnonymousCredential(it) }
    }

    /**
     * Counts as authorized whenever an account of accountType exists, whether or not its token
     * fields are present or unexpired.
     */
    override fun isAuthorized(): Boolean = getAccount() != null

    private var cachedAuthorization: Authorization? = null

    override fun getAuthorization(): Authorization? {
            cachedAuthorization = cachedAuthorization ?: getAuthorization(context)
            return cachedAuthorization
        }

    override fun setAuthorization(authorization: Authorization?) {
            // The choice rests only on the in-memory cache. If nothing was cached in this
            // instance, addAuthorization runs; it skips addAccount when an account already exists,
            // so both paths end by overwriting the same user data.
            val field = cachedAuthorization
            authorization?.let {
                if (field != null) {
                    updateAuthorization(context, it)
                } else {
                    addAuthorization(context, it)
                }
            } ?: removeAccount(context)
            // Set after the account change, so after revoke the cache is null and getAuthorization
            // re-reads the store and finds no account.
            cachedAuthorization = authorization
        }

    /**
     * Grows by one entry on each add or update and is kept only in memory for the life of this
     * instance.
     */
    val accessTokenRefreshLogs: MutableList<AccessTokenRefreshLog> = mutableListOf()

    private fun addAuthorization(
        context: Context,
        auth: Authorization
    ) {
        val newAccessToken = auth.accessToken.token.rawValue
        val refreshToken = auth.refreshAccessToken.rawValue
        // Expiry is stored as epoch-seconds text, e.g. 1700000000 seconds becomes "1700000000",
        // and getAuthorization parses it back with toLong.
        val expiresAt = auth.accessToken.expiresAt.toEpochSecond().toString()
        val fincUserId = auth.fincUserId.toString()

        // Passed as addAccount's options to the authenticator; the same values are written again
        // as user data below.
        val result = Bundle().also {
            it.putString(K_ACCESS_TOKEN, auth.legacyAccessToken)
            it.putString(K_FINC_USER_ID, fincUserId)
            it.putString(K_REFRESH_TOKEN, refreshToken)
            it.putString(K_EXPIRES_AT, expiresAt)
            it.putString(K_NEW_ACCESS_TOKEN, newAccessToken)
        }

        accessTokenRefreshLogs.add(AccessTokenRefreshLog(
            OffsetDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME),
            auth.accessToken.token.rawValue,
            auth.accessToken.expiresAt.toEpochSecond().toString()))
        AccountManager.get(context).apply {
            // Only the first login creates the account and reports the user id and LOGGED_IN
            // event. .result blocks until the add finishes, so getAccount below can see the new
            // account.
            if (!isAuthorized()) {
                addAccount(accountType, AUTH_TOKEN, null, result, null, null, null)
                    .result

                // A failure in tracking is logged and dropped, so it cannot stop the token writes
                // that follow.
                try {
                    AppsFlyerLib.getInstance().setCustomerUserId(fincUserId)

                    Events.track(context, Events.LOGGED_IN.toString())
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            val space = getAccount()
            setUserData(space, K_FINC_USER_ID, fincUserId)
            setUserData(space, K_REFRESH_TOKEN, refreshToken)
            setUserData(space, K_EXPIRES_AT, expiresAt)
            setUserData(space, K_NEW_ACCESS_TOKEN, newAccessToken)
            setAuthToken(space, AUTH_TOKEN, auth.legacyAccessToken)
        }
    }

    /**
     * 既にログインしている（既にアカウントは追加済という前提）の状態での更新用
     * addAuthorization()はアカウントがない場合の追加も担うため冗長。
     */
    fun updateAuthorization(
        context: Context,
        auth: Authorization
    ) {
        val space = getAccount()
        val accountManager = AccountManager.get(context)

        accountManager.setUserData(space, K_FINC_USER_ID, auth.fincUserId.toString())
        accountManager.setUserData(space, K_REFRESH_TOKEN, auth.refreshAccessToken.rawValue)
        accountManager.setUserData(space, K_EXPIRES_AT, auth.accessToken.expiresAt.toEpochSecond().toString())
        accountManager.setUserData(space, K_NEW_ACCESS_TOKEN, auth.accessToken.token.rawValue)
        accountManager.setAuthToken(space, AUTH_TOKEN, auth.legacyAccessToken)

        accessTokenRefreshLogs.add(AccessTokenRefreshLog(
            OffsetDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME),
            auth.accessToken.token.rawValue,
            auth.accessToken.expiresAt.toEpochSecond().toString()))
    }

    /**
     * When several accounts of accountType exist, every read and write uses the first one
     * returned.
     */
    private fun getAccount(): Account? =
        AccountManager
            .get(context)
            .getAccountsByType(accountType)
            .let { accounts ->
                if (accounts.isEmpty()) null else accounts[0]
            }

    private fun getAuthorization(context: Context): Authorization? {
        val account = getAccount() ?: return null
        val accountManager = AccountManager.get(context) ?: return null

        val accessToken = accountManager.getUserData(account, K_NEW_ACCESS_TOKEN)
        // A stored user id or expiry that is not numeric makes toInt or toLong throw.
        val userId = accountManager.getUserData(account, K_FINC_USER_ID)?.toInt()
        val expiresAt = accountManager.getUserData(account, K_EXPIRES_AT)?.toLong()
        val refreshToken = accountManager.getUserData(account, K_REFRESH_TOKEN)

        // Any missing field yields null, so a partly written account reads as having no
        // authorization even though isAuthorized returns true.
        if (accessToken == null || userId == null || expiresAt == null || refreshToken == null) return null

        return Authorization(
            userId,
            Authorization.Holder(
                FincAccessToken(accessToken),
                OffsetDateTime.ofInstant(Instant.ofEpochSecond(expiresAt), ZoneId.systemDefault())
            ),
            FincRefreshToken(refreshToken),
            getLegacyAccessToken()
        )
    }

    private fun removeAccount(context: Context) {
        // The service cache and all default shared preferences are cleared even when no account
        // exists; only the account removal is skipped.
        FincServiceFactory.clearCache()
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
        val accountManager = AccountManager.get(context)
        val account = getAccount() ?: return
        accountManager.removeAccountExplicitly(account)
    }

    override fun getShouldCompleteMigration(): Boolean = getShouldCompleteMigration(context)

    override fun setShouldCompleteMigration(shouldCompleteMigration: Boolean) =
        addShouldCompleteMigration(context, shouldCompleteMigration)

    override fun revoke() {
        setAuthorization(null)
    }

    private fun addShouldCompleteMigration(context: Context, shouldCompleteMigration: Boolean) {
        val accountManager = AccountManager.get(context)

        // Kept as "true" or "false" text on the account.
        accountManager.setUserData(getAccount(), SHOULD_COMPLETE_MIGRATION, shouldCompleteMigration.toString())
    }

    private fun getShouldCompleteMigration(context: Context): Boolean {
        val account = getAccount() ?: return false
        val accountManager = AccountManager.get(context)

        val shouldComplete = accountManager?.getUserData(account, SHOULD_COMPLETE_MIGRATION)
        // A missing account or key gives false; toBoolean yields true only for "true" in any
        // letter case.
        return shouldComplete?.toBoolean() ?: false
    }

    companion object {
        private const val AUTH_TOKEN = "accessToken"
        private const val K_ACCESS_TOKEN = "authtoken"
        private const val K_FINC_USER_ID = "fincUserId"
        private const val K_REFRESH_TOKEN = "refresh_token"
        private const val K_EXPIRES_AT = "expires_at"
        private const val K_NEW_ACCESS_TOKEN = "new_access_token"
        private const val SHOULD_COMPLETE_MIGRATION = "should_complete_migration"
    }
}
