package co.jp.lanvonor.domain.overflow

/** メールログイン新規登録**/
object ResistorLoginMailMenu : OtherItem()
