package com.lanvonor.data.nec.lspfsvc

import com.google.gson.annotations.SerializedName

/**
 * The registration URL read from the LSPF QR code, sent as it was read.
 */
data class LspfSvcRegistrationWithQrBodyDTO(
    @SerializedName("url_data_string")
    val urlDataString: String
)

data class LspfSvcRegistrationWithEntryCodeBodyDTO(
    @SerializedName("entry_code")
    val entryCode: String,
    @SerializedName("data_password")
    val dataPassword: String
)

/**
 * finc_user_email_status is "verified", "not_verified" or "not_valid" (LspfSvcRepositoryImplKt).
 */
data class LspfSvcRegistrationWithQrResponseDTO(
    @SerializedName("finc_user_email_status")
    val fincUserEmailStatus: String
)
