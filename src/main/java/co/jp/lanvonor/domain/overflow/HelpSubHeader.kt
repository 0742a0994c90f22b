package co.jp.lanvonor.domain.overflow

/** ヘルプ サブヘッダー**/
object HelpSubHeader : SubHeader()
