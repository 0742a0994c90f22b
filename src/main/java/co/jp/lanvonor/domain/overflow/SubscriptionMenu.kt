/*
 * Subscription entry with an optional header image, optional buttons and a required caption; each
 * MenuButton holds an image, a title and a link.
 */
package co.jp.lanvonor.domain.overflow

data class SubscriptionMenu(
        val headerImageUrl: String?,
        val buttons: List<MenuButton>?,
        val caption: String
): OtherItem() {

    data class MenuButton(val imageUrl: String, val title: String, val link: String)
}
