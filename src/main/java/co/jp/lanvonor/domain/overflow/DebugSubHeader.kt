package co.jp.lanvonor.domain.overflow

/** デバッグ サブヘッダー**/
object DebugSubHeader : SubHeader()
