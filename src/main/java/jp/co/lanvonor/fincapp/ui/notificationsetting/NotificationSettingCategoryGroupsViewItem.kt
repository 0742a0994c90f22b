/*
 * Models the rows of the category groups list as a closed set of data classes. Each row declares
 * the viewType the adapter uses to choose a holder, and an isSameItem check that DiffUtil uses for
 * identity. Data class equals supplies the content comparison.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import androidx.annotation.StringRes
import com.lanvonor.domain.navigator.NavigationCategoryGroupSummery

sealed class NotificationSettingCategoryGroupsViewItem {

    abstract val viewType: Int

    abstract fun isSameItem(item: NotificationSettingCategoryGroupsViewItem): Boolean

    data class CategoryGroupSummaryViewItem(
        val navigationCategoryGroup: NavigationCategoryGroupSummery
    ) : NotificationSettingCategoryGroupsViewItem() {

        override val viewType: Int = 1

        override fun isSameItem(item: NotificationSettingCategoryGroupsViewItem): Boolean {
            // Only a summary with the same category group code counts as the same row, whatever
            // its other fields are.
            return item is CategoryGroupSummaryViewItem &&
                    item.navigationCategoryGroup.categoryGroup.code == navigationCategoryGroup.categoryGroup.code
        }
    }

    /**
     * tag is the divider's only identity, so two dividers in one list with equal tags would be
     * treated by the diff as the same row; margins default to 0, which gives no inset.
     */
    data class DividerViewItem(
        private val tag: String,
        val marginStartDp: Int = 0,
        val marginEndDp: Int = 0
    ) : NotificationSettingCategoryGroupsViewItem() {

        override val viewType: Int = 2

        override fun isSameItem(item: NotificationSettingCategoryGroupsViewItem): Boolean {
            return item is DividerViewItem && item.tag == tag
        }
    }

    /**
     * tag gives identity, as with dividers, while descriptionRes must be a string resource id.
     */
    data class DescriptionViewItem(
        private val tag: String,
        @StringRes
        val descriptionRes: Int
    ) : NotificationSettingCategoryGroupsViewItem() {

        override val viewType: Int = 3

        override fun isSameItem(item: NotificationSettingCategoryGroupsViewItem): Boolean {
            return item is DescriptionViewItem && item.tag == tag
        }
    }

    companion object
}
