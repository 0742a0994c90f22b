/*
 * Maps an account status response, keeping the raw status string private and exposing it as an
 * AccountStatus enum, alongside a Detail object of three flags.
 */
package com.lanvonor.domain.common.model.users

import com.google.gson.annotations.SerializedName

data class UsersAccountStatusDTO(
    @SerializedName("status") private val accountStatus: String,
    @SerializedName("detail") val detail: Detail,
    @SerializedName("features_restricted_for_unconfirmed_email") val enableUnconfirmedEmailRestriction: Boolean?
) {
    /**
     * Parsed again on every read rather than cached; "mfa_required" yields MFA_REQUIRED, and any
     * unlisted string yields UNKNOWN.
     */
    val status: AccountStatus get() = AccountStatus.parse(accountStatus)

    enum class AccountStatus(val value: String) {
        ANONYMOUS("anonymous"),
        AUTHENTICATION_REQUIRED("authentication_required"),
        AUTHENTICATION_COMPLETED("authentication_completed"),
        MFA_REQUIRED("mfa_required"),
        MFA_COMPLETED("mfa_completed"),
        UNKNOWN("unKnown");

        companion object {
            fun parse(type: String): AccountStatus {
                // The match is exact and case-sensitive, so "MFA_REQUIRED" also falls back to
                // UNKNOWN.
                return entries.firstOrNull { it.value == type } ?: UNKNOWN
            }
        }
    }

    data class Detail(
        @SerializedName("email_confirmed") val emailConfirmed: Boolean,
        @SerializedName("social_account_connected") val socialAccountConnected: Boolean,
        @SerializedName("azure_ad_set") val azureAdSet: Boolean
    )
}
