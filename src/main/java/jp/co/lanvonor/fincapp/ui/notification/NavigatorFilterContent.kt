/*
 * One NotificationViewItem row carrying the whole FilterContent list that updateItems diffs.
 */
package jp.co.lanvonor.fincapp.ui.notification

data class NavigatorFilterContent(
    val navigatorFilters: List<FilterContent>
) : NotificationViewItem()
