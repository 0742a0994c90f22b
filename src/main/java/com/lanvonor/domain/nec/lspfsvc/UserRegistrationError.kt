package com.lanvonor.domain.nec.lspfsvc

/**
 * Why registering with the personal-data platform failed.
 */
sealed class UserRegistrationError {
    object InvalidQrCode : UserRegistrationError()
    object InvalidAccount : UserRegistrationError()
    data class Unknown(val httpStatusCode: Int?) : UserRegistrationError()
}
