/*
 * Models the account type as a sealed class with Anonymous and Registered cases.
 */
package jp.co.lanvonor.fincapp.domain.model.common

/**
 * アカウントの種類
 */
sealed class FincAccountKind {
    /**
     * The input is lowercased first, so "ANONYMOUS" gives Anonymous. Any other string, including
     * an empty one, throws IllegalArgumentException, and each call builds a new instance.
     */
    companion object {
        /**
         * registered と anonymous だけを受け付ける（大文字小文字は区別しない）
         * */
        @JvmStatic
        fun from(kind: String): FincAccountKind = when (kind.lowercase()) {
            "registered" -> Registered()
            "anonymous" -> Anonymous()
            else -> throw IllegalArgumentException("$kind is not a valid account type.")
        }
    }

    /** 匿名ユーザー */
    class Anonymous : FincAccountKind()

    /**
     * 登録済みユーザー
     */
    class Registered : FincAccountKind()

}
