/*
 * Wraps a Letter and its like state as list item view type 1. isSameItem matches items by the
 * letter's messageUuid alone, and any other subclass never matches. equals and hashCode also
 * compare likeReaction, so a new like count keeps the item's identity but marks its contents as
 * changed.
 */
package jp.co.lanvonor.fincapp.ui.letter

import com.lanvonor.domain.letter.Letter

class LetterContentViewData(
    val letter: Letter,
    val likeReaction: LikeReactionViewData,
) : LetterViewData() {
    override val viewType: Int = 1

    override fun isSameItem(data: LetterViewData): Boolean =
        letter.messageUuid == (data as? LetterContentViewData)?.letter?.messageUuid

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LetterContentViewData) return false

        if (letter != other.letter) return false
        if (likeReaction != other.likeReaction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = letter.hashCode()
        result = 31 * result + likeReaction.hashCode()
        return result
    }

    override fun toString(): String {
        return "LetterContentViewData(letter=$letter, likeReaction=$likeReaction)"
    }
}
