/*
 * Describes the JSON shape of a program's presentation. It holds the program itself, a decoration
 * style string and an ordered list of content blocks, and each block is one subclass of the sealed
 * ContentDTO. Body text also carries an ActionDTO. Alignment, placement and style stay raw strings
 * here, and the mapper in ProgramPresentationDTOKt turns them into domain enums.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class ProgramPresentationDTO(
        @SerializedName("program") val program: MissionProgramDTO,
        @SerializedName("decoration_style") val decorationStyle: String,
        @SerializedName("contents") val contents: List<ContentDTO>
) {

    sealed class ContentDTO {

        object Undefined : ContentDTO()

        object Separator : ContentDTO()

        data class Heading(
                @SerializedName("alignment") val alignment: String,
                @SerializedName("text") val text: String
        ) : ContentDTO()

        data class Subheading(
                @SerializedName("text") val text: String
        ) : ContentDTO()

        /**
         * ActionDTO is nested inside ContentDTO but is not a content block itself, and only
         * BodyText refers to it.
         */
        sealed class ActionDTO {

            object Undefined : ActionDTO()

            object NoAction : ActionDTO()

            data class OpenExternalBrowserWithoutAuth(
                    @SerializedName("url") val url: String
            ) : ActionDTO()
        }

        data class BodyText(
                @SerializedName("alignment") val alignment: String,
                @SerializedName("text") val text: String,
                @SerializedName("action") val action: ActionDTO
        ) : ContentDTO()

        data class Image(
                @SerializedName("placement") val placement: String,
                @SerializedName("image") val image: LegacyImageDTO
        ) : ContentDTO()

    }

}
