/*
 * Splits one result stream from the use case into two LiveData values: successes are reduced to
 * their redirect URL and failures are passed on as they are.
 */
package jp.co.lanvonor.fincapp.ui.partner

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.partners.FincOAuthClientResult
import com.lanvonor.domain.partners.PartnerServicePageRedirectUseCase

class PartnerServicePageRedirectViewModel(
    private val partnerServicePageRedirectUseCase: PartnerServicePageRedirectUseCase
) : ViewModel() {

    /**
     * Resource values that are neither Success nor Failure pass neither filter, so no observer
     * sees them.
     */
    val redirectUrl: LiveData<String> = LiveDataReactiveStreams.fromPublisher(
        partnerServicePageRedirectUseCase.oAuthClientResult
            .filter { it is Resource.Success }
            .map { (it as Resource.Success<FincOAuthClientResult>).data.redirectUrl }
    )

    val redirectError: LiveData<Resource.Failure<FincOAuthClientResult>> = LiveDataReactiveStreams.fromPublisher(
        partnerServicePageRedirectUseCase.oAuthClientResult
            .filter { it is Resource.Failure }
            .map { it as Resource.Failure<FincOAuthClientResult> }
    )

    /**
     * The result comes back through oAuthClientResult, not through a return value.
     */
    fun redirectWithClientId(clientId: String) {
        partnerServicePageRedirectUseCase.submitClientId(clientId)
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing the use case here ties its lifetime to this view model.
        partnerServicePageRedirectUseCase.dispose()
    }
}
