/*
 * Derives the like button's color resource, the like text's visibility and the formatted count
 * from one message reaction.
 */
package jp.co.lanvonor.fincapp.ui.letter

import androidx.annotation.ColorRes
import com.lanvonor.domain.letter.LetterMessageReaction
import jp.co.fincapp.R

data class LikeReactionViewData(private val reaction: LetterMessageReaction) {
    @get:ColorRes
    val likeButtonColor: Int get() =
        if (reaction.isLikedByMe) {
            R.color.letter_like_button_active
        } else {
            R.color.letter_like_button_inactive
        }

    val showLikeText: Boolean get() = reaction.likeCount != 0

    /**
     * From 10000 up the count is shown in thousands with one decimal, so 12345 becomes "12.3K".
     */
    val likeCountString: String get() = if (reaction.likeCount >= 10000) {
        String.format("%,.1fK", reaction.likeCount / 1000.0)
    } else {
        String.format("%,d", reaction.likeCount)
    }
}
