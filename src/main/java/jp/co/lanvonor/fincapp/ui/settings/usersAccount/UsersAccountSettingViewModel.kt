/*
 * Adapts the account use case for the settings screen: three of its publishers are exposed as
 * LiveData, and fetch, input and connect calls are forwarded to it. The use case is disposed in
 * onCleared.
 */
package jp.co.lanvonor.fincapp.ui.settings.usersAccount

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.users.AccountConnectInput
import com.lanvonor.domain.users.UsersAccountUseCase

class UsersAccountSettingViewModel(private val usersAccountUseCase: UsersAccountUseCase): ViewModel() {
    val socialUsersDefault = LiveDataReactiveStreams.fromPublisher(usersAccountUseCase.socialUsersDefault)
    private val isSavedAccountData = LiveDataReactiveStreams.fromPublisher(usersAccountUseCase.isSavedAccount)

    val accountConnectInput = LiveDataReactiveStreams.fromPublisher(usersAccountUseCase.accountConnectInput)

    fun fetchStatusAndSocialProfileUsersLastItem() {
        usersAccountUseCase.fetchStatusAndSocialProfileUsersLastItem()
    }

    fun postAccountConnect() {
        // Uses the last input sent to the fragment. If nothing has arrived yet, or email or
        // password is null, no connect request is made.
        val accountConnectInput = accountConnectInput.value ?: return
        val email = accountConnectInput.email ?: return
        val password = accountConnectInput.password ?: return
        usersAccountUseCase.connect(email, password)
    }

    override fun onCleared() {
        super.onCleared()
        usersAccountUseCase.dispose()
    }

    fun updateInputText(accountConnectInput: AccountConnectInput) {
        usersAccountUseCase.updateInputText(accountConnectInput)
    }

    fun isSavedAccount() = isSavedAccountData
}
