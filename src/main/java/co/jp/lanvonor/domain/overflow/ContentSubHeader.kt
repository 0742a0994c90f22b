package co.jp.lanvonor.domain.overflow

/** コンテンツ サブヘッダー**/
object ContentSubHeader : SubHeader()
