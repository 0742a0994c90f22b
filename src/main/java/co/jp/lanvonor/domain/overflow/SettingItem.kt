package co.jp.lanvonor.domain.overflow

/** アカウント設定**/
object SettingItem : OtherMenuButton()
