/*
 * Turns one component object from a JSON response, with members type, data, presentation and
 * log_identifier, into a FincTryComponent whose data field holds a payload class chosen by the
 * type. The type string is parsed first and then picks a branch of a when that has no else, so
 * each FincTryComponentType value needs a branch here or the file stops compiling. Each branch
 * hands the Gson context the data element, one member nested inside it, or nothing at all, so the
 * payload goes through whatever adapters that Gson instance holds. Presentation and log identifier
 * are read separately from the type and get defaults when absent. The instance holds only constant
 * key names, so it keeps no state between calls.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.FincTryContentCard
import com.lanvonor.domain.common.model.FincUserPublic
import com.lanvonor.domain.common.model.newtrial.FeaturedCommunitiesSectionDTO
import com.lanvonor.domain.common.model.newtrial.FincAdvertisingInfeedData
import com.lanvonor.domain.common.model.newtrial.FincBannerStandard
import com.lanvonor.domain.common.model.newtrial.FincCommentHeader
import com.lanvonor.domain.common.model.newtrial.FincIndication
import com.lanvonor.domain.common.model.newtrial.FincLineMarkdownData
import com.lanvonor.domain.common.model.newtrial.FincPresentation
import com.lanvonor.domain.common.model.newtrial.FincSeparator
import com.lanvonor.domain.common.model.newtrial.FincTryActionButtons
import com.lanvonor.domain.common.model.newtrial.FincTryAdBanner
import com.lanvonor.domain.common.model.newtrial.FincTryCampaignCarousel
import com.lanvonor.domain.common.model.newtrial.FincTryCard
import com.lanvonor.domain.common.model.newtrial.FincTryCarouselFeatured
import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.lanvonor.domain.common.model.newtrial.FincTryComponentData
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType.*
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTags
import com.lanvonor.domain.common.model.newtrial.FincTryContentsCarousel
import com.lanvonor.domain.common.model.newtrial.FincTryDetailHeaderData
import com.lanvonor.domain.common.model.newtrial.FincTryDetailPartialContentData
import com.lanvonor.domain.common.model.newtrial.FincTryGrid3Data
import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleData
import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleH2Data
import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleH3Data
import com.lanvonor.domain.common.model.newtrial.FincTryImageAndCaptionData
import com.lanvonor.domain.common.model.newtrial.FincTryMetadata
import com.lanvonor.domain.common.model.newtrial.FincTryPostIdAndDateData
import com.lanvonor.domain.common.model.newtrial.FincTryRankingData
import com.lanvonor.domain.common.model.newtrial.FincTryRecipeMaterials
import com.lanvonor.domain.common.model.newtrial.FincTryRecipePoint
import com.lanvonor.domain.common.model.newtrial.FincTryRecipeServings
import com.lanvonor.domain.common.model.newtrial.FincTrySnsShareButtonsData
import com.lanvonor.domain.common.model.newtrial.FincTryUnknownFormatData
import com.lanvonor.domain.common.model.newtrial.TryComponentTitleH1DTO
import com.lanvonor.domain.common.model.newtrial.TryComponentTitleH2DTO
import com.lanvonor.domain.common.model.trycontent.FincComment
import com.lanvonor.domain.common.model.trycontent.FincTryCommentFooter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class FincTryComponentDeserializer: JsonDeserializer<FincTryComponent> {
    /**
     * Member names read from each component object; advertising_data and try_content are looked up
     * inside data, and only by the branches that unwrap them.
     */
    private val TYPE_KEY = "type"
    private val DATA_KEY = "data"
    private val PRESENTATION_KEY = "presentation"
    private val LOG_IDENTIFIER_KEY = "log_identifier"
    private val ADVERTISING_DATA_KEY = "advertising_data"
    private val TRY_CONTENT_KEY = "try_content"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FincTryComponent {
        // Both parameters are declared nullable, so they are checked before use; without a context
        // no nested payload could be deserialized.
        if (null == context || json == null) throw IllegalArgumentException("context and json must not be null")
        // A component that is not a JSON object, such as an array or a string, makes asJsonObject
        // throw IllegalStateException.
        val jsonObject = json.asJsonObject
        // JsonObject.get returns null for an absent member, so a component with no type member
        // throws here, unlike data, presentation and log_identifier, which have fallbacks below.
        val jsonType = jsonObject[TYPE_KEY].asString
        // The parsed value decides every later step, including whether data is read at all.
        val type = FincTryComponentType.parse(jsonType)
        // An absent data member becomes JsonNull rather than Kotlin null, so every branch gets a
        // JsonElement; the unwrapping branches call asJsonObject on it and therefore throw when
        // data is missing or is not an object.
        val dataElement: JsonElement = jsonObject[DATA_KEY] ?: JsonNull.INSTANCE
        val presentationObject = jsonObject[PRESENTATION_KEY]
        // With no presentation member the component still gets a FincPresentation, built with an
        // empty separatorType.
        val presentation = if (presentationObject != null) {
            context.deserialize<FincPresentation>(presentationObject, FincPresentation::class.java)
        } else {
            FincPresentation(
                separatorType = ""
            )
        }
        val data: FincTryComponentData = when (type) {
            FINC_LINE_MARKDOWN_STANDARD -> context.deserialize<FincLineMarkdownData>(
                dataElement, FincLineMarkdownData::class.java
            )

            FINC_TRY_COMPONENT_HEADER_TITLE_H1 -> context.deserialize<TryComponentTitleH1DTO>(
                dataElement, TryComponentTitleH1DTO::class.java
            )

            FINC_TRY_COMPONENT_HEADER_TITLE_H2 -> context.deserialize<TryComponentTitleH2DTO>(
                dataElement, TryComponentTitleH2DTO::class.java
            )

            // Advertising payloads sit one level down, and the rest of data is ignored: data
            // {"advertising_data": {...}} deserializes only the inner object.
            FINC_ADVERTISING_INFEED_STANDARD -> {
                context.deserialize<FincAdvertisingInfeedData>(
                    dataElement.asJsonObject[ADVERTISING_DATA_KEY],
                    FincAdvertisingInfeedData::class.java
                )
            }

            // Standard content and movie components share one payload class, both read from
            // data.try_content; only the type stored in the result tells them apart.
            FINC_TRY_CONTENT_STANDARD, FINC_TRY_MOVIE_STANDARD -> {
                context.deserialize<FincTryContentCard>(
                    dataElement.asJsonObject[TRY_CONTENT_KEY],
                    FincTryContentCard::class.java
                )
            }

            // Example: data {"try_content": {...}} deserializes the inner object, while data
            // without that member is read as it stands. has() checks only that the key exists, so
            // a try_content holding JSON null is still the one chosen.
            FINC_TRY_CONTENT_THUMBNAIL, FINC_TRY_WEBVIEW_CONTENT_THUMBNAIL -> {
                val dataObject = dataElement.asJsonObject
                // The content may be wrapped in try_content; if so that is used, otherwise data itself is deserialized
                val dataToDeserialize =
                    if (dataObject.has(TRY_CONTENT_KEY)) dataObject[TRY_CONTENT_KEY] else dataObject
                context.deserialize<FincTryDetailPartialContentData>(
                    dataToDeserialize,
                    FincTryDetailPartialContentData::class.java
                )
            }

            FINC_TRY_CAROUSEL_STANDARD -> context.deserialize<FincTryCampaignCarousel>(
                dataElement,
                FincTryCampaignCarousel::class.java
            )

            FINC_TRY_DETAIL_HEADER -> context.deserialize<FincTryDetailHeaderData>(
                dataElement, FincTryDetailHeaderData::class.java
            )

            FINC_TRY_HEADER_TITLE -> context.deserialize<FincTryHeaderTitleData>(
                dataElement, FincTryHeaderTitleData::class.java
            )

            FINC_TRY_HEADER_TITLE_H2 -> context.deserialize<FincTryHeaderTitleH2Data>(
                dataElement, FincTryHeaderTitleH2Data::class.java
            )

            FINC_TRY_HEADER_TITLE_H3 -> context.deserialize<FincTryHeaderTitleH3Data>(
                dataElement, FincTryHeaderTitleH3Data::class.java
            )

            FINC_TRY_IMAGE_AND_CAPTION -> {
                context.deserialize<FincTryImageAndCaptionData>(
                    dataElement,
                    FincTryImageAndCaptionData::class.java
                )
            }

            FINC_TRY_POST_ID_AND_DATE -> context.deserialize<FincTryPostIdAndDateData>(
                dataElement, FincTryPostIdAndDateData::class.java
            )

            // Unlike FINC_TRY_CAROUSEL_STANDARD above, which yields FincTryCampaignCarousel, this
            // type yields FincTryContentsCarousel, so the two type values are not interchangeable.
            FINC_TRY_CAROUSEL -> context.deserialize<FincTryContentsCarousel>(
                dataElement,
                FincTryContentsCarousel::class.java
            )

            FINC_TRY_SNS_SHARE_BUTTONS -> context.deserialize<FincTrySnsShareButtonsData>(
                dataElement,
                FincTrySnsShareButtonsData::class.java
            )

            FINC_TRY_GRID3_STANDARD -> context.deserialize<FincTryGrid3Data>(
                dataElement, FincTryGrid3Data::class.java
            )

            FINC_TRY_RANKING -> context.deserialize<FincTryRankingData>(
                dataElement, FincTryRankingData::class.java
            )

            FINC_TRY_CONCIERGE_TAGS -> context.deserialize<FincTryConciergeTags>(
                dataElement, FincTryConciergeTags::class.java
            )

            FINC_TRY_AUTHOR_PROFILE -> context.deserialize<FincUserPublic>(
                dataElement, FincUserPublic::class.java
            )

            FINC_TRY_ACTION_BUTTONS -> context.deserialize<FincTryActionButtons>(
                dataElement, FincTryActionButtons::class.java
            )

            // The comment header carries no payload: data is never read, so anything in it is
            // discarded.
            FincTryComponentType.FINC_TRY_COMMENT_HEADER -> FincCommentHeader()

            FincTryComponentType.FINC_TRY_USER_COMMENT -> context.deserialize<FincComment>(
                dataElement, FincComment::class.java
            )

            FincTryComponentType.FINC_TRY_COMMENT_FOOTER -> context.deserialize<FincTryCommentFooter>(
                dataElement, FincTryCommentFooter::class.java
            )

            FincTryComponentType.FINC_TRY_RECIPE_MATERIALS -> context.deserialize<FincTryRecipeMaterials>(
                dataElement, FincTryRecipeMaterials::class.java
            )

            FincTryComponentType.FINC_TRY_RECIPE_SERVINGS -> context.deserialize<FincTryRecipeServings>(
                dataElement, FincTryRecipeServings::class.java
            )

            FincTryComponentType.FINC_TRY_RECIPE_POINT -> context.deserialize<FincTryRecipePoint>(
                dataElement, FincTryRecipePoint::class.java
            )

            // Recipe and fitness metadata share FincTryMetadata; the component's type is the only
            // thing that keeps them apart after parsing.
            FincTryComponentType.FINC_TRY_RECIPE_METADATA -> context.deserialize<FincTryMetadata>(
                dataElement, FincTryMetadata::class.java
            )

            FincTryComponentType.FINC_TRY_FITNESS_METADATA -> context.deserialize<FincTryMetadata>(
                dataElement, FincTryMetadata::class.java
            )

            FincTryComponentType.FINC_TRY_FITNESS_REPETITION -> context.deserialize<FincIndication>(
                dataElement, FincIndication::class.java
            )

            FincTryComponentType.FINC_TRY_CARD -> context.deserialize<FincTryCard>(
                dataElement, FincTryCard::class.java
            )

            // Separator and unknown components get fresh empty payloads without touching data, so
            // their data is never parsed here.
            FincTryComponentType.FINC_TRY_SEPARATOR -> FincSeparator()
            FincTryComponentType.UNKNOWN -> FincTryUnknownFormatData()
            FincTryComponentType.FINC_TRY_ADVERTISING_BANNER -> context.deserialize<FincTryAdBanner>(
                dataElement, FincTryAdBanner::class.java
            )

            FINC_TRY_CAROUSEL_FEATURED -> context.deserialize<FincTryCarouselFeatured>(
                dataElement,
                FincTryCarouselFeatured::class.java
            )

            FINC_BANNER_STANDARD -> context.deserialize<FincBannerStandard>(dataElement,
                FincBannerStandard::class.java
            )

            // The type argument is inferred from the when's expected type, FincTryComponentData,
            // so the class passed in alone decides what Gson builds.
            FEATURED_COMMUNITIES_SECTION -> context.deserialize(
                dataElement, FeaturedCommunitiesSectionDTO::class.java
            )
        }
        // An absent log_identifier becomes an empty string.
        val logIdentifier = jsonObject[LOG_IDENTIFIER_KEY]?.asString ?: ""
        // type is stored next to data, so components whose payload classes coincide stay
        // distinguishable in the result.
        return FincTryComponent(
            type = type,
            data = data,
            presentation = presentation,
            logIdentifier = logIdentifier
        )
    }
}
