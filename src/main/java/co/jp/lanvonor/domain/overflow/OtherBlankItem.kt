package co.jp.lanvonor.domain.overflow

/** その他セクションの空の項目**/
object OtherBlankItem : OtherItem()
