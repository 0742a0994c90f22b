package co.jp.lanvonor.domain.ranking

/**
 * ランキングコード
 */
data class RankingCode(
    val rankingCode: String
) : RankingIdentifier()
