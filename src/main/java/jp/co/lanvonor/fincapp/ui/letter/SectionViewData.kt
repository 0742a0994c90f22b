/*
 * A titled section item, and any two sections count as the same item.
 */
package jp.co.lanvonor.fincapp.ui.letter

data class SectionViewData(val title: String) : LetterViewData() {
  override val viewType = 2

  override fun isSameItem(data: LetterViewData) = data is SectionViewData
}
