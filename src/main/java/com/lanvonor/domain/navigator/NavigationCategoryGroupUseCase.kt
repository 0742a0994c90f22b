/*
 * Holds one navigation category group with its opt-out flags and publishes it as resources. fetch
 * emits in progress, then puts a loaded group into a behavior processor; every value of that
 * processor is re-emitted as success, and a load error is emitted as failure. Group and category
 * toggles are paired with the latest group, applied to it at once, patched through the
 * repositories and reverted if the patch fails. Toggles do nothing until a group has loaded.
 */
package com.lanvonor.domain.navigator

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

class NavigationCategoryGroupUseCase constructor(
    private val navigationCategoryGroupsRepository: NavigationCategoryGroupRepository,
    private val navigationCategoryRepository: NavigationCategoryRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Holds the init pipelines and each fetch load; once it is disposed, anything added later is
     * disposed at once, so fetch then delivers nothing.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Latest group, read synchronously through value by the setters and changeCategoryOption; it
     * stays empty until a fetch succeeds.
     */
    private val navigationCategoryGroupProcessor: BehaviorProcessor<NavigationCategoryGroup> = BehaviorProcessor.create()
    private val navigationCategoryGroupResourceProcessor: PublishProcessor<Resource<NavigationCategoryGroup>> = PublishProcessor.create()
    /**
     * The exposed stream has no replay, so a subscriber only sees resources emitted after it
     * subscribes and misses earlier states.
     */
    val navigationCategoryGroup: Flowable<Resource<NavigationCategoryGroup>> = navigationCategoryGroupResourceProcessor

    private val changeNavigationCategoryOptionProcessor: PublishProcessor<UserNavigationCategory> = PublishProcessor.create()
    private val changeNavigationCategoryGroupOptionProcessor: PublishProcessor<Boolean> = PublishProcessor.create()

    /**
     * A group toggle is dropped if no group has arrived yet. Otherwise setCategoryGroupOption
     * applies it on request, before patchCategoryGroupOptOut completes. On error the opposite flag
     * is set and the error is swallowed, so this pipeline keeps accepting toggles. flatMap lets
     * several patches run at once.
     */
    init {
        // ☑ - ☐
        // ☐ - ☑
        compositeDisposable.add(
            changeNavigationCategoryGroupOptionProcessor
                .withLatestFrom(navigationCategoryGroupProcessor){ isOptedOut, group -> Pair(isOptedOut, group)}
                .flatMap { (isOptedOut, group) ->
                    navigationCategoryGroupsRepository
                        .patchCategoryGroupOptOut(group.categoryGroup.code, isOptedOut)
                        .subscribeOn(schedulerProvider.io())
                        .toSingleDefault(Unit)
                        .toFlowable()
                        .doOnRequest { setCategoryGroupOption(isOptedOut) }
                        .doOnError { setCategoryGroupOption(isOptedOut.not()) }
                        .onErrorResumeNext(Flowable.empty<Unit>())
                }
                .subscribe()
        )

        // ☑ -☐
        // ☐ -☑
        compositeDisposable.add(
            changeNavigationCategoryOptionProcessor
                .withLatestFrom(navigationCategoryGroupProcessor){newNavCategory, group -> Pair(newNavCategory, group)}
                .flatMap { (category, group) ->
                    val updatedNavigationCategory = group.userCategories.find { it.category.code == category.category.code }
                        ?.changeCategoryOption(category.isOptedOut)

                    // The list holds the category changed again from the latest group, or is empty
                    // when its code is no longer there. The local change runs before the patch
                    // finishes, and a failure sets the opposite flag, as for groups.
                    navigationCategoryRepository
                        .patchNavigationCategoriesOptOut(updatedNavigationCategory?.let { listOf(it) } ?: emptyList())
                        .subscribeOn(schedulerProvider.io())
                        .toSingleDefault(Unit)
                        .toFlowable()
                        .doOnRequest { setCategoryOption(category.category.code, category.isOptedOut) }
                        .doOnError { setCategoryOption(category.category.code, category.isOptedOut.not()) }
                        .onErrorResumeNext(Flowable.empty<Unit>())
                }
                .subscribe()
        )

        // Turns every group value, including optimistic and reverted ones, into a success resource
        // on the thread that called onNext.
        compositeDisposable.add(
            navigationCategoryGroupProcessor
                .subscribeOn(schedulerProvider.io())
                .subscribe { group ->
                    navigationCategoryGroupResourceProcessor.onNext(Resource.success(group))
                }
        )
    }

    fun fetch(code: String) {
        navigationCategoryGroupResourceProcessor.onNext(Resource.inProgress())
        val inProgressResource = navigationCategoryGroupsRepository.getCategoryGroup(code)
        compositeDisposable.add(
            inProgressResource
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { category ->
                        navigationCategoryGroupProcessor.onNext(category)
                    }, {
                        // For example, fetch("a") emits in progress, then either success with the
                        // group or failure with the error's message, or an empty message if the
                        // error has none.
                        navigationCategoryGroupResourceProcessor.onNext(Resource.failure(it.message ?: "", it))
                    }
                )
        )
    }

    fun changeCategoryGroupOption(isOptedOut: Boolean) {
        changeNavigationCategoryGroupOptionProcessor.onNext(isOptedOut)
    }

    fun changeCategoryOption(code: String, isOptedOut: Boolean) {
        val group: NavigationCategoryGroup = navigationCategoryGroupProcessor.value ?: return
        val category = group.userCategories.find { it.category.code == code }
        val changedOption = category?.changeCategoryOption(isOptedOut)
        changedOption?.let { changeNavigationCategoryOptionProcessor.onNext(it) }
    }

    private fun setCategoryGroupOption(isOptedOut: Boolean) {
        val group = navigationCategoryGroupProcessor.value ?: return
        val changedOption = group.changeCategoryGroupOption(isOptedOut)
        navigationCategoryGroupProcessor.onNext(changedOption)
    }

    private fun setCategoryOption(code: String, isOptedOut: Boolean) {
        val group = navigationCategoryGroupProcessor.value ?: return
        val changedOption = group.changeCategoryOption(code, isOptedOut)
        navigationCategoryGroupProcessor.onNext(changedOption)
    }

    fun dispose() = compositeDisposable.dispose()
}
