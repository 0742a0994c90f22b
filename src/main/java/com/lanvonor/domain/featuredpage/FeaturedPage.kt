/*
 * Models a featured page as an immutable value: a key, a cover header, a color theme, an update
 * time and an ordered list of sections. The theme pairs a foreground ColorTheme preset with
 * background and accent colors. Each section is either a titled button carrying one action, or a
 * list of trial content summaries with an optional title and caption.
 */
package com.lanvonor.domain.featuredpage

import android.graphics.Color
import androidx.annotation.ColorInt
import co.jp.lanvonor.domain.common.ImageAggregate
import com.lanvonor.domain.trial.TryContentSummary
import org.threeten.bp.OffsetDateTime

data class FeaturedPage(
    val key: String,
    val header: Header,
    val theme: Theme,
    val updatedAt: OffsetDateTime,
    val sections: List<Section>
) {
    /**
     * Each preset holds four ARGB colors for headlines, captions and dividers, built from one base
     * color with decreasing alpha: white for ON_DARK and black for ON_LIGHT.
     */
    enum class ColorTheme(
        @ColorInt val sectionHeadline: Int,
        @ColorInt val itemHeadline: Int,
        @ColorInt val itemCaption: Int,
        @ColorInt val itemDivider: Int
    ) {
        ON_DARK(
            Color.WHITE,
            Color.parseColor("#E6FFFFFF"), // #FFFFFF 90%,
            Color.parseColor("#99FFFFFF"), // #FFFFFF 60%
            Color.parseColor("#31FFFFFF")  // #FFFFFF 20%
        ),
        ON_LIGHT(
            Color.BLACK,
            Color.parseColor("#BD000000"), // #000000 74%
            Color.parseColor("#66000000"), // #000000 40%
            Color.parseColor("#14000000")  // #000000 8%
        )
    }

    data class Header(
        val cover: Cover
    ) {
        data class Cover(
            val coverType: String,
            val image: ImageAggregate
        )
    }

    data class Theme(
        val foregroundTheme: ColorTheme,
        val colors: Colors
    ) {
        data class Colors(
            @ColorInt val bgColor: Int,
            @ColorInt val accentColor: Int,
            @ColorInt val colorOnAccent: Int
        )
    }

    sealed class Section {
        data class ButtonSection(
            val title: String,
            val action: Action
        ) : Section() {
            sealed class Action {
                data class InternalWeb(val url: String) : Action()
                data class ExternalWeb(val url: String) : Action()
                data class CustomUrlScheme(val url: String) : Action()

                /**
                 * Unlike the three other actions, UnKnown carries no URL, so any when over Action
                 * must handle it without a link.
                 */
                object UnKnown: Action()
            }
        }

        data class TryContentsSection(
            val title: String?,
            val caption: String?,
            val contents: List<TryContentSummary>
        ) : Section()
    }
}
