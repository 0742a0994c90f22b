/*
 * Turns the category group published by the use case into two LiveData streams: the group's name
 * for the title, and a flat list of rows for the adapter. Both streams come from the same
 * navigationCategoryGroup publisher and keep only Resource.Success values. Any other emission is
 * dropped, so the current LiveData values stay as they are. show starts a fetch and the change
 * methods pass toggles through to the use case. None of them return data, and results reach the UI
 * only through the two fields.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.navigator.NavigationCategoryGroupUseCase

class NotificationSettingCategoryGroupViewModel(
    private val navigationCategoryGroupUseCase: NavigationCategoryGroupUseCase
) : ViewModel() {

    val navigationCategoryGroupTitle: LiveData<String>
    val navigationCategoryGroupItems: LiveData<MutableList<NotificationSettingCategoryGroupViewItem>>

    /**
     * The fetched group arrives through navigationCategoryGroup, not as a return value.
     */
    fun show(code: String) {
        navigationCategoryGroupUseCase.fetch(code)
    }

    fun changeCategoryGroupOption(isOptIn: Boolean) {
        navigationCategoryGroupUseCase.changeCategoryGroupOption(isOptIn)
    }

    /**
     * code identifies one category within the group.
     */
    fun changeCategoryOption(code: String, isOptIn: Boolean) {
        navigationCategoryGroupUseCase.changeCategoryOption(code, isOptIn)
    }

    init {
        navigationCategoryGroupTitle = LiveDataReactiveStreams.fromPublisher(
            navigationCategoryGroupUseCase.navigationCategoryGroup
                .filter { it is Resource.Success }
                .map { res ->
                    (res as Resource.Success).data.categoryGroup.name
                }
        )

        // For an opted-in group with two categories, the list is: space, divider, group row,
        // divider, space, divider, category A, divider, category B, closing divider. That makes 10
        // rows. An opted-out group yields only the first four.
        navigationCategoryGroupItems = LiveDataReactiveStreams.fromPublisher(
            navigationCategoryGroupUseCase.navigationCategoryGroup
                .filter { it is Resource.Success }
                .map { res ->
                    val items: MutableList<NotificationSettingCategoryGroupViewItem> =
                        mutableListOf()

                    items.add(
                        NotificationSettingCategoryGroupViewItem.SpaceViewItem(
                            "category_group_top",
                            32
                        )
                    )
                    items.add(
                        NotificationSettingCategoryGroupViewItem.DividerViewItem("category_group_top")
                    )

                    items.add(
                        NotificationSettingCategoryGroupViewItem.CategoryGroupViewItem(
                            (res as Resource.Success).data
                        )
                    )
                    items.add(
                        NotificationSettingCategoryGroupViewItem.DividerViewItem("category_group_bottom")
                    )

                    // The space, the category rows and their dividers appear only while the group
                    // is not opted out.
                    if (res.data.isOptedOut.not()) {
                        items.add(
                            NotificationSettingCategoryGroupViewItem.SpaceViewItem(
                                "category_group_bottom",
                                32
                            )
                        )

                        items.add(
                            NotificationSettingCategoryGroupViewItem.DividerViewItem("category_top")
                        )

                        // Each category is followed by a divider tagged "category_" with a 16 dp
                        // start margin. If userCategories is empty, nothing is added, so the
                        // removeAt in the let deletes the "category_top" divider instead.
                        res.data.userCategories.map { userCategory ->
                            listOf(
                                NotificationSettingCategoryGroupViewItem.CategoryViewItem(
                                    userCategory
                                ),
                                NotificationSettingCategoryGroupViewItem.DividerViewItem(
                                    "category_",
                                    16
                                )
                            )
                        }.flatten().let { cat ->
                            items.addAll(cat)
                            // drop the trailing divider of the last category
                            items.removeAt(items.count() - 1)
                        }

                        items.add(
                            NotificationSettingCategoryGroupViewItem.DividerViewItem("category_bottom")
                        )
                    }

                    items
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the use case here ends the stream behind both LiveData fields together with
        // this ViewModel.
        navigationCategoryGroupUseCase.dispose()
    }

    companion object
}
