/*
 * Custom Gson deserializer that turns one mission detail JSON object into a
 * FincMissionDetailComponent. It reads the "type" string, maps it through
 * FincMissionDetailComponentType.parse, and then asks the Gson context to deserialize the "data"
 * element into the data class that matches that type. An unrecognized type yields the
 * FincMissionDetailUnknownFormatData payload without reading "data" at all.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FincMissionDetailComponentDeserializer : JsonDeserializer<FincMissionDetailComponent> {

    private val TYPE_KEY = "type"
    private val DATA_KEY = "data"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FincMissionDetailComponent {
        // Gson's interface declares these parameters nullable, and both are needed, so a missing
        // one fails fast with IllegalArgumentException.
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }

        val jsonObject = json.asJsonObject
        val dataElement = jsonObject[DATA_KEY]
        // A missing "type" key gives a null element, and calling asString on it throws, so every
        // component object must carry a type.
        val type = jsonObject[TYPE_KEY].asString
        val componentType = FincMissionDetailComponentType.parse(type)
        // The when is exhaustive over the enum, so adding a component type requires a new branch
        // here and a matching data subclass.
        val detailData: FincMissionDetailData = when (componentType) {
            FincMissionDetailComponentType.FINC_TRY_HEADER_TITLE_H2 ->
                context.deserialize<FincMissionDetailTitleH2Data>(
                    dataElement,
                    FincMissionDetailTitleH2Data::class.java
                )
            FincMissionDetailComponentType.FINC_TRY_HEADER_TITLE_H3 ->
                context.deserialize<FincMissionDetailTitleH3Data>(
                    dataElement,
                    FincMissionDetailTitleH3Data::class.java
                )
            FincMissionDetailComponentType.FINC_LINE_MARKDOWN_STANDARD ->
                context.deserialize<FincMissionDetailLineMarkdownData>(
                    dataElement,
                    FincMissionDetailLineMarkdownData::class.java
                )
            FincMissionDetailComponentType.FINC_TRY_IMAGE_AND_CAPTION ->
                context.deserialize<FincMissionDetailImageAndCaptionData>(
                    dataElement,
                    FincMissionDetailImageAndCaptionData::class.java
                )
            FincMissionDetailComponentType.UNKNOWN ->
                FincMissionDetailUnknownFormatData
        }

        return FincMissionDetailComponent(
            componentType,
            detailData
        )
    }
}
