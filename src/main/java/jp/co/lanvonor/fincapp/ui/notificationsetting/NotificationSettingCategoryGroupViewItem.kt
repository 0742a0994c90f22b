/*
 * Models the rows of the notification setting list as a sealed hierarchy: a group header, a
 * category row, a divider and a vertical space. Each variant reports its own view type, 1 to 4,
 * which is used to choose a holder. isSameItem checks identity rather than content. Group and
 * category rows match by their code, and dividers and spaces match by tag. Two different variants
 * never match.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import com.lanvonor.domain.navigator.NavigationCategoryGroup
import com.lanvonor.domain.navigator.UserNavigationCategory

sealed class NotificationSettingCategoryGroupViewItem {

    abstract fun getViewType(): Int

    abstract fun isSameItem(item: NotificationSettingCategoryGroupViewItem): Boolean

    data class CategoryGroupViewItem(val navigationCategoryGroup: NavigationCategoryGroup) :
        NotificationSettingCategoryGroupViewItem() {
        override fun getViewType(): Int = 1

        override fun isSameItem(item: NotificationSettingCategoryGroupViewItem): Boolean {
            return item is CategoryGroupViewItem &&
                    item.navigationCategoryGroup.categoryGroup.code ==
                    navigationCategoryGroup.categoryGroup.code
        }
    }

    data class CategoryViewItem(val userNavigationCategory: UserNavigationCategory) :
        NotificationSettingCategoryGroupViewItem() {
        override fun getViewType(): Int = 2

        override fun isSameItem(item: NotificationSettingCategoryGroupViewItem): Boolean {
            return item is CategoryViewItem &&
                    item.userNavigationCategory.category.code ==
                    userNavigationCategory.category.code
        }
    }

    /**
     * Both margins are in dp and default to 0.
     */
    data class DividerViewItem(
        private val tag: String,
        val marginStartDp: Int = 0,
        val marginEndDp: Int = 0
    ) : NotificationSettingCategoryGroupViewItem() {

        override fun getViewType(): Int = 3

        /**
         * Only the tag is compared, so two dividers with the same tag count as the same item even
         * when their margins differ. The view model reuses "category_" for every divider between
         * categories.
         */
        override fun isSameItem(item: NotificationSettingCategoryGroupViewItem): Boolean {
            return item is DividerViewItem &&
                    item.tag == this.tag
        }
    }

    /**
     * heightDp is in dp. As with dividers, identity comes from the tag alone.
     */
    data class SpaceViewItem(
        private val tag: String,
        val heightDp: Int
    ) : NotificationSettingCategoryGroupViewItem() {

        override fun getViewType(): Int = 4

        override fun isSameItem(item: NotificationSettingCategoryGroupViewItem): Boolean {
            return item is SpaceViewItem &&
                    item.tag == this.tag
        }
    }

    companion object
}
