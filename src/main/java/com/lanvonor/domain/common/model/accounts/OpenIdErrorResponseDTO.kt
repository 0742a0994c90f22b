package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * The error body of the account-linking endpoints; the code (e.g. "F5034") names the failure.
 */
data class OpenIdErrorResponseDTO(
    @SerializedName("error")
    val errorDetail: ErrorDetail
) {
    data class ErrorDetail(
        @SerializedName("code")
        val code: String,
        @SerializedName("message")
        val message: String?
    )
}
