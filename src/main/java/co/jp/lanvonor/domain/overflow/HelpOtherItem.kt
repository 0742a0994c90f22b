package co.jp.lanvonor.domain.overflow

/** ヘルプ**/
object HelpOtherItem : OtherMenuButton()
