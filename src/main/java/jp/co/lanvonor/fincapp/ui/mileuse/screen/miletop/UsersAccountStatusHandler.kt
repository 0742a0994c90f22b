/*
 * Puts a successfully loaded UsersAccountStatus into _uiState through success(). It uses the
 * legacy Resource type, ignores progress, and only logs failures by message, so a failure leaves
 * the state unchanged.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.users.UsersAccountStatus

import timber.log.Timber

class UsersAccountStatusHandler(private val model: MileTopViewModel) {
    suspend operator fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Success<*> -> {
                model._uiState.value =
                    model._uiState.value.success(resource.data as UsersAccountStatus)
            }
            is Resource.InProgress -> {}
            is Resource.Failure -> {
                Timber.e(resource.error.message)
            }
        }
    }
}
