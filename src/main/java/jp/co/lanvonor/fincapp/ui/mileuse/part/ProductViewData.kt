package jp.co.lanvonor.fincapp.ui.mileuse.part

import android.net.Uri

/**
 * One exchangeable product as the mile screens show it. usesMockImage draws the bundled sample
 * image (tutorial) instead of loading image.
 */
data class ProductViewData(
    val code: String,
    val name: String,
    val image: Uri?,
    val isLocked: Boolean,
    val requiredMiles: Int,
    val tags: List<TagViewData>,
    val usesMockImage: Boolean = false,
) {
    /**
     * A tag chip: its text, drawn on the colour (a "#RRGGBB" code) of its kind.
     */
    sealed class TagViewData {
        abstract val text: String
        abstract val color: String

        data class Normal(override val text: String) : TagViewData() {
            override val color: String get() = "#999999"
        }

        data class Limited(override val text: String) : TagViewData() {
            override val color: String get() = "#E8364F"
        }
    }
}
