/*
 * Holds the mile product list screen's state in one StateFlow. Three collectors started at
 * construction feed it: the mile summary and product list results from MileProductListUseCase, and
 * the account status from UsersAccountUseCase. Screen events such as onResume and onNextPage only
 * trigger fetches, and their results arrive later through those collectors rather than as return
 * values. Each result is merged into the current UiState by a copy helper, so an update leaves the
 * other fields as they were. onClickProduct uses the last account status received to decide
 * whether navigation may proceed or a modal is raised instead.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.mile.MileProductListUseCase
import com.lanvonor.domain.rank.Rank
import com.lanvonor.domain.users.UsersAccountStatus
import com.lanvonor.domain.users.UsersAccountUseCase
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber

class MileProductListViewModel(
    private val handle: SavedStateHandle,
    private val useCase: MileProductListUseCase,
    private val usersAccountUseCase: UsersAccountUseCase
) : ViewModel() {

    /**
     * Immutable snapshot; every change goes through one of the helpers below, which return a
     * modified copy.
     */
    data class UiState(
        val mileSummary: MileSummaryViewData? = null,
        val productList: ProductListViewData? = null,
        val userAccountStatus: UsersAccountStatus = UsersAccountStatus.Unknown,
        val modalScreenId: ModalScreenId? = null,
        val isInProgress: Boolean = false
    ) {

        data class MileSummaryViewData(
            val ownedMileText: String
        )

        sealed interface ProductCategory : Parcelable {
            @Parcelize
            data class ByRank(
                val rankCode: Rank.Code
            ) : ProductCategory

            @Parcelize
            object Pickup : ProductCategory
        }

        fun success(mileSummary: MileSummaryViewData) =
            copy(mileSummary = mileSummary, isInProgress = false)

        /**
         * The summary and product list share one isInProgress flag, so a success from either load
         * clears it.
         */
        fun success(productList: ProductListViewData) =
            copy(productList = productList, isInProgress = false)

        /**
         * Account status results leave isInProgress untouched.
         */
        fun success(userAccountStatus: UsersAccountStatus) =
            copy(userAccountStatus = userAccountStatus)

        fun inProgress() = copy(isInProgress = true)

        /**
         * Logs under the "products" tag and only clears the in-progress flag, so data loaded
         * earlier stays on screen.
         */
        fun error(throwable: Throwable): UiState {
            Timber.tag("products").e(throwable)
            return copy(isInProgress = false)
        }

        fun modalRequest(id: ModalScreenId?) = copy(modalScreenId = id)
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime; Initialized emissions leave the state unchanged.
            useCase.mileSummary.collectLatest { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.value = _uiState.value.success(result.data.toViewData())
                    }
                    is Resource.Error -> {
                        Timber.e(result.throwable)
                        _uiState.value = _uiState.value.error(result.throwable)
                    }
                    is Resource.InProgress -> _uiState.value = _uiState.value.inProgress()
                    is Resource.Initialized -> {}
                }
            }
        }

        viewModelScope.launch {
            // Each emission is destructured, and only its second component, the Resource, is used.
            useCase.productList.collectLatest { (_, result) ->
                when (result) {
                    is Resource.Success ->
                        _uiState.value = _uiState.value.success(result.data.toViewData())
                    is Resource.Error ->
                        _uiState.value = _uiState.value.error(result.throwable)
                    is Resource.InProgress ->
                        _uiState.value = _uiState.value.inProgress()
                    is Resource.Initialized -> {}
                }
            }
        }

        viewModelScope.launch {
            // Uses the legacy Resource type; a Failure is only logged, so userAccountStatus keeps
            // its previous value, which is Unknown until the first success.
            usersAccountUseCase.accountStatus.collectLatest { result ->
                when (result) {
                    is com.lanvonor.domain.common.legacy.Resource.Success ->
                        _uiState.value = _uiState.value.success(result.data)
                    is com.lanvonor.domain.common.legacy.Resource.Failure ->
                        Timber.e(result.error.message)
                    is com.lanvonor.domain.common.legacy.Resource.InProgress ->
                        {}
                }
            }
        }
    }

    /**
     * Every resume restarts from the first page and refreshes the account status.
     */
    fun onResume(category: UiState.ProductCategory) {
        fetch(category)
    }

    /**
     * Two separate coroutines let both requests run concurrently; their results reach the state
     * only through the collectors started in init.
     */
    private fun fetch(category: UiState.ProductCategory) {
        viewModelScope.launch {
            useCase.fetchFirst(category.toDomain())
        }
        viewModelScope.launch {
            usersAccountUseCase.fetchAccountStatus()
        }
    }

    /**
     * Requests the next page for the given category; the result arrives through the productList
     * collector.
     */
    fun onNextPage(category: UiState.ProductCategory) {
        viewModelScope.launch {
            useCase.fetchNext(category.toDomain())
        }
    }

    fun onClickInfoIcon(screenId: ModalScreenId) {
        // The id stays in the state, keeping the modal requested, until onDismissModal sets it
        // back to null.
        _uiState.value = _uiState.value.modalRequest(screenId)
    }

    /**
     * @return true 遷移してよい
     */
    fun onClickProduct(): Boolean {
        // With the restriction disabled, the result is always true. With it enabled, an anonymous
        // user gets ACCOUNT_NOT_REGISTERED and false. The not-registered check comes first, so a
        // status matching both conditions shows that modal rather than the email one.
        return if (_uiState.value.userAccountStatus.enableUnconfirmedEmailRestriction) {
            when {
                _uiState.value.userAccountStatus.isAnonymous ||
                    _uiState.value.userAccountStatus.isAuthenticatedWithSNSAndUnregisteredEmail -> {
                    _uiState.value = _uiState.value.modalRequest(
                        ModalScreenId.ACCOUNT_NOT_REGISTERED
                    )
                    false
                }
                _uiState.value.userAccountStatus.isRegisteredUnverifiedEmail -> {
                    _uiState.value = _uiState.value.modalRequest(
                        ModalScreenId.ACCOUNT_NOT_EMAIL_CONFIRMED
                    )
                    false
                }
                else -> true
            }
        } else {
            true
        }
    }

    /**
     * Clearing the id lets the same modal be requested again later.
     */
    fun onDismissModal() {
        _uiState.value = _uiState.value.modalRequest(null)
    }
}
