package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.common.Resource

/**
 * Hands a loaded value to ifSuccess and a failure's cause to ifFail; the initial and loading
 * states call neither.
 */
internal inline fun <T> Resource<T>.handle(
    ifSuccess: (T) -> Unit,
    ifFail: (Throwable) -> Unit = {},
) {
    when (this) {
        is Resource.Success -> ifSuccess(data)
        is Resource.Error -> ifFail(throwable)
        Resource.Initialized, Resource.InProgress -> Unit
    }
}
