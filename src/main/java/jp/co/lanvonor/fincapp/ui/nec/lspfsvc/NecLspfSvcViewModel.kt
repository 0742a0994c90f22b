/*
 * Turns the use case's registration-status stream into LiveData events for the screen, mapping
 * failures to typed errors and routing each non-null status to one of three next steps. Either
 * onActivityCreated overload starts the flow by passing a QR code or URI codes to the use case.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.nec.lspfsvc.LspfSvcUseCase
import com.lanvonor.domain.nec.lspfsvc.UserRegistrationError
import com.lanvonor.domain.nec.lspfsvc.UserRegistrationStatus
import retrofit2.HttpException

class NecLspfSvcViewModel(private val lspfSvcUseCase: LspfSvcUseCase) : ViewModel() {

  // Events
  private val userStatus = lspfSvcUseCase.userEmailStatus
    .filter { it.value() != null }
    .map { it.value()!! }

  val error = lspfSvcUseCase.userEmailStatus
    .filter { it is Resource.Failure }
    .map {
      // A missing HTTP status code must not flow through the stream as null
      val code = ((it as Resource.Failure).error as? HttpException)?.code()
      // For example, an HttpException with code 401 becomes InvalidAccount, and any code other
      // than 400 or 401 is wrapped in Unknown.
      when (code) {
        400 -> UserRegistrationError.InvalidQrCode
        401 -> UserRegistrationError.InvalidAccount
        else -> UserRegistrationError.Unknown(code)
      }
    }
    .toLiveData()

  /**
   * Statuses other than NOT_VALID are filtered out, so this emits Unit only for that status.
   */
  val proceedToAccountRegistration = userStatus
    .map { it == UserRegistrationStatus.NOT_VALID }
    .filter { it }
    .map { Unit }
    .toLiveData()

  val proceedToAccountAuthorization = userStatus
    .map { it == UserRegistrationStatus.NOT_VERIFIED }
    .filter { it }
    .map { Unit }
    .toLiveData()

  val proceedToLspfRegistrationFlow = userStatus
    .map { it == UserRegistrationStatus.VERIFIED }
    .filter { it }
    .map { Unit }
    .toLiveData()

  // Actions
  fun onActivityCreated(qrCode: String) {
    lspfSvcUseCase.register(qrCode)
  }
  fun onActivityCreated(uri: Uri) {
    // Absent query parameters are sent as empty strings.
    lspfSvcUseCase.registerWithEntryCode(
      entryCode = uri.getQueryParameter("entry_code") ?: "",
      referCode = uri.getQueryParameter("referer_code") ?: ""
    )
  }

  override fun onCleared() {
    super.onCleared()
    // Runs after super.onCleared, releasing the use case with this ViewModel.
    lspfSvcUseCase.clear()
  }
}
