/*
 * Singleton list item for a divider, identified by view type 3.
 */
package jp.co.lanvonor.fincapp.ui.letter

object DividerViewData : LetterViewData() {
    override fun isSameItem(data: LetterViewData): Boolean {
        return this == data
    }

    override val viewType = 3
}
