package jp.co.lanvonor.fincapp.ui.concierge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The id of one AI chat block.
 */
@Parcelize
data class BlockId private constructor(private val id: Int) : Parcelable {
    fun value(): Int = id

    companion object {
        @JvmStatic
        fun create(id: Int): BlockId = BlockId(id)
    }
}
