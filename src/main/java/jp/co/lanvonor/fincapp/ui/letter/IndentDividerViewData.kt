/*
 * Singleton list item for an indented divider, with view type 7.
 */
package jp.co.lanvonor.fincapp.ui.letter

object IndentDividerViewData : LetterViewData() {
    override fun isSameItem(data: LetterViewData): Boolean {
        return this == data
    }

    override val viewType = 7
}
