/*
 * Holds the home screen's state as one immutable value: each section's load status or view data,
 * plus shared flags such as the pull-refresh spinner and where the rectangle native ad sits. Every
 * update method returns a new instance through the data-class copy, so the caller must replace its
 * stored state with the result. Sections that load on their own are sealed
 * Initialized/InProgress/Success/Error states, whose data getter yields view data only on Success.
 * Reaching Success or Error hides the pull-refresh spinner, except that a banner Success leaves
 * the flag as it was.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import com.google.android.gms.ads.nativead.NativeAd
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData
import jp.co.fincapp.R

/**
 * Every field has a default, so UiState() is the state before anything loads. isInProgress is
 * private and is only ever written by the success overloads, which set it to false.
 */
data class UiState(
    val homeTop: HomeTopState = HomeTopState.Initialized,
    val badgesViewData: BadgesViewData? = null,
    val pickUpActivities: PickUpActivitiesState = PickUpActivitiesState.Initialized,
    val rankStatusViewData: RankStatusViewData? = null,
    val premiumMovieViewData: PremiumMovieViewData? = null,
    val promotionBannerViewData: PromotionBannerViewData? = null,
    val modalScreenId: ModalScreenId? = null,
    val homeTopBannersState: HomeTopBannersState = HomeTopBannersState.Initialized,
    val homeBelowBannersState: HomeBelowBannersState = HomeBelowBannersState.Initialized,
    val popup: PopupViewData? = null,
    private val isInProgress: Boolean = false,
    val errorInfo: ErrorInfo? = null,
    // Pull-Refresh 発動時の loading 表示フラグ。
    val isPullRefreshLoadingVisible: Boolean = false,
    val rectangleNativeAdPosition: RectangleNativeAdPosition = RectangleNativeAdPosition.AD_BANNER_BOTTOM,
) {

    /**
     * Initialized and InProgress only swap the section state. Success and Error also hide the
     * pull-refresh spinner, so a refresh that ends either way stops showing loading. No other
     * field changes.
     */
    fun homeTopState(homeTop: HomeTopState): UiState = when (homeTop) {
        is HomeTopState.Initialized -> copy(homeTop = homeTop)
        is HomeTopState.InProgress -> copy(homeTop = homeTop)
        is HomeTopState.Success -> copy(
            homeTop = homeTop,
            isPullRefreshLoadingVisible = false,
        )
        is HomeTopState.Error -> copy(
            homeTop = homeTop,
            isPullRefreshLoadingVisible = false,
        )
    }

    /**
     * Only Success recomputes rectangleNativeAdPosition; the other states keep the previous
     * position. Worked cases: an empty mileage list gives isEmpty() == true, so the ad goes to
     * AD_BANNER_BOTTOM; a list with one entry gives MILEAGE_ACTIVITIES_BOTTOM.
     */
    fun pickUpActivitiesState(pickUpActivities: PickUpActivitiesState): UiState = when (pickUpActivities) {
        is PickUpActivitiesState.Initialized -> copy(pickUpActivities = pickUpActivities)
        is PickUpActivitiesState.InProgress -> copy(pickUpActivities = pickUpActivities)
        is PickUpActivitiesState.Success -> copy(
            pickUpActivities = pickUpActivities,
            isPullRefreshLoadingVisible = false,
            rectangleNativeAdPosition = when (pickUpActivities.data?.mileageActivity?.mileageActivities?.isEmpty() == true) {
                // マイレージアクティビティが空の場合は広告バナーの下に表示する
                true -> {
                    RectangleNativeAdPosition.AD_BANNER_BOTTOM
                }
                // それ以外はpickupの一番下に表示する
                false -> {
                    // A null mileageActivity also lands here, because the safe-call chain yields
                    // null and null == true is false.
                    RectangleNativeAdPosition.MILEAGE_ACTIVITIES_BOTTOM
                }
            },
        )
        is PickUpActivitiesState.Error -> copy(
            pickUpActivities = pickUpActivities,
            isPullRefreshLoadingVisible = false,
        )
    }

    /**
     * Unlike the home-top and pick-up sections, a Success here leaves isPullRefreshLoadingVisible
     * untouched; only Error clears it.
     */
    fun homeTopBannersState(homeTopBannersState: HomeTopBannersState): UiState = when (homeTopBannersState) {
        is HomeTopBannersState.Initialized -> copy(homeTopBannersState = homeTopBannersState)
        is HomeTopBannersState.InProgress -> copy(homeTopBannersState = homeTopBannersState)
        is HomeTopBannersState.Success -> copy(homeTopBannersState = homeTopBannersState)
        is HomeTopBannersState.Error -> copy(
            homeTopBannersState = homeTopBannersState,
            isPullRefreshLoadingVisible = false,
        )
    }

    /**
     * Mirrors homeTopBannersState for the section below: only Error clears the pull-refresh flag.
     */
    fun homeBelowBannersState(homeBelowBannersState: HomeBelowBannersState): UiState = when (homeBelowBannersState) {
        is HomeBelowBannersState.Initialized -> copy(homeBelowBannersState = homeBelowBannersState)
        is HomeBelowBannersState.InProgress -> copy(homeBelowBannersState = homeBelowBannersState)
        is HomeBelowBannersState.Success -> copy(homeBelowBannersState = homeBelowBannersState)
        is HomeBelowBannersState.Error -> copy(
            homeBelowBannersState = homeBelowBannersState,
            isPullRefreshLoadingVisible = false,
        )
    }

    /**
     * Each success overload stores one section's data and also resets the shared isInProgress,
     * errorInfo and spinner flags. So the latest success of any section clears an error that
     * another section set.
     */
    fun success(badgesViewData: BadgesViewData): UiState = copy(
        badgesViewData = badgesViewData,
        isInProgress = false,
        errorInfo = null,
        isPullRefreshLoadingVisible = false,
    )

    fun success(rankStatusViewData: RankStatusViewData): UiState = copy(
        rankStatusViewData = rankStatusViewData,
        isInProgress = false,
        errorInfo = null,
        isPullRefreshLoadingVisible = false,
    )

    fun success(premiumMovieViewData: PremiumMovieViewData): UiState = copy(
        premiumMovieViewData = premiumMovieViewData,
        isInProgress = false,
        errorInfo = null,
        isPullRefreshLoadingVisible = false,
    )

    /**
     * This is the only overload whose parameter accepts null, so a bare success(null) resolves
     * here and drops the promotion banner data.
     */
    fun success(promotionBannerViewData: PromotionBannerViewData?): UiState = copy(
        promotionBannerViewData = promotionBannerViewData,
        isInProgress = false,
        errorInfo = null,
        isPullRefreshLoadingVisible = false,
    )

    /**
     * Passing null clears the modal request; nothing else in the state changes.
     */
    fun modalRequest(modalScreenId: ModalScreenId?): UiState = copy(
        modalScreenId = modalScreenId,
    )

    /** promotion banner を非表示にする */
    fun dismissPromotionBanner(): UiState = copy(
        promotionBannerViewData = promotionBannerViewData?.copy(isVisible = false),
    )

    /**
     * No method in this class ever sets errorInfo to a non-null value; the success overloads only
     * reset it to null.
     */
    abstract class ErrorInfo

    data class BadgesViewData(
        val gachaCount: String?,
        val stepsLotoContent: String?,
    )

    data class RankStatusViewData(
        val currentRankImage: android.net.Uri,
        val currentRankText: String,
        val actionsRequiredForRankChangeCount: Int,
        val countToRankUp: Int,
        val colorCode: String,
        val balloonText: String,
        val rankUpOrMaintainStatusText: String,
        val modalRankInfo: ModalRankInfoViewData,
        /**
         * ランクステータスの画像の表示に失敗した場合を想定して画像の表示をするかどうかを出し分けたい場合のフラグ
         */
        val showsDummyRankImage: Boolean = false,
    ) {
        data class ModalRankInfoViewData(
            val title: String,
            val description: String,
        )
    }

    /**
     * UiState starts at AD_BANNER_BOTTOM, and only pickUpActivitiesState on Success changes the
     * position.
     */
    enum class RectangleNativeAdPosition {
        AD_BANNER_BOTTOM,
        MILEAGE_ACTIVITIES_BOTTOM,
    }

    abstract class PopupViewData

    data class PremiumMovieViewData(
        val nativeAd: NativeAd?,
    )

    /**
     * healthActivity is required, while mileageActivity may be null. The emptiness of the mileage
     * list decides where the rectangle ad goes.
     */
    data class PickUpActivitiesViewData(
        val healthActivity: HealthActivitiesViewData,
        val mileageActivity: MileageActivitiesViewData?,
    ) {

        /**
         * Each state string differs from its entry name only in case, so matching a raw string to
         * an entry must compare against state rather than name.
         */
        enum class AchievementState(val state: String) {
            NOT_YET("not_yet"),
            DONE("done"),
        }

        /**
         * Button titles, as the server words them, that lead on to another screen; such a row
         * shows the next-screen icon.
         */
        enum class AchievementButtonTitle(val value: String) {
            RECORD("記録する"),
            CHECK("確認する");

            /**
             * Returns the same drawable for both entries, whichever button title this is.
             */
            fun getNextButtonId(): Int = R.drawable.ic_arrow_pink_20dp
        }

        data class HealthActivitiesViewData(
            val healthActivities: List<HealthActivityViewData>,
            val showsBalloon: Boolean,
            val showsShowAll: Boolean,
        ) {
            data class HealthActivityViewData @JvmOverloads constructor(
                val title: String,
                val imageUrl: android.net.Uri,
                val buttonTitle: String,
                val action: Action,
                val achievementState: AchievementState,
                val dummyIconImage: DummyIconImage? = null,
                // The card's period line, medal and description; the home's activities carry none
                // of their own, so the card shows no period or description and the plain medal.
                val dateText: String = "",
                val medalResId: Int = R.drawable.ic_challenge_done,
                val description: String = "",
            ) {
                enum class DummyIconImage {
                    MEAL, UNDO,
                }
            }

            /**
             * OpenTry, OpenFincWebViewWithoutAuth and TapCompleted are data classes, so they
             * compare by value. The Record* classes are plain classes, so two RecordStep("x")
             * instances are not equal.
             */
            sealed class Action(open val code: String) {
                data class OpenTry(
                    val isNotYet: Boolean,
                    override val code: String,
                    val permalinkHash: String?,
                ) : Action(code)

                data class OpenFincWebViewWithoutAuth(
                    val isNotYet: Boolean,
                    override val code: String,
                    val url: android.net.Uri?,
                ) : Action(code)

                data class TapCompleted(
                    val isNotYet: Boolean,
                    override val code: String,
                ) : Action(code)

                class RecordStep(code: String) : Action(code)

                class RecordWeight(code: String) : Action(code)

                class RecordCalorieConsumingActivity(code: String) : Action(code)

                class RecordMeal(code: String) : Action(code)

                class RecordSleep(code: String) : Action(code)
            }
        }

        /**
         * Has the same shape as HealthActivitiesViewData but is a separate type, each with its own
         * Action hierarchy.
         */
        data class MileageActivitiesViewData(
            val mileageActivities: List<MileageActivityViewData>,
            val showsBalloon: Boolean,
            val showsShowAll: Boolean,
        ) {
            /**
             * Being a data class, its equals delegates to action, and the mileage actions compare
             * by identity. Two instances built from the same input are therefore unequal unless
             * they share one Action object.
             */
            data class MileageActivityViewData(
                val title: String,
                val imageUrl: android.net.Uri,
                val action: Action,
                val actionTitle: String,
                val achievementState: AchievementState,
                val rewardMileAmount: Int,
            )
            /**
             * A separate hierarchy from the health Action, so a when over one never covers the
             * other. None of these subclasses are data classes, and they pass code to the parent
             * rather than overriding it.
             */
            sealed class Action(open val code: String) {
                class OpenTry(
                    val isNotYet: Boolean,
                    code: String,
                    val permalinkHash: String?,
                ) : Action(code)

                class OpenFincWebWithoutAuth(
                    val isNotYet: Boolean,
                    code: String,
                    val url: android.net.Uri?,
                ) : Action(code)

                class OpenExternalBrowserWithoutAuth(
                    val isNotYet: Boolean,
                    code: String,
                    val url: android.net.Uri?,
                ) : Action(code)

                class ShowFincWebWithoutAuth(
                    val isNotYet: Boolean,
                    code: String,
                    val url: android.net.Uri?,
                ) : Action(code)

                class TapCompleted(
                    val isNotYet: Boolean,
                    code: String,
                ) : Action(code)

                class RecordStep(code: String) : Action(code)

                class RecordWeight(code: String) : Action(code)

                class RecordCalorieConsumingActivity(code: String) : Action(code)

                class RecordMeal(code: String) : Action(code)

                class RecordSleep(code: String) : Action(code)

                /**
                 * The only action in either hierarchy that carries a uniqueKey; the key may be
                 * null.
                 */
                class AttendProgram(val uniqueKey: String?, code: String) : Action(code)
            }
        }
    }

    /**
     * The data getter returns view data only for Success. Callers that need the failure cause
     * cannot read it, because Error keeps throwable private; the throwable still takes part in
     * equals and toString.
     */
    sealed interface HomeTopState {
        val data: HomeTopViewData?
            get() = when (this) {
                // Initialized and InProgress are singletons, so these branches match by equality,
                // not by an is check.
                Initialized, InProgress -> null
                is Error -> null
                is Success -> viewData
            }

        object Initialized : HomeTopState
        object InProgress : HomeTopState
        data class Success(val viewData: HomeTopViewData) : HomeTopState
        data class Error(private val throwable: Throwable) : HomeTopState
    }

    data class HomeTopViewData(
        val stepsCountInfo: StepsCountInfo,
        val stepsProgressValues: List<StepsProgressValuesInfo>,
        val gachaTicketInfo: GachaTicketInfo,
        val halfProgressBarImageMarker: Int,
        val fullProgressBarImageMarker: Int,
        val formatterStepsCount: String,
        val formatterIntakedCalorieTotal: String,
        val formatterConsumedCalorieTotal: String,
    ) {
        /**
         * The empty companion lets other code declare factory extensions on
         * HomeTopViewData.Companion.
         */
        companion object;

        data class StepsCountInfo(
            val stepsCount: Int?,
            val stepsGoalCount: Int?,
        )
        data class StepsProgressValuesInfo(
            val text: String,
            val isStepsAchieved: Boolean,
        )
        data class GachaTicketInfo(
            val gainedTicketsCount: String?,
            val gainableTicketsCount: String?,
        )
    }

    /**
     * Success here takes a nullable viewData, so data can be null even after a successful load,
     * unlike HomeTopState.
     */
    sealed interface HomeTopBannersState {
        val data: HomeBannersViewData?
            get() = when (this) {
                Initialized, InProgress -> null
                is Error -> null
                is Success -> viewData
            }

        object Initialized : HomeTopBannersState
        object InProgress : HomeTopBannersState
        data class Success(val viewData: HomeBannersViewData?) : HomeTopBannersState
        data class Error(private val throwable: Throwable) : HomeTopBannersState
    }

    /**
     * Built the same way as HomeTopBannersState but as a distinct type, so a top-banner state
     * cannot be passed where a below-banner state is expected.
     */
    sealed interface HomeBelowBannersState {
        val data: HomeBannersViewData?
            get() = when (this) {
                Initialized, InProgress -> null
                is Error -> null
                is Success -> viewData
            }

        object Initialized : HomeBelowBannersState
        object InProgress : HomeBelowBannersState
        data class Success(val viewData: HomeBannersViewData?) : HomeBelowBannersState
        data class Error(private val throwable: Throwable) : HomeBelowBannersState
    }

    /**
     * Both the top and the below banner states carry this same type and list field.
     */
    data class HomeBannersViewData(
        val homeTopBanners: List<HomeBannerViewData>,
    ) {
        /**
         * The empty companion allows factory extensions on HomeBannersViewData.Companion.
         */
        companion object;

        data class HomeBannerViewData(
            val code: String,
            val imageUrl: android.net.Uri,
            val action: HomeBannerAction,
        )

        /**
         * The actions without parameters are singletons, so any two of them of the same kind are
         * equal. Those with a payload are data classes that compare by their id, url or key.
         */
        sealed class HomeBannerAction {
            object ShowFitStatsPage : HomeBannerAction()
            object ShowFitStatsLandingPage : HomeBannerAction()
            data class ShowFincMallProduct(val productId: Long) : HomeBannerAction()
            data class ShowFincMallArticle(val articleId: Long) : HomeBannerAction()
            data class ShowFincWebViewWithAuth(val url: String) : HomeBannerAction()
            data class OpenExternalBrowserWithoutAuth(val url: String) : HomeBannerAction()
            data class ShowTryDetail(val permalinkHash: String) : HomeBannerAction()
            data class TransitionMissionProgramDetail(val uniqueKey: String) : HomeBannerAction()
            object UnknownAction : HomeBannerAction()
        }
    }

    // pick_up_activitiesの取得関連の状態
    sealed interface PickUpActivitiesState {
        /**
         * The getter returns non-null only on Success, where viewData is non-null, so on this
         * state a null from data means the load has not succeeded.
         */
        val data: PickUpActivitiesViewData?
            get() = when (this) {
                Initialized, InProgress -> null
                is Error -> null
                is Success -> viewData
            }

        object Initialized : PickUpActivitiesState
        object InProgress : PickUpActivitiesState
        data class Success(val viewData: PickUpActivitiesViewData) : PickUpActivitiesState
        data class Error(private val throwable: Throwable) : PickUpActivitiesState
    }
}
