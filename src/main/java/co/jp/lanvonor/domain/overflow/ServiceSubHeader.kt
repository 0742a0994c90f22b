package co.jp.lanvonor.domain.overflow

/** サービス サブヘッダー**/
object ServiceSubHeader : SubHeader()
