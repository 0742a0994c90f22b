package co.jp.lanvonor.domain.overflow

/** データ同期設定**/
object DataConfigurationOtherItem : OtherMenuButton()
