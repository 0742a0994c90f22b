package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * The body of a new account made with LINE.
 */
data class LineSignUpParamsDTO(
    @SerializedName("line_auth")
    val lineAuth: SignUpWithLineDTO.LineAuth
)
