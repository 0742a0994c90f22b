package co.jp.lanvonor.domain.overflow

/**
 * 会社情報 サブヘッダー
 */
object FincrewSubHeader : SubHeader()
