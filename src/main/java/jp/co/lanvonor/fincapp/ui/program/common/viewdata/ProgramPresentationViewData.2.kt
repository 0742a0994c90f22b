package jp.co.lanvonor.fincapp.ui.program.common.viewdata

import com.lanvonor.domain.program.ProgramPresentation

/**
 * Returns null when the decoration style is UNDEFINED, so the whole presentation is dropped rather
 * than shown without a style.
 */
fun ProgramPresentation.toViewData(): ProgramPresentationViewData? {
    val style = decorationStyle.toViewData() ?: return null
    // The one resolved style is passed to the program detail and to every content item, so all of
    // them share it.
    val program = program.toDetailViewData(style)
    // Content that maps to null is skipped. This covers undefined content and body text with an
    // undefined action. An empty list still yields view data.
    val contents = contents.mapNotNull { it.toViewData(style) }
    return ProgramPresentationViewData(program, style, contents)
}

/**
 * UNDEFINED maps to null, and the caller treats that as "do not show".
 */
fun ProgramPresentation.DecorationStyle.toViewData(): ProgramPresentationViewData.DecorationStyleViewData? {
    return when (this) {
        ProgramPresentation.DecorationStyle.UNDEFINED -> null
        ProgramPresentation.DecorationStyle.NORMAL -> ProgramPresentationViewData.DecorationStyleViewData.Normal
        ProgramPresentation.DecorationStyle.PREMIUM -> ProgramPresentationViewData.DecorationStyleViewData.Premium
    }
}

/**
 * Undefined content returns null; every other kind is tagged with the given decoration style.
 */
fun ProgramPresentation.Content.toViewData(
    decorationStyle: ProgramPresentationViewData.DecorationStyleViewData
): ProgramPresentationViewData.ContentViewData? {
    return when (this) {
        is ProgramPresentation.Content.Undefined -> null
        is ProgramPresentation.Content.Separator -> {
            ProgramPresentationViewData.ContentViewData.Separator(
                decorationStyle = decorationStyle,
            )
        }
        is ProgramPresentation.Content.Heading -> {
            ProgramPresentationViewData.ContentViewData.Heading(
                decorationStyle = decorationStyle,
                alignment = this.alignment.toViewData(),
                text = this.text,
            )
        }
        is ProgramPresentation.Content.Subheading -> {
            ProgramPresentationViewData.ContentViewData.Subheading(
                decorationStyle = decorationStyle,
                text = this.text,
            )
        }
        is ProgramPresentation.Content.BodyText -> {
            // If the action is Undefined, the early return inside the argument list drops this
            // BodyText entirely instead of showing it without an action.
            ProgramPresentationViewData.ContentViewData.BodyText(
                decorationStyle = decorationStyle,
                alignment = this.alignment.toViewData(),
                text = this.text,
                action = this.action.toViewData() ?: return null
            )
        }
        is ProgramPresentation.Content.Image -> {
            ProgramPresentationViewData.ContentViewData.Image(
                decorationStyle = decorationStyle,
                placement = this.placement.toViewData(),
                url = this.image.originalImage.url,
            )
        }
    }
}

/**
 * Only Undefined gives null; NoAction is a valid result, so text with no action is still shown.
 */
fun ProgramPresentation.Content.Action.toViewData(): ProgramPresentationViewData.ContentViewData.ActionViewData? {
    return when (this) {
        is ProgramPresentation.Content.Action.Undefined -> null
        is ProgramPresentation.Content.Action.NoAction -> ProgramPresentationViewData.ContentViewData.ActionViewData.NoAction
        is ProgramPresentation.Content.Action.OpenExternalBrowserWithoutAuth -> ProgramPresentationViewData.ContentViewData.ActionViewData.OpenExternalBrowserWithoutAuth(
            url = this.url
        )
    }
}

fun ProgramPresentation.Content.Image.Placement.toViewData(): ProgramPresentationViewData.ContentViewData.Image.Placement {
    return when (this) {
        // UNDEFINED falls back to Center, so the image is kept rather than dropped.
        ProgramPresentation.Content.Image.Placement.UNDEFINED -> ProgramPresentationViewData.ContentViewData.Image.Placement.Center
        ProgramPresentation.Content.Image.Placement.WIDTH_FIT -> ProgramPresentationViewData.ContentViewData.Image.Placement.WidthFit
        ProgramPresentation.Content.Image.Placement.START -> ProgramPresentationViewData.ContentViewData.Image.Placement.Start
        ProgramPresentation.Content.Image.Placement.CENTER -> ProgramPresentationViewData.ContentViewData.Image.Placement.Center
        ProgramPresentation.Content.Image.Placement.END -> ProgramPresentationViewData.ContentViewData.Image.Placement.End
    }
}

fun ProgramPresentation.Content.Alignment.toViewData(): ProgramPresentationViewData.ContentViewData.Alignment {
    return when (this) {
        // UNDEFINED falls back to START alignment.
        ProgramPresentation.Content.Alignment.UNDEFINED -> ProgramPresentationViewData.ContentViewData.Alignment.START
        ProgramPresentation.Content.Alignment.START -> ProgramPresentationViewData.ContentViewData.Alignment.START
        ProgramPresentation.Content.Alignment.CENTER -> ProgramPresentationViewData.ContentViewData.Alignment.CENTER
    }
}
