/*
 * Backs the mile top screen by turning several use-case streams into one immutable UiState,
 * exposed as a StateFlow, plus a LiveData of popup commands. The init block starts collectors for
 * rank, mile summary, products, navigation banners, account status, information view results and
 * queued popup notifications. The fetch methods only trigger the use cases; their results come
 * back through those collectors, which fold each one into the state with the copy-based helpers on
 * UiState. onResume and onRefresh reload every section, while the retry methods reload a single
 * one. Popup display and product clicks are gated by the account status last stored in the state.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository
import com.lanvonor.domain.mile.MileNavigationItemUseCase
import com.lanvonor.domain.mile.MileTopUseCase
import com.lanvonor.domain.mile.NavigationItem
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.users.UsersAccountStatus
import com.lanvonor.domain.users.UsersAccountUseCase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * マイルトップページのViewModel
 */
class MileTopViewModel(
    private val handle: SavedStateHandle,
    private val mileTopUseCase: MileTopUseCase,
    private val navigationItemUseCase: MileNavigationItemUseCase,
    internal val informationViewUseCase: InformationViewUseCase,
    internal val popupNotificationRepository: PopupNotificationRepository,
    private val usersAccountUseCase: UsersAccountUseCase, 
) : ViewModel() {

    /**
     * Every update reads the current value and writes back a copy. The collectors and handlers all
     * run on viewModelScope, whose main dispatcher applies these read-modify-write steps one at a
     * time.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Holds null after an information view failure, Dismissed after the user closes a popup, and
     * ShowPopupFragment when the repository emits a popup that passes the account check.
     */
    internal val _popupCommand = MutableLiveData<PopupCommand?>()
    val popupCommand: LiveData<PopupCommand?> = _popupCommand

    
    /**
     * ポップアップに関する事象が発生したことを示す
     */
    sealed class PopupCommand {

        /**
         * ポップアップ用のフラグメントを表示する
         */
        data class ShowPopupFragment(val popupNotification: PopupNotification) : PopupCommand()

        /**
         * ポップアップ用のフラグメントを閉じる
         */
        data object Dismissed : PopupCommand()
    }

    

    /**
     * Each collector lives as long as the ViewModel. Results requested later by fetch and the
     * retry methods land here, and nowhere else.
     */
    init {
        viewModelScope.launch {
            // A success is mapped to view data and also clears isRefreshing. A failure stores
            // Error and leaves the refresh flag as it was.
            mileTopUseCase.ranksMe.collect { ranksMe ->
                ranksMe.handle(
                    ifSuccess = { result ->
                        _uiState.value = _uiState.value.success(
                            UiState.RankState.Success(MapperRankViewData().invoke(result))
                        )
                    },
                    ifFail = { error ->
                        _uiState.value = _uiState.value.error(UiState.RankState.Error(error))
                    }
                )
            }
        }
        viewModelScope.launch {
            // Follows the rank pattern: Success replaces the stored summary and ends refreshing;
            // Error keeps the throwable for the retry UI.
            mileTopUseCase.mileSummary.collect { mileSummary ->
                mileSummary.handle(
                    ifSuccess = { result ->
                        val viewData = MapperMileSummaryViewData().invoke(result)
                        _uiState.value = _uiState.value.success(UiState.MileSummaryState.Success(viewData))
                    },
                    ifFail = { error ->
                        _uiState.value = _uiState.value.error(UiState.MileSummaryState.Error(error))
                    }
                )
            } 
        }
        viewModelScope.launch {
            // Unlike the other section collectors, this uses collectLatest, so work for an older
            // product result is cancelled if a newer one arrives while it is still running.
            mileTopUseCase.products.collectLatest { products ->
                products.handle(
                    ifSuccess = { result ->
                        val viewData = MapperProductSummaryViewData().invoke(
                            product = result
                        )
                        _uiState.value = _uiState.value.success(UiState.ProductSummaryState.Success(viewData))
                    },
                    ifFail = { error ->
                        _uiState.value = _uiState.value.error(UiState.ProductSummaryState.Error(error))
                    }
                )
            }
                
        }
        viewModelScope.launch {
            // Only failures are acted on. The popup command is cleared and the repository is asked
            // for its next notification, so one failed information fetch does not hold up the
            // popups queued behind it.
            informationViewUseCase.informationViewAsFlow.collect { result ->
                if (result is Resource.Failure) {
                    _popupCommand.value = null
                    popupNotificationRepository.next()
                }
            }
        }
        viewModelScope.launch {
            // Null emissions are ignored. Account status is read when the popup arrives, so the
            // Unknown default still applies if the status fetch has not succeeded yet.
            popupNotificationRepository.showPopupAsFlow.collect { popupNotification ->
                if (popupNotification != null) {
                    val status = _uiState.value.userAccountStatus
                    // メール認証制限中の未登録・未認証ユーザーには表示しない
                    if (status.enableUnconfirmedEmailRestriction && (status.isAnonymous || status.isRegisteredUnverifiedEmail)) return@collect
                    _popupCommand.value = PopupCommand.ShowPopupFragment(popupNotification)
                }
                
            }
        }
        // Only success is handled. A failed banner fetch leaves bannerState at whatever it held
        // before.
        viewModelScope.launch {
            navigationItemUseCase.navigationItems.collect { navigationItems ->
                navigationItems.handle(ifSuccess = { result ->
                    _uiState.value = _uiState.value.success(
                        MapperBannerState().invoke(navigationItems = result)
                    )
                })
            }
        }
        
        viewModelScope.launch {
            // Non-success results are dropped, so the last good account status stays in place for
            // the popup and product-click checks.
            usersAccountUseCase.accountStatus.collectLatest {
                if (it is Resource.Success) {
                    _uiState.value = _uiState.value.success(it.data)
                }
            }
        }
    }

    /**
     * リフレッシュ中の状態にしてデータを再取得する
     */
    fun onRefresh() {
        // The flag set here is cleared by the first rank, mile summary or product success, or by
        // resetPagination when the product fetch starts.
        _uiState.value = _uiState.value.onRefresh()
        fetch()
    }

    /**
     * 画面表示や戻ってきた時に呼び出される
     */
    fun onResume() {
        // Runs a full reload on every resume, not just the first one, so returning to the screen
        // refreshes all sections.
        fetch()
    }

    /**
     * 保有マイル情報の取得でエラーが発生したものをリトライする
     */
     fun onRetryMileSummary() {
        // The section keeps its Error state until the new result reaches the mile summary
        // collector in init.
        fetchMileSummary()
    }

    /**
     * ランク情報の取得でエラーが発生したものをリトライする
     */
     fun onRetryRankInfo() {
        // Calls the same rank request that fetch uses. The result arrives through the ranksMe
        // collector.
        fetchRankInfo()
    }

    /**
     * 商品情報の取得でエラーが発生したものをリトライする
     */
    fun onRetryProducts() {
        // Goes through fetchProducts, so isRefreshing is reset before the request just as in a
        // full fetch.
        fetchProducts()
    }

    /**
     * 保有マイル情報のインフォメーションアイコンをクリックした時の処理
     */
    fun onClickInfoIcon() {
        // The modal stays requested until onDismissModal sets the id back to null.
        _uiState.value = _uiState.value.modalRequest(ModalScreenId.MILE_OWNED_MILE_INFO)
    }

    /**
     * 商品情報をクリックした時の処理
     */
    fun onClickProduct(): Boolean {
        // Returns true when the caller may go on to the product. With the restriction off, it is
        // always true. With it on, an anonymous user or an SNS user with no registered email gets
        // ACCOUNT_NOT_REGISTERED and false. A registered but unverified user gets
        // ACCOUNT_NOT_EMAIL_CONFIRMED and false. For example, restriction on, isAnonymous false
        // and isRegisteredUnverifiedEmail true ends in the email-confirmation modal. This check
        // also covers the SNS case, which the popup filter in init does not test.
        if (_uiState.value.userAccountStatus.enableUnconfirmedEmailRestriction) {
            if (_uiState.value.userAccountStatus.isAnonymous || _uiState.value.userAccountStatus.isAuthenticatedWithSNSAndUnregisteredEmail) {
                _uiState.value = _uiState.value.modalRequest(ModalScreenId.ACCOUNT_NOT_REGISTERED)
                return false
            } else if (_uiState.value.userAccountStatus.isRegisteredUnverifiedEmail) { //メール未認証時ポップアップ表示
                _uiState.value = _uiState.value.modalRequest(ModalScreenId.ACCOUNT_NOT_EMAIL_CONFIRMED)
                return false
            }
        }
        return true
    }
    /**
     * モーダル画面を閉じる
     */
    fun onDismissModal() {
        _uiState.value = _uiState.value.modalRequest(null) // モーダル画面を閉じる
    }

    /**
     * ポップアップを閉じる
     */
    fun popupDismiss() {
        // Dismissed is posted first, then next() asks the repository to emit the following queued
        // notification through showPopupAsFlow.
        _popupCommand.value = PopupCommand.Dismissed
        popupNotificationRepository.next()
    }

    /**
     * mile topページを構成するのに必要なデータをfetch
     */
    private fun fetch() {
        // Each request runs in its own coroutine, so a slow or failing call does not delay the
        // others. No results are read here.
        viewModelScope.launch { mileTopUseCase.fetchRanksMe() }
        // A failure of this request is what advances the popup queue in the information view
        // collector.
        viewModelScope.launch { informationViewUseCase.fetch("mile_shown") }
        viewModelScope.launch { usersAccountUseCase.fetchAccountStatus() }

        fetchMileSummary()
        fetchProducts()
        fetchNavigationItems()
    }

    private fun fetchNavigationItems() {
        viewModelScope.launch { navigationItemUseCase.fetch() }
    }

    private fun fetchMileSummary() {
        viewModelScope.launch { mileTopUseCase.fetchMileSummary() }
    }
    private fun fetchRankInfo() {
        viewModelScope.launch { mileTopUseCase.fetchRanksMe() }
    }

    private fun fetchProducts() {
        viewModelScope.launch {
            // Clears isRefreshing before the product request rather than when its result arrives.
            _uiState.value = _uiState.value.resetPagination()
            mileTopUseCase.fetchMileProducts()
        }
    }

    /**
     * mile top ページで管理する状態
     */
    data class UiState(
        val rank: RankState = RankState.Initialized,
        val mileSummary: MileSummaryState = MileSummaryState.Initialized,
        val productSummary: ProductSummaryState = ProductSummaryState.Initialized,
        val bannerState: BannerState = BannerState.Initialized,
        val userAccountStatus: UsersAccountStatus = UsersAccountStatus.Unknown,
        val modalScreenId: ModalScreenId? = null,
        val isRefreshing: Boolean = false,
    )
    {
        /**
         * Each section moves between Initialized, InProgress, Success and Error independently, so
         * one section failing does not block the rest of the screen.
         */
        sealed interface RankState{

            object Initialized: RankState
            object InProgress: RankState
            data class Success(
                val viewData: RankViewData,
            ) : RankState

            data class Error(val throwable: Throwable) : RankState

            /**
             * Gives view data only for Success, so callers can read one nullable value instead of
             * matching every state.
             */
            val data: RankViewData?
                get() = when (this) {
                    is Success -> viewData
                    is Initialized, is InProgress, is Error -> null
                }
        }

        sealed interface MileSummaryState{
            object Initialized: MileSummaryState
            object InProgress: MileSummaryState
            data class Success(
                val viewData: MileSummaryViewData
            ) : MileSummaryState
            data class Error(val throwable: Throwable) : MileSummaryState

            val data: MileSummaryViewData?
                get() = when (this) {
                    is Success -> viewData
                    is Initialized, is InProgress, is Error -> null
                }
        }

        sealed interface ProductSummaryState{
            object Initialized: ProductSummaryState
            object InProgress: ProductSummaryState
            data class Success(
                val viewData: ProductSummaryViewData
            ) : ProductSummaryState
            data class Error(val throwable: Throwable) : ProductSummaryState

            val data: ProductSummaryViewData?
                get() = when (this) {
                    is Success -> viewData
                    is Initialized, is InProgress, is Error -> null
                }
        }

        /**
         * Unlike the other section states, this one has no data accessor. Callers must match on
         * Success to reach the banner content.
         */
        sealed interface BannerState {
            data object Initialized : BannerState

            data object InProgress : BannerState

            data class Success(
                val bannerContainerData: BannerContainerData,
            ) : BannerState

            data class Error(val throwable: Throwable) : BannerState
        }

        data class MileSummaryViewData(
            val ownedMile: Int,
            val expiringMiles: List<ExpiringMile>,
        ) {
            /**
             * Pairs a mile amount with the day it expires.
             */
            data class ExpiringMile(val mile: Int, val date: LocalDate) {
                /**
                 * Formats as four-digit year, two-digit month and two-digit day separated by
                 * slashes, building a new formatter on each access.
                 */
                val dateInFormat: String get() = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
            }
        }
        /**
         * Shared by the rank header and by each per-rank product group. usesMockImage defaults to
         * false.
         */
        data class RankViewData(
            val name: String,
            val code: String,
            val color: Color,
            val image: Uri?,
            val usesMockImage: Boolean = false,
        )

        /**
         * pickedupProduct is null when there is no featured product; the per-rank list may still
         * hold products.
         */
        data class  ProductSummaryViewData(
            val pickedupProduct: PickedUpProductViewData?,
            val productsPerRank: List<ProductsPerRank>
        ) {

            data class PickedUpProductViewData(
                val title: String,
                val product: ProductViewData,
                val hasMoreProducts: Boolean,
            )

            data class ProductsPerRank(
                val rank: RankViewData,
                val label: Label,
                val products: List<ProductViewData>,
                val hasMoreProducts: Boolean,
            ) {
                /**
                 * Colors are kept as code strings here and are not parsed in this file.
                 */
                data class Label(
                    val text: String,
                    val textColorCode: String,
                    val backgroundColorCode: String,
                )
            }
        }
        /**
         * The private constructor means any subclass must be declared inside BannerData, so
         * FromUri is the only kind that exists here.
         */
        abstract class BannerData private constructor(
            val action: NavigationItem.Action,
            val badge: Int?,
        ) {
            class FromUri(
                val uri: Uri,
                action: NavigationItem.Action,
                badge: Int?,
            ): BannerData(action, badge)
        }



        /**
         * Describes how many banners to lay out: none, one, or a left and right pair.
         */
        sealed interface BannerContainerData {
            data object NoBanner : BannerContainerData

            data class SingleBanner(
                val banner: BannerData,
            ) : BannerContainerData

            data class DoubleBanner(
                val left: BannerData,
                val right: BannerData,
            ) : BannerContainerData
        }

        /**
         * Runs at the start of every product fetch. It clears `isRefreshing`, even when a refresh
         * has just set it; the loaded mile balance and products stay until their new results.
         */
        fun resetPagination(): UiState = copy(
            isRefreshing = false,
        )
        
        /**
         * Sets only the flag. The data of every section stays visible until new results replace
         * it.
         */
        fun onRefresh(): UiState = copy(
            isRefreshing = true,
        )

        /**
         * Any of the rank, mile summary or product successes clears isRefreshing, so the indicator
         * ends at the first section to succeed even if others are still loading.
         */
        fun success(rank: RankState): UiState = copy(
            rank = rank,
            isRefreshing = false,
        )

        fun success(mileSummary: MileSummaryState): UiState = copy(
            mileSummary = mileSummary,
            isRefreshing = false,
        )

        /**
         * Logs every product state with a fixed Timber tag before storing it.
         */
        fun success(productSummary: ProductSummaryState): UiState {
            Timber.tag("mile_top_bug").d("success() productSummary: $productSummary")
            return copy(
                productSummary = productSummary,
                isRefreshing = false,
            )
        }

        /**
         * Account status and banner successes do not touch isRefreshing.
         */
        fun success(userAccountStatus: UsersAccountStatus): UiState = copy(
            userAccountStatus = userAccountStatus,
        )

        fun success(banner: BannerState): UiState =
            copy(bannerState = banner)

        /**
         * Each inProgress overload swaps one section state and leaves the others and the refresh
         * flag unchanged.
         */
        fun inProgress(rank: RankState.InProgress): UiState = copy(
            rank = rank,
        )

        fun inProgress(mileSummary: MileSummaryState.InProgress): UiState = copy(
            mileSummary = mileSummary,
        )

        fun inProgress(productSummary: ProductSummaryState.InProgress): UiState = copy(
            productSummary = productSummary,
        )

        fun inProgress(banner: BannerState): UiState =
            copy(bannerState = banner)

        /**
         * The error overloads leave isRefreshing as it is. During a refresh it is still cleared by
         * resetPagination at the start of the product fetch.
         */
        fun error(rank: RankState.Error): UiState = copy(
            rank = rank,
        )

        fun error(mileSummary: MileSummaryState.Error): UiState = copy(
            mileSummary = mileSummary,
        )
        fun error(productSummary: ProductSummaryState.Error): UiState = copy(
            productSummary = productSummary,
        )
        /**
         * A null id closes the modal. A non-null id replaces any modal already requested.
         */
        fun modalRequest(
            id: ModalScreenId?,
        ): UiState = copy(
            modalScreenId = id,
        )
    }
}
