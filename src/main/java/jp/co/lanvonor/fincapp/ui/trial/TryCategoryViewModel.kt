/*
 * Supplies the try screen's tab list, popup information, review type and mission-complete flag as
 * LiveData built from use-case streams. The tab list comes from combineLatest over the featured
 * pick-up pages and the PlusReboot subscription authority. It emits nothing until both sources
 * have emitted, then emits again on every change of either. fetchTryTabs starts both loads. The
 * mission flag is subscribed in init and posted into a MutableLiveData, and onCleared releases
 * each use case and that subscription.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.featuredpage.PickUpFeaturedPages
import com.lanvonor.domain.featuredpage.PickUpFeaturedPagesUseCase
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.review.ReviewEventType
import com.lanvonor.domain.review.ReviewTypeUseCase
import com.lanvonor.domain.subscription.CheckUserPlusRebootSubscriptionAuthorityUseCase
import com.lanvonor.domain.subscription.UserPlusRebootSubscriptionAuthority
import com.lanvonor.domain.trylist.CardsTab
import com.lanvonor.domain.trylist.FeaturedPageTab
import com.lanvonor.domain.trylist.MediaTab
import com.lanvonor.domain.trylist.PlusTab
import com.lanvonor.domain.trylist.TabType
import com.lanvonor.domain.trylist.TryTab
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import jp.co.fincapp.R

class TryCategoryViewModel(
    private val informationViewUseCase: InformationViewUseCase,
    private val pickUpFeaturedPagesUseCase: PickUpFeaturedPagesUseCase,
    private val checkUserPlusRebootSubscriptionAuthorityUseCase: CheckUserPlusRebootSubscriptionAuthorityUseCase,
    context: Context,
    private val reviewTypeUseCase: ReviewTypeUseCase,
    private val missionCompleteFlagUseCase: MissionCompleteFlagUseCase,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel() {

    /**
     * This is built once at construction from the context string, with the MY_TODOS category used
     * as both identifier and cards category.
     */
    private val myListTab = TabType.MY_TODOS.let { type ->
        CardsTab(
            tabIdentifier = type.category,
            title = context.getString(R.string.tab_category_name_my_list),
            cardsCategory = type.category,
        )
    }

    /**
     * toLiveData subscribes to the stream only while the LiveData has active observers.
     */
    val popupLiveData = informationViewUseCase.informationView.toLiveData()

    private val missionCompleteFlagMutable = MutableLiveData<Boolean>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before tabsLiveData and
     * reviewTypeData exist. compositeDisposable must stay declared above it.
     */
    init {
        // postValue is needed because with subscribeOn(io) the value may arrive off the main
        // thread, where setValue is not allowed.
        val disposable = missionCompleteFlagUseCase
            .response
            .subscribeOn(schedulerProvider.io())
            .subscribe { missionCompleteFlag ->
                missionCompleteFlagMutable.postValue(missionCompleteFlag)
            }
        compositeDisposable.add(disposable)
    }

    val tabsLiveData = Flowable.combineLatest(
        pickUpFeaturedPagesUseCase.observer,
        checkUserPlusRebootSubscriptionAuthorityUseCase.getUserPlusRebootSubscriptionAuthority(),
        { pickUpFeaturedPagesResource, subscriptionAuthorityResource ->
            when {
                // If either source is still loading, the whole list is loading. A failure of
                // either source falls to the else branch and still produces a successful list.
                subscriptionAuthorityResource is Resource.InProgress || pickUpFeaturedPagesResource is Resource.InProgress -> {
                    Resource.inProgress<List<TryTab>>()
                }

                else -> {
                    // PlusRebootの権限によって設定するいつものお試し or PlusRebootのタブ用意
                    val plusTabIsVisible = when (subscriptionAuthorityResource) {
                        is Resource.Success<UserPlusRebootSubscriptionAuthority> -> {
                            // This when is used as a value, so it must cover every enum constant;
                            // adding a constant without a branch will not compile.
                            when (subscriptionAuthorityResource.data) {
                                // Subscribers get the service-page tab and purchasable users get
                                // the landing-page tab. Both share one title and differ only in
                                // identifier.
                                UserPlusRebootSubscriptionAuthority.PLUS_REBOOT_USER -> plusTab(
                                    id = "plus_reboot_service_page",
                                    context,
                                )

                                UserPlusRebootSubscriptionAuthority.PURCHASABLE_PLUS_REBOOT -> plusTab(
                                    id = "plus_reboot_landing_page",
                                    context,
                                )

                                UserPlusRebootSubscriptionAuthority.NOT_PURCHASABLE -> {
                                    null
                                }
                            }
                        }

                        else -> {
                            // A failed or otherwise non-success authority result shows no plus
                            // tab.
                            null
                        }
                    }

                    // お試しタブの用意
                    val pickUpPagesTabs =
                        if (pickUpFeaturedPagesResource is Resource.Success<PickUpFeaturedPages>) {
                            // Each featured page becomes one tab, in the source order, with its
                            // update mark taken from isFeatureUpdated.
                            pickUpFeaturedPagesResource.data.pages.map {
                                FeaturedPageTab(
                                    title = it.pickUpTitle,
                                    key = it.page.key,
                                    isMarkVisible = it.page.isFeatureUpdated,
                                )
                            }
                        } else {
                            // Without featured pages, Top and My list are still shown.
                            emptyList()
                        }

                    // The order is fixed: the optional plus tab, Top, the featured pages, then My
                    // list. For example, a purchasable user with two pages gets the landing-page
                    // PlusTab, Top, page 1, page 2 and My list.
                    Resource.success(
                        buildList {
                            plusTabIsVisible?.let { add(it) }
                            add(TOP_TAB)
                            addAll(pickUpPagesTabs)
                            addAll(listOf(myListTab))
                        },
                    )
                }
            }
        },
    ).toLiveData()

    /**
     * Context is passed in because a plain constructor parameter is not reachable from member
     * functions.
     */
    private fun plusTab(id: String, context: Context): PlusTab {
        return PlusTab(
            tabIdentifier = id,
            title = context.getString(R.string.tab_category_name_plus),
        )
    }

    /**
     * Results of both popup calls arrive through popupLiveData.
     */
    fun fetch(triggerAction: String) = informationViewUseCase.fetch(triggerAction)
    fun openedPopupNotifyRequest(openedUntil: Long) =
        informationViewUseCase.openedPopupNotifyRequest(openedUntil)

    /**
     * This only triggers loads; the tabs arrive through tabsLiveData once each source has emitted
     * at least once.
     */
    fun fetchTryTabs() {
        pickUpFeaturedPagesUseCase.fetch()
        checkUserPlusRebootSubscriptionAuthorityUseCase.fetchUserPlusRebootSubscriptionAuthority()
    }

    override fun onCleared() {
        informationViewUseCase.dispose()
        pickUpFeaturedPagesUseCase.dispose()
        checkUserPlusRebootSubscriptionAuthorityUseCase.dispose()
        reviewTypeUseCase.clear()
        missionCompleteFlagUseCase.clear()
        // clear disposes the init subscription held by compositeDisposable.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun removeMissionCompleteFlag() {
        missionCompleteFlagUseCase.removeMissionCompleteFlag()
    }

    fun fetchReviewTypeByUserStartMissionClearEvent() {
        reviewTypeUseCase.fetchReviewType(
            request = ReviewEventType.UserMissionClearEvent,
        )
    }

    fun fetchMissionCompleteFlag() {
        missionCompleteFlagUseCase.fetchMissionCompleteFlag()
    }

    /**
     * The mutable flag is exposed under the read-only LiveData type, so only this ViewModel posts
     * values.
     */
    fun getMissionCompleteFlag(): LiveData<Boolean> {
        return missionCompleteFlagMutable
    }

    val reviewTypeData = reviewTypeUseCase.response.toLiveData()

    companion object {
        // This single shared instance is placed second in every tab list and has a fixed,
        // non-resource title.
        val TOP_TAB = MediaTab(
            tabIdentifier = "top",
            title = "Top",
            mediaCategory = "top",
            topSection = true,
        )
    }
}
