/*
 * Turns the use case's email status stream into navigation signals. Tapping the web view link
 * requests a status fetch, and each resulting status fires one of two LiveData events.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.nec.lspfsvc.LspfSvcUseCase
import com.lanvonor.domain.nec.lspfsvc.UserRegistrationStatus

class NotifyEmailVerificationWebViewViewModel(
        private val lspfSvcUseCase: LspfSvcUseCase
): ViewModel() {
    /**
     * Skips empty values so the forced unwrap never fails; both signals share this stream.
     */
    private val userStatus = lspfSvcUseCase
            .userEmailStatus
            .filter { it.value() != null }
            .map { it.value()!! as UserRegistrationStatus }

    /**
     * Statuses other than NOT_VERIFIED and VERIFIED fire neither signal.
     */
    val proceedToAccountAuthorization: LiveData<Unit> = LiveDataReactiveStreams.fromPublisher(
            userStatus
                    .map { it == UserRegistrationStatus.NOT_VERIFIED }
                    .filter { it }
                    .map { }
    )

    val proceedToLspfRegistrationFlow: LiveData<Unit> = LiveDataReactiveStreams.fromPublisher(
            userStatus
                    .map { it == UserRegistrationStatus.VERIFIED }
                    .filter { it }
                    .map { }
    )

    fun didTapWebViewLink() {
        // Any result comes back later through userEmailStatus rather than as a return value.
        lspfSvcUseCase.fetchStatus()
    }
    override fun onCleared() {
        super.onCleared()
        lspfSvcUseCase.clear()
    }
}
