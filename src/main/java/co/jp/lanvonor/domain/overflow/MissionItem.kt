package co.jp.lanvonor.domain.overflow

/** ミッション**/
object MissionItem : OtherMenuButton()
