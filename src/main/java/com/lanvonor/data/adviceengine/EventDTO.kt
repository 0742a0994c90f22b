/*
 * Gson models for footer-button events: three carry their JSON type string plus a typed data
 * object, and Close carries no fields.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

/**
 * EventDTODeserializer picks the concrete subclass from the JSON "type" field.
 */
sealed class EventDTO {
    data class CustomSchemeUrlEventDTO(
        @SerializedName("type") val type: String,
        @SerializedName("data") val data: CustomSchemeUrlEventDataDTO
    ) : EventDTO()

    data class TransitionMissiionProgramDetailEventDTO(
        @SerializedName("type") val type: String,
        @SerializedName("data") val data: TransitionMissionProgramDetailEeventDataDTO
    ) : EventDTO()

    data class ShowFincWebviewWithAuthDTO(
        @SerializedName("type") val type: String,
        @SerializedName("data") val data: ShowFincWebviewWithAuthUrlDTO
    ) : EventDTO()

    /**
     * Has no serialized fields, so any data in the JSON for a close event is ignored.
     */
    data object Close : EventDTO()
}
