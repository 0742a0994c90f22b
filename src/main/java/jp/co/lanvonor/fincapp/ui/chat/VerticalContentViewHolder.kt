package jp.co.lanvonor.fincapp.ui.chat

import android.view.View

/**
 * Exposes a holder's root view without knowing its concrete type (Kotlin, so that the Kotlin
 * holders implement it with their itemView property).
 */
interface VerticalContentViewHolder {
    val itemView: View
}
