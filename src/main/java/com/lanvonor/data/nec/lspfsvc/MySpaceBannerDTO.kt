package com.lanvonor.data.nec.lspfsvc

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

/**
 * One banner of the MySpace LSPF service list. The action is read by
 * MySpaceBannerActionDTODeserializer from its "type" and the detail object of that type.
 */
data class MySpaceBannerDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("image")
    val image: ImageDto,
    @SerializedName("action")
    val action: ActionDTO,
) {
    sealed class ActionDTO {
        object ShowLspfPortal : ActionDTO()

        data class ShowLspfTenant(
            @SerializedName("tenant_id")
            val tenantId: Long,
        ) : ActionDTO()

        data class ShowFincWebViewWithAuth(
            @SerializedName("url")
            val url: String,
        ) : ActionDTO()

        object Unknown : ActionDTO()
    }
}
