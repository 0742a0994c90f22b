package co.jp.lanvonor.domain.overflow

/** ランキング**/
object RankingOtherItem : OtherMenuButton()
