package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed account-link call: a code such as "F4034" and a message to show.
 */
data class OpenIdErrorResponseDTO(
    @SerializedName("error")
    val error: String?,
    @SerializedName("error_detail")
    val errorDetail: ErrorDetail
) {
    data class ErrorDetail(
        @SerializedName("code")
        val code: String?,
        @SerializedName("message")
        val message: String?
    )
}
