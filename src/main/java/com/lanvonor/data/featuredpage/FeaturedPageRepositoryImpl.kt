/*
 * Fetches a featured page and maps its DTO to the domain FeaturedPage. The mapping chooses one
 * colour per theme slot, parses the update time and turns sections and try contents into domain
 * values. The mapping runs inside Single.map, so any exception it throws reaches subscribers as
 * the Single's error.
 */
package com.lanvonor.data.featuredpage

import android.graphics.Color
import co.jp.lanvonor.data.trial.PartialTryContentMapper
import co.jp.lanvonor.domain.common.ImageAggregate
import co.jp.lanvonor.domain.common.Movie
import co.jp.lanvonor.domain.common.toImage
import co.jp.lanvonor.domain.common.toImageAggregate
import com.lanvonor.domain.common.model.featuredpage.ActionCustomUrlSchemeDTO
import com.lanvonor.domain.common.model.featuredpage.ActionExternalWebDTO
import com.lanvonor.domain.common.model.featuredpage.ActionInternalWebDTO
import com.lanvonor.domain.common.model.featuredpage.ButtonSectionDTO
import com.lanvonor.domain.common.model.featuredpage.FeaturedPageDTO
import com.lanvonor.domain.common.model.featuredpage.ThemeDTO
import com.lanvonor.domain.common.model.featuredpage.TryContentSummeryDTO
import com.lanvonor.domain.common.model.featuredpage.TryContentsSectionDTO
import com.lanvonor.domain.featuredpage.FeaturedPage
import com.lanvonor.domain.featuredpage.FeaturedPageRepository
import com.lanvonor.domain.trial.TryContentSummary
import io.reactivex.Single
import org.threeten.bp.OffsetDateTime

class FeaturedPageRepositoryImpl(
    private val dataStore: FeaturedPageRemoteDataStore
) : FeaturedPageRepository {
    /**
     * The page id is sent as the featured page key.
     */
    override fun fetch(featuredPageId: String): Single<FeaturedPage> =
        dataStore.getFeaturedPage(featuredPageId).map { it.toFeaturedPage() }
}

/**
 * Sections of an unknown kind are left out. A foreground theme of "on_dark" uses the dark
 * variant of each colour, any other the light one.
 */
internal fun FeaturedPageDTO.toFeaturedPage(): FeaturedPage {
    // The comparison is exact and case-sensitive, so "ON_DARK" or a null value gives ON_LIGHT.
    val foregroundTheme =
        if (theme.foregroundTheme == "on_dark") FeaturedPage.ColorTheme.ON_DARK else FeaturedPage.ColorTheme.ON_LIGHT
    // updatedAt must carry an offset, as in "2020-01-02T03:04:05+09:00". Without one, parse
    // throws, and the Single fails instead of giving a page.
    return FeaturedPage(
        key = key,
        header = FeaturedPage.Header(
            FeaturedPage.Header.Cover(coverType = header.cover.coverType, image = header.cover.image.toImageAggregate())
        ),
        theme = FeaturedPage.Theme(
            foregroundTheme = foregroundTheme,
            colors = FeaturedPage.Theme.Colors(
                bgColor = theme.colors.bgColor.pick(foregroundTheme),
                accentColor = theme.colors.accentColor.pick(foregroundTheme),
                colorOnAccent = theme.colors.colorOnAccent.pick(foregroundTheme)
            )
        ),
        updatedAt = OffsetDateTime.parse(updatedAt),
        sections = sections.mapNotNull { section ->
            when (section) {
                is ButtonSectionDTO -> FeaturedPage.Section.ButtonSection(
                    title = section.data.title,
                    action = when (val action = section.data.action) {
                        is ActionInternalWebDTO -> FeaturedPage.Section.ButtonSection.Action.InternalWeb(action.url)
                        is ActionExternalWebDTO -> FeaturedPage.Section.ButtonSection.Action.ExternalWeb(action.url)
                        is ActionCustomUrlSchemeDTO -> FeaturedPage.Section.ButtonSection.Action.CustomUrlScheme(action.url)
                        else -> FeaturedPage.Section.ButtonSection.Action.UnKnown
                    }
                )
                is TryContentsSectionDTO -> FeaturedPage.Section.TryContentsSection(
                    title = section.data.title,
                    caption = section.data.caption,
                    contents = section.data.items.map { it.toTryContentSummary() }
                )
                else -> null
            }
        }
    )
}

/**
 * Color.parseColor takes "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque red, 0xFFFF0000. Any
 * text it cannot read throws IllegalArgumentException and fails the whole page mapping.
 */
private fun ThemeDTO.ColorsDTO.ColorDTO.pick(theme: FeaturedPage.ColorTheme): Int =
    Color.parseColor(if (theme == FeaturedPage.ColorTheme.ON_DARK) dark else light)

/**
 * The summary shows the movie when it has a URL, otherwise the image (as Try cards do).
 */
internal fun TryContentSummeryDTO.toTryContentSummary(): TryContentSummary {
    // isMovie is derived from this one value, so it always agrees with mediaInterface.
    val media = PartialTryContentMapper.createMediaInterface(movie, image)
    // The author image fills only the first slot of ImageAggregate and leaves the other two null.
    return TryContentSummary(
        permalinkHash = permalinkHash,
        title = title,
        author = TryContentSummary.Author(
            displayName = author.displayName,
            image = ImageAggregate(author.imageUrl.toImage(), null, null)
        ),
        isMovie = media is Movie,
        mediaInterface = media,
        tryCommentsCount = tryCommentsCount,
        tryPageViewCount = tryPageViewCount
    )
}
