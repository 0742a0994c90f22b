/*
 * Sealed row model: each row gives its view type and an identity check.
 */
package jp.co.lanvonor.fincapp.ui.letter

sealed class LetterViewData {
  companion object {
  }
  abstract val viewType:Int
  abstract fun isSameItem(letterViewData: LetterViewData):Boolean

}
