/*
 * Lets letter rows of different holder classes expose their root view as one type.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.View

interface LetterContentViewHolder {
    val itemView: View
}
