/*
 * Exposes an Android account authenticator through a bound service, so the system AccountManager
 * can create this app's accounts and hand back tokens it already stores. onBind hands out the
 * authenticator's binder only for the authenticator intent action. Adding an account registers it
 * under a fixed name and a default password, and keeps the caller's options as user data. Getting
 * a token reads back whatever token AccountManager has cached. The remaining callbacks return
 * null, and failures are reported through a bundle built by one shared helper.
 */
package jp.co.lanvonor.fincapp.services

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils

internal class AccountAuthenticatorService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        // A new authenticator is created for each matching bind; a null intent or any other action
        // gets no binder, so a plain bind cannot reach it.
        return if (intent != null && AccountManager.ACTION_AUTHENTICATOR_INTENT == intent.action) {
            AccountAuthenticatorImpl(this).iBinder
        } else {
            null
        }
    }

    private class AccountAuthenticatorImpl(private val context: Context) :
        AbstractAccountAuthenticator(context) {

        override fun editProperties(
            response: AccountAuthenticatorResponse,
            accountType: String
        ): Nothing? {
            return null
        }

        override fun addAccount(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
            authTokenType: String?,
            requiredFeatures: Array<out String>?,
            options: Bundle?
        ): Bundle? {
            // Without options there is nothing to store as the account's user data, so the request
            // is answered with an error bundle and no account is created.
            if (options == null) {
                return createErrorResult("options is null")
            }
            // Only the account type comes from the caller, so every account of a given type shares
            // the same fixed name.
            val account = Account("Finc", accountType)
            val am = AccountManager.get(context)
            am.addAccountExplicitly(account, "FincDefaultPassword", options)
            am.notifyAccountAuthenticated(account)
            // The caller's options bundle goes back as the result unchanged; no account name or
            // type keys are added to it here.
            return options
        }

        override fun confirmCredentials(
            response: AccountAuthenticatorResponse,
            account: Account,
            options: Bundle
        ): Nothing? {
            return null
        }

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?
        ): Bundle? {
            // Only the "accessToken" type is served; any other type, null included, gets an error
            // bundle.
            if (!TextUtils.equals(authTokenType, "accessToken")) {
                return createErrorResult("not match auth token type.")
            }
            val am = AccountManager.get(context)
            return Bundle().apply {
                // peekAuthToken only reads the token cached in AccountManager; if none was set,
                // the returned token value is null and nothing here fetches a new one.
                putString(AccountManager.KEY_AUTHTOKEN, am.peekAuthToken(account, authTokenType))
            }
        }

        override fun getAuthTokenLabel(authTokenType: String): Nothing? {
            return null
        }

        override fun updateCredentials(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle
        ): Nothing? {
            return null
        }

        override fun hasFeatures(
            response: AccountAuthenticatorResponse,
            account: Account,
            features: Array<out String>
        ): Nothing? {
            return null
        }

        /**
         * Builds the error bundle that addAccount and getAuthToken both return: a fixed error code
         * plus the given message.
         */
        private fun createErrorResult(message: String?): Bundle {
            return Bundle().apply {
                putInt(AccountManager.KEY_ERROR_CODE, 7)
                putString(AccountManager.KEY_ERROR_MESSAGE, message)
            }
        }
    }
}
