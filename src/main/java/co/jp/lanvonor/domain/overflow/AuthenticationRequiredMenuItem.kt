package co.jp.lanvonor.domain.overflow

/** その他: メールアドレスの認証がまだ済んでいないことを知らせる項目 */
object AuthenticationRequiredMenuItem : OtherItem()
