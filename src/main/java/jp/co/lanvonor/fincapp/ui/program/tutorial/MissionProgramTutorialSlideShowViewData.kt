/*
 * Lists tutorial slides in order, each an image URL with two description texts.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial

class MissionProgramTutorialSlideShowViewData(
    val itemList: List<Item>
) {
    data class Item(
        val imageUrl: String,
        val description: String,
        val subDescription: String
    )
}
