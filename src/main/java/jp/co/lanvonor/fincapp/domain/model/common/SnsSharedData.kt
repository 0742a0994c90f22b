/*
 * Holds the SNS kind and message used for sharing, plus hash tags exposed as a space-joined string
 * and as their first element. Instances are built only through Builder.create.
 */
package jp.co.lanvonor.fincapp.domain.model.common

import co.jp.lanvonor.domain.common.HashTag
import co.jp.lanvonor.domain.common.SnsShareKind

/**
 * シェア時に利用するSNSデータ
 */
class SnsSharedData private constructor(val shareKind: SnsShareKind, var shareMessage: String) {

    private val hashTags: MutableList<HashTag> = mutableListOf()

    /**
     * ハッシュタグを空白区切りで連結した文字列
     */
    val hashTagString: String
        get() = hashTags.joinToString(" ")

        /**
         * ハッシュタグのうち一つを返す
         */
    val firstHashTag: HashTag?
        get() = if (hashTags.isNotEmpty()) hashTags[0] else null

    /** ビルダーだけ参照可能 */
    companion object Builder {
        fun create(shareKind: SnsShareKind, shareMessage: String? = ""): SnsSharedData {
            // A null message is stored as an empty string to fit the non-null property.
            return SnsSharedData(shareKind, shareMessage ?: "")
        }
    }
}
