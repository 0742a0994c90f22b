/*
 * Checks an account-connect form of email, password and confirmation. validateInputStatus grades
 * each field into an InputStatus, and the three public properties are built from it. Every
 * property read runs the whole check again, so nothing is cached and results always match the
 * current values.
 */
package com.lanvonor.domain.users

data class AccountConnectInput(val email: String?, val password: String?, val passwordConfirm: String?) {

    companion object {
        private const val MAX_PASSWORD_LENGTH = 64
        private const val MIN_PASSWORD_LENGTH = 8
    }

    val inputStatus: InputStatus
        get() = validateInputStatus()

    val isValidated: Boolean
        get() = validateInput()

    /**
     * True when no field is empty, even if a length or match error remains, for example with a
     * 5-character password.
     */
    val isEnableSave: Boolean
        get() = validateInputHasEmpty()

    private fun validateInput(): Boolean {
        return inputStatus.email == TextItemStatus.OK &&
                inputStatus.password == TextItemStatus.OK &&
                inputStatus.passwordConfirm == TextItemStatus.OK
    }

    private fun validateInputHasEmpty(): Boolean {
        return inputStatus.email != TextItemStatus.ERROR_EMPTY &&
                inputStatus.password != TextItemStatus.ERROR_EMPTY &&
                inputStatus.passwordConfirm != TextItemStatus.ERROR_EMPTY
    }

    private fun validateInputStatus(): InputStatus {
        val emailStatus = if (email.isNullOrEmpty()) {
            TextItemStatus.ERROR_EMPTY
        } else {
            TextItemStatus.OK
        }

        val passwordStatus = if (password.isNullOrEmpty()) {
            TextItemStatus.ERROR_EMPTY
        } else if (MIN_PASSWORD_LENGTH <= password.length && password.length < (MAX_PASSWORD_LENGTH + 1)) {
            TextItemStatus.OK
        } else {
            TextItemStatus.ERROR_COUNT_ERROR
        }

        val passwordConfirmStatus = if (passwordConfirm.isNullOrEmpty()) {
            TextItemStatus.ERROR_EMPTY
        } else if (password != passwordConfirm) {
            TextItemStatus.ERROR_PASSWORD_NOT_MATCH
        } else {
            TextItemStatus.OK
        }

        return InputStatus(emailStatus, passwordStatus, passwordConfirmStatus)
    }

    data class InputStatus(
        val email: TextItemStatus,
        val password: TextItemStatus,
        val passwordConfirm: TextItemStatus
    )

    enum class TextItemStatus {
        OK,
        ERROR_PASSWORD_NOT_MATCH,
        ERROR_COUNT_ERROR,
        ERROR_EMPTY
    }
}
