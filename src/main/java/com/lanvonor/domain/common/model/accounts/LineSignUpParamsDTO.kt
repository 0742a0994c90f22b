package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * A new account signed up with LINE.
 */
data class LineSignUpParamsDTO(
    @SerializedName("line_auth")
    val lineAuth: SignUpWithLineDTO.LineAuth
)
