/*
 * Turns one server-side try component into a list of zero, one or two domain TryComponents for
 * display. apply parses the separator type from the component's presentation and passes it, with
 * the log identifier, to getMappedComponent. It then appends the data component and, after it, the
 * separator component, each only when it is non-null. getMappedComponent switches on the component
 * type, casts the untyped data to the DTO class expected for that type and hands it to a
 * type-specific mapper. Some of those mappers need the application Context. Unhandled types map to
 * nothing, so apply returns an empty list for them.
 */
package co.jp.lanvonor.data.trial

import android.content.Context

import co.jp.lanvonor.data.network.MarkdownConverter
import co.jp.lanvonor.domain.newtrial.FeaturedGroupSectionComponent
import co.jp.lanvonor.domain.newtrial.TryAdvertisingInfeedComponent
import co.jp.lanvonor.domain.newtrial.TryComponent
import co.jp.lanvonor.domain.newtrial.TryConciergeTagsComponent
import co.jp.lanvonor.domain.newtrial.TryContentAdSet
import co.jp.lanvonor.domain.newtrial.TryContentComponent
import co.jp.lanvonor.domain.newtrial.TryDetailCarouselComponent
import co.jp.lanvonor.domain.newtrial.TryDetailThumbnailComponent
import co.jp.lanvonor.domain.newtrial.TryFitnessMetadataComponent
import co.jp.lanvonor.domain.newtrial.TryFitnessRepetitionComponent
import co.jp.lanvonor.domain.newtrial.TryH1Title
import co.jp.lanvonor.domain.newtrial.TryH2Title
import co.jp.lanvonor.domain.newtrial.TryImageAndCaptionComponent
import co.jp.lanvonor.domain.newtrial.TryImageGridComponent
import co.jp.lanvonor.domain.newtrial.TryLineMarkdown
import co.jp.lanvonor.domain.newtrial.TryLineMarkdownComponent
import co.jp.lanvonor.domain.newtrial.TryMovieComponent
import co.jp.lanvonor.domain.newtrial.TryPostIdAndDateComponent
import co.jp.lanvonor.domain.newtrial.TryPresentation
import co.jp.lanvonor.domain.newtrial.TryRankingComponent
import co.jp.lanvonor.domain.newtrial.TryRecipeMetadataComponent
import co.jp.lanvonor.domain.newtrial.TrySeparatorType
import co.jp.lanvonor.domain.newtrial.TryTitleH1Component
import co.jp.lanvonor.domain.newtrial.TryTitleH2Component
import co.jp.lanvonor.domain.newtrial.TryWebViewThumbnailComponent

import com.lanvonor.data.grouper.toGrouperGroupStatus
import com.lanvonor.domain.common.model.FincTryContentCard
import com.lanvonor.domain.common.model.grouper.CommunityUserStatusDTO
import com.lanvonor.domain.common.model.newtrial.FeaturedCommunitiesSectionDTO
import com.lanvonor.domain.common.model.newtrial.FincAdvertisingInfeedData
import com.lanvonor.domain.common.model.newtrial.FincIndication
import com.lanvonor.domain.common.model.newtrial.FincLineMarkdownData
import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTags
import com.lanvonor.domain.common.model.newtrial.FincTryContentsCarousel
import com.lanvonor.domain.common.model.newtrial.FincTryDetailPartialContentData
import com.lanvonor.domain.common.model.newtrial.FincTryGrid3Data
import com.lanvonor.domain.common.model.newtrial.FincTryImageAndCaptionData
import com.lanvonor.domain.common.model.newtrial.FincTryMetadata
import com.lanvonor.domain.common.model.newtrial.FincTryPostIdAndDateData
import com.lanvonor.domain.common.model.newtrial.FincTryRankingData
import com.lanvonor.domain.common.model.newtrial.TryComponentTitleH1DTO

import io.reactivex.functions.Function

/**
 * The class and getMappedComponent are both open, so a subclass can replace or extend the type
 * switch while keeping apply's list assembly and its ordering.
 */
open class TryComponentMapper(val application: Context) :
    Function<FincTryComponent, List<TryComponent>> {

    /**
     * The order is fixed: data component first and separator second. Example: a FINC_TRY_RANKING
     * component whose separator type yields a component gives [ranking, separator]. A
     * FINC_TRY_GRID3_STANDARD component gives just [grid]. An unhandled type gives [].
     */
    override fun apply(fincTryComponent: FincTryComponent): List<TryComponent> {
        val list: MutableList<TryComponent> = mutableListOf()
        // The separator type is parsed once and shared by the trailing separator and the
        // advertising branch's TryPresentation.
        val trySeparatorType =
            TrySeparatorType.parse(fincTryComponent.presentation.separatorType)
        val logIdentifier = fincTryComponent.logIdentifier
        val tryComponents =
            getMappedComponent(fincTryComponent, logIdentifier, trySeparatorType)
        tryComponents.tryDataComponent?.let {
            list.add(it)
        }
        tryComponents.trySpaceComponent?.let {
            list.add(it)
        }
        return list
    }

    // The mapped data component and the optional separator component that follows it
    data class MappedComponent(val tryDataComponent: TryComponent?, val trySpaceComponent: TryComponent? = null)

    /**
     * Each branch casts fincTryComponent.data with as. If the data's class does not match what the
     * type implies, the cast throws ClassCastException, and the branch has no fallback.
     */
    open fun getMappedComponent(
        fincTryComponent: FincTryComponent,
        logIdentifier: String,
        separatorType: TrySeparatorType
    ): MappedComponent = when (fincTryComponent.type) {
        /**
         * Only unitName is set and tryContentAd stays null, so no ad content is loaded here. This
         * is the only branch that passes the separator type into the component itself, through
         * TryPresentation, as well as after it.
         */
        FincTryComponentType.FINC_ADVERTISING_INFEED_STANDARD ->
            MappedComponent(
                TryAdvertisingInfeedComponent(
                    TryContentAdSet(
                        unitName = (fincTryComponent.data as FincAdvertisingInfeedData).unitName,
                        tryContentAd = null
                    ),
                    logIdentifier,
                    TryPresentation(separatorType)
                ),
                separatorType.tryComponent
            )

        /**
         * MarkdownConverter runs before wrapping, so TryLineMarkdown holds the converted text, not
         * the raw markdown string.
         */
        FincTryComponentType.FINC_LINE_MARKDOWN_STANDARD ->
            MappedComponent(
                TryLineMarkdownComponent(
                    TryLineMarkdown(MarkdownConverter.convert((fincTryComponent.data as FincLineMarkdownData).markdownText)),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        FincTryComponentType.FINC_TRY_COMPONENT_HEADER_TITLE_H1 ->
            MappedComponent(
                TryTitleH1Component(
                    TryH1Title((fincTryComponent.data as TryComponentTitleH1DTO).title),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        /**
         * The H1 and H2 branches read title from the same DTO class and differ only in their
         * wrapper classes.
         */
        FincTryComponentType.FINC_TRY_COMPONENT_HEADER_TITLE_H2 ->
            MappedComponent(
                TryTitleH2Component(
                    TryH2Title((fincTryComponent.data as TryComponentTitleH1DTO).title),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        /**
         * Content and movie cards both go through a new PartialTryContentMapper for each call and
         * differ only in the component class that wraps the result.
         */
        FincTryComponentType.FINC_TRY_CONTENT_STANDARD ->
            MappedComponent(
                TryContentComponent(
                    PartialTryContentMapper().apply(fincTryComponent.data as FincTryContentCard),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        FincTryComponentType.FINC_TRY_MOVIE_STANDARD ->
            MappedComponent(
                TryMovieComponent(
                    PartialTryContentMapper().apply(fincTryComponent.data as FincTryContentCard),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        /**
         * The image-and-caption data goes through its own mapper, and the result is followed by
         * the parsed separator like the content branches.
         */
        FincTryComponentType.FINC_TRY_IMAGE_AND_CAPTION ->
            MappedComponent(
                TryImageAndCaptionComponent(
                    TryImageAndCaptionMapper().apply(fincTryComponent.data as FincTryImageAndCaptionData),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        /**
         * The grid, metadata, fitness repetition, carousel, concierge tags and post ID and date
         * branches pass no second argument. MappedComponent's default null means apply adds no
         * separator after them, whatever separator type the presentation declares.
         */
        FincTryComponentType.FINC_TRY_GRID3_STANDARD ->
            MappedComponent(
                TryImageGridComponent(
                    TryGrid3Mapper().apply(fincTryComponent.data as FincTryGrid3Data),
                    logIdentifier
                )
            )

        /**
         * Recipe and fitness metadata share TryMetadataComponentMapper, built with the application
         * Context, and the same FincTryMetadata DTO. They are told apart only by the component
         * class.
         */
        FincTryComponentType.FINC_TRY_RECIPE_METADATA ->
            MappedComponent(
                TryRecipeMetadataComponent(
                    TryMetadataComponentMapper(application).apply(fincTryComponent.data as FincTryMetadata),
                    logIdentifier
                )
            )

        FincTryComponentType.FINC_TRY_FITNESS_METADATA ->
            MappedComponent(
                TryFitnessMetadataComponent(
                    TryMetadataComponentMapper(application).apply(fincTryComponent.data as FincTryMetadata),
                    logIdentifier
                )
            )

        /**
         * Repetition data arrives as FincIndication and is mapped without a Context.
         */
        FincTryComponentType.FINC_TRY_FITNESS_REPETITION ->
            MappedComponent(
                TryFitnessRepetitionComponent(
                    TryFitnessRepetitionComponentMapper().apply(fincTryComponent.data as FincIndication),
                    logIdentifier
                )
            )

        /**
         * The native and WebView thumbnail branches both map FincTryDetailPartialContentData
         * through TryPartialContentMapper with the Context. Only the wrapper class differs, and
         * that decides how the thumbnail is shown.
         */
        FincTryComponentType.FINC_TRY_CONTENT_THUMBNAIL ->
            MappedComponent(
                TryDetailThumbnailComponent(
                    TryPartialContentMapper(application).apply(fincTryComponent.data as FincTryDetailPartialContentData),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        FincTryComponentType.FINC_TRY_WEBVIEW_CONTENT_THUMBNAIL ->
            MappedComponent(
                TryWebViewThumbnailComponent(
                    TryPartialContentMapper(application).apply(fincTryComponent.data as FincTryDetailPartialContentData),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        /**
         * Ranking data goes through TryRankingMapper, and the ranking is followed by the parsed
         * separator.
         */
        FincTryComponentType.FINC_TRY_RANKING ->
            MappedComponent(
                TryRankingComponent(
                    TryRankingMapper().apply(fincTryComponent.data as FincTryRankingData),
                    logIdentifier
                ),
                separatorType.tryComponent
            )

        /**
         * The carousel mapper receives the application Context, like the metadata and thumbnail
         * mappers.
         */
        FincTryComponentType.FINC_TRY_CAROUSEL ->
            MappedComponent(
                TryDetailCarouselComponent(
                    TryDetailCarouselComponentMapper(application).apply(fincTryComponent.data as FincTryContentsCarousel),
                    logIdentifier
                )
            )

        /**
         * The concierge tags are mapped through their own mapper, and no separator follows them.
         */
        FincTryComponentType.FINC_TRY_CONCIERGE_TAGS ->
            MappedComponent(
                TryConciergeTagsComponent(
                    TryConciergeTagsComponentMapper()
                        .apply(fincTryComponent.data as FincTryConciergeTags),
                    logIdentifier
                )
            )

        /**
         * The post ID and date data goes through TryPostIdAndDateMapper.
         */
        FincTryComponentType.FINC_TRY_POST_ID_AND_DATE ->
            MappedComponent(
                TryPostIdAndDateComponent(
                    TryPostIdAndDateMapper().apply(fincTryComponent.data as FincTryPostIdAndDateData),
                    logIdentifier
                )
            )

        /**
         * The cast DTO is bound as it inside let. Each community user status is converted with the
         * toGrouperGroupStatus extension, keeping list order, and an empty list gives a section
         * with no groups. The section is followed by the parsed separator.
         */
        FincTryComponentType.FEATURED_COMMUNITIES_SECTION ->
            MappedComponent (
                (fincTryComponent.data as FeaturedCommunitiesSectionDTO).let {
                    FeaturedGroupSectionComponent(
                        it.title,
                        it.communityUserStatuses.map(CommunityUserStatusDTO::toGrouperGroupStatus),
                        logIdentifier
                    )
                },
                separatorType.tryComponent
            )

        else ->
            MappedComponent(null)
    }
}
