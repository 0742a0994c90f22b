/*
 * Maps the string identifiers of trial screen components to enum constants. The companion `parse`
 * turns a raw identifier into a constant by comparing it with each constant's stored string, and
 * returns UNKNOWN when nothing matches. The enum is Serializable, so its constants can be passed
 * wherever Java serialization is needed.
 */
package com.lanvonor.domain.common.model.newtrial

import java.io.Serializable

/**
 * `type` is private, so code outside this enum can only go from a string to a constant through
 * `parse`.
 */
enum class FincTryComponentType(private val type: String) : Serializable {
    FINC_BANNER_STANDARD("finc_banner_standard"),
    FINC_LINE_MARKDOWN_STANDARD("line_markdown_standard"),
    FINC_TRY_COMPONENT_HEADER_TITLE_H1("try_component_header_title_h1"),
    FINC_TRY_COMPONENT_HEADER_TITLE_H2("try_component_header_title_h2"),
    FINC_TRY_CONTENT_STANDARD("try_content_standard"),
    FINC_ADVERTISING_INFEED_STANDARD("advertising_infeed_standard"),
    FINC_TRY_MOVIE_STANDARD("try_movie_standard"),
    /**
     * Several identifiers, such as this one and line_markdown_standard, lack the try_ prefix, so
     * the string cannot be derived from the constant name.
     */
    FINC_TRY_CAROUSEL_STANDARD("carousel_standard"),
    FINC_TRY_DETAIL_HEADER("try_detail_header"),
    FINC_TRY_HEADER_TITLE("try_header_title"),
    FINC_TRY_HEADER_TITLE_H2("try_header_title_h2"),
    FINC_TRY_HEADER_TITLE_H3("try_header_title_h3"),
    FINC_TRY_IMAGE_AND_CAPTION("try_image_and_caption"),
    FINC_TRY_CONTENT_THUMBNAIL("try_content_thumbnail"),
    FINC_TRY_POST_ID_AND_DATE("try_post_id_and_date"),
    FINC_TRY_CAROUSEL("try_carousel"),
    FINC_TRY_SNS_SHARE_BUTTONS("try_sns_share_buttons"),
    FINC_TRY_GRID3_STANDARD("try_grid3_list_standard"),
    FINC_TRY_CONCIERGE_TAGS("try_concierge_tags"),
    FINC_TRY_COMMENT_HEADER("try_comment_header"),
    FINC_TRY_USER_COMMENT("try_user_comment"),
    FINC_TRY_RECIPE_METADATA("try_recipe_metadata"),
    FINC_TRY_FITNESS_METADATA("try_fitness_metadata"),
    FINC_TRY_FITNESS_REPETITION("try_fitness_repetition"),
    FINC_TRY_CARD("try_card"),
    FINC_TRY_RANKING("try_ranking"),
    FINC_TRY_ACTION_BUTTONS("try_action_buttons"),
    FINC_TRY_COMMENT_FOOTER("try_comment_footer"),
    FINC_TRY_RECIPE_SERVINGS("try_recipe_servings"),
    FINC_TRY_RECIPE_MATERIALS("try_recipe_materials"),
    FINC_TRY_RECIPE_POINT("try_recipe_point"),
    FINC_TRY_AUTHOR_PROFILE("try_author_profile"),
    FINC_TRY_SEPARATOR("try_separator"),
    FINC_TRY_ADVERTISING_BANNER("try_advertising_banner"),
    FINC_TRY_CAROUSEL_FEATURED("carousel_featured"),
    FINC_TRY_WEBVIEW_CONTENT_THUMBNAIL("try_webview_content_thumbnail"),

    FEATURED_COMMUNITIES_SECTION("featured_communities_section"),

    UNKNOWN("");

    companion object {
        @JvmStatic
        fun parse(type: String): FincTryComponentType =
            values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
