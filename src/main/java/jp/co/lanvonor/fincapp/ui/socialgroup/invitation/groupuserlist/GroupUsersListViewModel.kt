/*
 * Exposes whether the invite button should show for a social group. At construction it starts
 * collecting the use case's invitation-availability stream. fetchInvitationAvailable only asks the
 * use case to fetch, so results arrive through that collector and reach observers via
 * showsInvitationButtonLiveData.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.socialgroup.SocialGroupUseCase

import kotlinx.coroutines.launch

class GroupUsersListViewModel(
    private val socialGroupUseCase: SocialGroupUseCase,
) : ViewModel() {

    private val _showsInvitationButtonLiveData = MutableLiveData<Boolean>()
    val showsInvitationButtonLiveData: LiveData<Boolean> = _showsInvitationButtonLiveData

    init {
        viewModelScope.launch {
            // Initialized and InProgress keep the last posted value. Success passes its flag
            // through. Error hides the button by posting false.
            socialGroupUseCase.socialGroupInvitationAvailable
                .collect { result ->
                    when (result) {
                        is Resource.Initialized,
                        is Resource.InProgress -> Unit // do nothing
                        is Resource.Success -> {
                            _showsInvitationButtonLiveData.value = result.data
                        }
                        is Resource.Error -> {
                            _showsInvitationButtonLiveData.value = false
                        }
                    }
                }
        }
    }

    fun fetchInvitationAvailable(socialGroupId: Int) {
        // The call runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            socialGroupUseCase.fetchSocialGroupInvitationAvailable(socialGroupId)
        }
    }
}
