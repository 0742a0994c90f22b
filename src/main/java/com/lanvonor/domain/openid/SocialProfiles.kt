/*
 * Holds a user's linked social-login accounts as an immutable list of uid and provider pairs. The
 * connect and disconnect methods never change the instance. Each returns a new copy with the list
 * changed, and the isConnected properties read that list.
 */
package com.lanvonor.domain.openid

data class SocialProfiles(
    val records: List<Record>
) {

    data class Record(
        val uid: String,
        val provider: ProviderType
    )

    enum class ProviderType(val providerName: String) {
        FACEBOOK("facebook"),
        LINE("line"),
        TWITTER("twitter"),
        UNKNOWN("");

        companion object {
            /**
             * Any name that matches no providerName maps to UNKNOWN instead of throwing, so
             * unrecognised providers still parse.
             */
            fun parse(name: String): ProviderType =
                values().find { it.providerName == name } ?: UNKNOWN
        }
    }

    val isConnectedFacebook: Boolean
        get() = records.any { it.provider == ProviderType.FACEBOOK }

    val isConnectedLine: Boolean
        get() = records.any { it.provider == ProviderType.LINE }

    val isConnectedTwitter: Boolean
        get() = records.any { it.provider == ProviderType.TWITTER }

    /**
     * Appends without checking for an existing record, so calling connect twice leaves two
     * FACEBOOK entries, while disconnect removes every entry for that provider.
     */
    fun connectFacebook(uid: String = ""): SocialProfiles =
        copy(records + listOf(
            Record(uid, ProviderType.FACEBOOK)
        ))

    fun disconnectFacebook(): SocialProfiles =
        copy(records.filterNot { it.provider == ProviderType.FACEBOOK })

    fun connectLine(uid: String = ""): SocialProfiles =
        copy(records + listOf(
            Record(uid, ProviderType.LINE)
        ))

    fun disconnectLine(): SocialProfiles =
        copy(records.filterNot { it.provider == ProviderType.LINE })

    fun connectTwitter(uid: String = ""): SocialProfiles =
        copy(records + listOf(
            Record(uid, ProviderType.TWITTER)
        ))

    fun disconnectTwitter(): SocialProfiles =
        copy(records.filterNot { it.provider == ProviderType.TWITTER })
}
