/*
 * Builds the notification settings screen state: whether the system allows this app's
 * notifications, and a flat list of view items made from the navigation category groups. The use
 * case's stream is filtered to successful results, and each one is turned into summary rows
 * separated by dividers, followed by a description row, then exposed as LiveData. show must run
 * first: it records the current permission and starts the fetch that feeds the stream.
 * checkNotificationState re-reads the permission later, and onCleared disposes the use case.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.navigator.NavigationCategoryGroups
import com.lanvonor.domain.navigator.NavigationCategoryGroupsUseCase
import jp.co.fincapp.R

class NotificationSettingCategoryGroupsViewModel(
    private val navigationCategoryGroupsUseCase: NavigationCategoryGroupsUseCase
) : ViewModel() {
    private val notificationEnableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val notificationEnable: LiveData<Boolean> = notificationEnableLiveData

    /**
     * Only Resource.Success emissions pass, so loading and error results never replace the list
     * observers already hold.
     */
    val navigationCategoryGroups = LiveDataReactiveStreams.fromPublisher(navigationCategoryGroupsUseCase.navigationCategoryGroups
        .filter { it is Resource.Success<*> }
        .map {
            val data = (it as Resource.Success<NavigationCategoryGroups>).data.data
            // For two groups this yields [summary0, divider0, summary1, divider1]; after the top
            // insert and the removal it becomes [top, summary0, divider0, summary1], then bottom
            // and the description are appended, for six items. With no groups, the removal drops
            // the "top" divider instead.
            val list = data.mapIndexed { index, summery ->
                listOf(
                    NotificationSettingCategoryGroupsViewItem.CategoryGroupSummaryViewItem(summery),
                    NotificationSettingCategoryGroupsViewItem.DividerViewItem(
                        "category_group_summery_${index}", 16
                    )
                )
            }.flatten().toMutableList()
            list.add(0, NotificationSettingCategoryGroupsViewItem.DividerViewItem("top"))
            // Drop the divider that follows the last group; the "bottom" divider replaces it
            list.removeAt(list.size - 1)

            list.add(NotificationSettingCategoryGroupsViewItem.DividerViewItem("bottom"))
            list.add(
                NotificationSettingCategoryGroupsViewItem.DescriptionViewItem(
                    "chat_setting_descroption", R.string.description_about_chat_setting
                )
            )
            list
        })

    fun show(context: Context) {
        val isNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        notificationEnableLiveData.value = isNotificationsEnabled
        navigationCategoryGroupsUseCase.fetch()
    }

    fun checkNotificationState(context: Context) {
        val isNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // Posts only when the permission changed, so observers are not re-triggered needlessly;
        // before show runs, the value is null and any result counts as a change.
        if (isNotificationsEnabled != notificationEnableLiveData.value) {
            notificationEnableLiveData.value = isNotificationsEnabled
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ties the use case's subscriptions to this ViewModel's lifetime.
        navigationCategoryGroupsUseCase.dispose()
    }
}
