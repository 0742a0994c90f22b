/*
 * Adapts a featured-page button section for display and logging, deriving every value from the
 * section's action type. An UnKnown action hides the button, an ExternalWeb action shows the
 * external-link icon, and logExtras builds a fresh analytics map on each read.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

import com.lanvonor.domain.featuredpage.FeaturedPage

/**
 * ボタン
 */
data class ButtonViewData(
    val buttonSection: FeaturedPage.Section.ButtonSection,
    val theme: FeaturedPage.Theme,
    override val viewId: String = "button"
) : FeaturedPageSectionViewData() {
    val isVisibleButton: Boolean
        get() = buttonSection.action !is FeaturedPage.Section.ButtonSection.Action.UnKnown

    val isShowExternalLinkIcon: Boolean
        get() = buttonSection.action is FeaturedPage.Section.ButtonSection.Action.ExternalWeb

    /**
     * Always holds title and action_type, and adds url for every action except UnKnown; e.g. an
     * InternalWeb action gives its title, "internal_web" and its url.
     */
    val logExtras: Map<String, Any?>
        get() {
            val result = mutableMapOf<String, Any?>()
            result["title"] = buttonSection.title
            when (val action = buttonSection.action) {
                is FeaturedPage.Section.ButtonSection.Action.InternalWeb -> {
                    result["action_type"] = "internal_web"
                    result["url"] = action.url
                }
                is FeaturedPage.Section.ButtonSection.Action.ExternalWeb -> {
                    result["action_type"] = "external_web"
                    result["url"] = action.url
                }
                is FeaturedPage.Section.ButtonSection.Action.CustomUrlScheme -> {
                    result["action_type"] = "custom_url_scheme"
                    result["url"] = action.url
                }
                is FeaturedPage.Section.ButtonSection.Action.UnKnown -> {
                    result["action_type"] = "unknown"
                }
            }
            return result
        }
}
