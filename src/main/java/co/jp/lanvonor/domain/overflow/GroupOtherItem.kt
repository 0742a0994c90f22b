package co.jp.lanvonor.domain.overflow

/** グループ設定**/
object GroupOtherItem : OtherMenuButton()
