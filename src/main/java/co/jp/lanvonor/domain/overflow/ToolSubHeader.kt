package co.jp.lanvonor.domain.overflow

/** ツール サブヘッダー**/
object ToolSubHeader : SubHeader()
