package co.jp.lanvonor.domain.overflow

/** アカウント管理 サブヘッダー**/
object AccountManagementSubHeader : SubHeader()
