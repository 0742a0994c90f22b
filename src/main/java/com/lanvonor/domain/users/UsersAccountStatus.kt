/*
 * Models the user's account state as a sealed hierarchy and builds it from the server DTO. fromDTO
 * maps each DTO status to Anonymous, Registered with a list of Authenticatable methods, or
 * Unknown, then copies the email-restriction flag onto the result. The derived properties read
 * only the Registered method list, with AzureAdSet overriding the email and SNS checks. Anonymous
 * and Unknown are singletons, so the mutable flag fromDTO sets on them is shared by every
 * reference.
 */
package com.lanvonor.domain.users

import com.lanvonor.domain.common.model.users.UsersAccountStatusDTO

import timber.log.Timber

/**
 * ユーザーアカウントの状態を表すクラス。
 */
sealed class UsersAccountStatus {
    /** 未ログイン、もしくはアカウント未登録を表す。 */
    data object Anonymous : UsersAccountStatus()

    /**
     * アカウント登録済みであることを表す。
     * @property methods 使用可能な認証手段のリスト。
     */
    data class Registered(val methods: List<Authenticatable>) : UsersAccountStatus()

    /** 不明なステータスを指す。 */
    data object Unknown : UsersAccountStatus()

    /**
     * メールアドレスの制限が有効かどうか。
     * true: 機能制限あり / false: 機能制限なし
     */
    var enableUnconfirmedEmailRestriction: Boolean = false

    /** 未ログイン／未登録かどうかを判定するプロパティ */
    val isAnonymous: Boolean
        get() = this is Anonymous

    /** アカウント登録済みかどうかを判定するプロパティ */
    val isRegistered: Boolean
        get() = this is Registered

    /** 登録済みだが、メールアドレスが未確認の状態かどうかを判定するプロパティ */
    val isRegisteredUnverifiedEmail: Boolean
        get() = if ((this as? Registered)?.methods?.contains(Authenticatable.AzureAdSet) == true) {
            // AzureAdSet wins over email state: [EmailAuthentication(false), AzureAdSet] gives
            // false.
            false
        } else {
            (this as? Registered)?.methods?.any {
                // Non-Registered states give null here, and null == true is false.
                it is Authenticatable.EmailAuthentication && !it.isVerified
            } == true
        }

    /**
     * 未登録SNSのみ（メールアドレス無し）で認証済みかどうかを判定するプロパティ
     * AzureAdSetが設定されている場合は、SMSAuthentication認証があってもAZUREが優先される
     */
    val isAuthenticatedWithSNSAndUnregisteredEmail: Boolean
        get() {
            // Anonymous and Unknown return false before any method is checked.
            val methods = (this as? Registered)?.methods ?: return false
            // For example [SMSAuthentication] gives true, while [EmailAuthentication(false),
            // SMSAuthentication] gives false.
            return methods.any { it is Authenticatable.SMSAuthentication } &&
                    !methods.any { it is Authenticatable.EmailAuthentication } &&
                    !methods.any { it is Authenticatable.AzureAdSet }
        }

    /** 認証手段を表すインターフェース。 */
    sealed interface Authenticatable {
        /** 認証が完了しているかどうか */
        val isAuthenticated: Boolean

        /**
         * メールアドレス認証。
         * @property isVerified 認証済みかどうか
         */
        data class EmailAuthentication(val isVerified: Boolean) : Authenticatable {
            /**
             * An unverified email is the only method here that reports not authenticated.
             */
            override val isAuthenticated: Boolean get() = isVerified
        }

        /**
         * SMS認証。
         * @note 常に認証済みとみなす。
         */
        data object SMSAuthentication : Authenticatable {
            override val isAuthenticated: Boolean get() = true
        }

        /**
         * 多要素認証（MFA）。
         * @property isCompleted MFAが完了しているかどうか
         */
        data class MultiFactorAuthentication(val isCompleted: Boolean) : Authenticatable {
            /**
             * Reports authenticated whatever isCompleted holds, so MFA_REQUIRED's
             * MultiFactorAuthentication(false) still counts as authenticated.
             */
            override val isAuthenticated: Boolean get() = true
        }

        /**
         * Azure AD が設定済みであることを表す。
         */
        data object AzureAdSet : Authenticatable {
            override val isAuthenticated: Boolean get() = true
        }
    }

    companion object {
        /**
         * [UsersAccountStatusDTO] から [UsersAccountStatus] を生成するファクトリメソッド。
         * @param dto UsersAccountStatusDTOインスタンス
         * @return UsersAccountStatusインスタンス
         */
        fun fromDTO(dto: UsersAccountStatusDTO): UsersAccountStatus {
            // Logs the raw status under the "email" tag before mapping.
            Timber.tag("email").d("fromDTO(): dto.status: ${dto.status}")
            return when (dto.status) {
                UsersAccountStatusDTO.AccountStatus.ANONYMOUS -> Anonymous
                // A single unverified email method, so isRegisteredUnverifiedEmail is true for
                // this status.
                UsersAccountStatusDTO.AccountStatus.AUTHENTICATION_REQUIRED -> Registered(
                    listOf(
                        Authenticatable.EmailAuthentication(
                            isVerified = false
                        )
                    )
                )
                UsersAccountStatusDTO.AccountStatus.AUTHENTICATION_COMPLETED -> {
                    // Order of adds is email, then SNS, then AzureAdSet. Example: emailConfirmed
                    // false, socialAccountConnected true, azureAdSet false gives
                    // [SMSAuthentication], so isAuthenticatedWithSNSAndUnregisteredEmail is true.
                    val methods = mutableListOf<Authenticatable>()

                    // メールアドレス認証の設定
                    val isEmailVerified = dto.detail.emailConfirmed
                    // Left out when a social account is connected and no email is confirmed: the
                    // account has no login email. Otherwise EmailAuthentication comes first.
                    if (isEmailVerified || !dto.detail.socialAccountConnected) {
                        // With emailConfirmed false and no social account, this adds
                        // EmailAuthentication(false), making isRegisteredUnverifiedEmail true.
                        methods.add(Authenticatable.EmailAuthentication(isVerified = isEmailVerified))
                    }

                    // SNS接続状況の設定
                    if (dto.detail.socialAccountConnected) {
                        methods.add(Authenticatable.SMSAuthentication)
                    }

                    // AzureAdSet の設定
                    if (dto.detail.azureAdSet) {
                        // Adding this makes both isRegisteredUnverifiedEmail and
                        // isAuthenticatedWithSNSAndUnregisteredEmail false for the result.
                        methods.add(Authenticatable.AzureAdSet)
                    }

                    Timber.tag("email").d("methods: $methods")

                    // この分岐の結果にも後段でメール制限フラグを設定する
                    if (methods.isEmpty()) {
                        Unknown
                    } else {
                        Registered(methods)
                    }
                }
                // MFA statuses carry no email method, so the email and SNS properties are false
                // for them.
                UsersAccountStatusDTO.AccountStatus.MFA_REQUIRED -> Registered(
                    listOf(
                        Authenticatable.MultiFactorAuthentication(
                            isCompleted = false
                        )
                    )
                )
                UsersAccountStatusDTO.AccountStatus.MFA_COMPLETED -> Registered(
                    listOf(
                        Authenticatable.MultiFactorAuthentication(
                            isCompleted = true
                        )
                    )
                )
                else -> Unknown
            }.apply {
                // Applied to every branch's result; a null flag becomes false, and on the shared
                // Anonymous or Unknown singleton the last fromDTO call's value is what all holders
                // see.
                enableUnconfirmedEmailRestriction = dto.enableUnconfirmedEmailRestriction ?: false
            }
        }
    }
}
