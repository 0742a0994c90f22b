/*
 * Converts a fetched ProgramPresentationDTO into the domain ProgramPresentation, walking down from
 * the top object to each content block and, for body text, its action. Raw strings for decoration
 * style, alignment and image placement are matched exactly against fixed values. Any other string,
 * including one in a different letter case, falls back to an UNDEFINED enum value rather than
 * failing. Content order is kept as received because the list is mapped element by element.
 */
@file:JvmName("ProgramPresentationDTOKt")

package com.lanvonor.data.program

import co.jp.lanvonor.domain.common.toImageAggregate

import com.lanvonor.domain.program.ProgramPresentation

internal fun ProgramPresentationDTO.toDomain(): ProgramPresentation {
    // For example, decoration_style "premium" yields PREMIUM, while "Premium" yields UNDEFINED
    // because the match is case-sensitive.
    return ProgramPresentation(
            program = this.program.toDomain(),
            decorationStyle = when (this.decorationStyle) {
                "premium" -> ProgramPresentation.DecorationStyle.PREMIUM
                "normal" -> ProgramPresentation.DecorationStyle.NORMAL
                else -> ProgramPresentation.DecorationStyle.UNDEFINED
            },
            contents = this.contents.map { it.toDomain() }
    )
}

internal fun ProgramPresentationDTO.ContentDTO.toDomain(): ProgramPresentation.Content {
    val it = this
    // This when is exhaustive over the sealed ContentDTO, so adding a subclass stops compilation
    // until a branch is added here. Heading and body text share alignmentToDomain.
    return when (it) {
        is ProgramPresentationDTO.ContentDTO.Undefined -> ProgramPresentation.Content.Undefined
        is ProgramPresentationDTO.ContentDTO.Separator -> ProgramPresentation.Content.Separator
        is ProgramPresentationDTO.ContentDTO.Heading -> ProgramPresentation.Content.Heading(
                alignment = alignmentToDomain(it.alignment),
                text = it.text
        )
        is ProgramPresentationDTO.ContentDTO.Subheading -> ProgramPresentation.Content.Subheading(
                text = it.text
        )
        is ProgramPresentationDTO.ContentDTO.BodyText -> ProgramPresentation.Content.BodyText(
                alignment = alignmentToDomain(it.alignment),
                text = it.text,
                action = it.action.toDomain()
        )
        is ProgramPresentationDTO.ContentDTO.Image -> ProgramPresentation.Content.Image(
                placement = when (it.placement) {
                    "center" -> ProgramPresentation.Content.Image.Placement.CENTER
                    "start" -> ProgramPresentation.Content.Image.Placement.START
                    "end" -> ProgramPresentation.Content.Image.Placement.END
                    "width_fit" -> ProgramPresentation.Content.Image.Placement.WIDTH_FIT
                    else -> ProgramPresentation.Content.Image.Placement.UNDEFINED
                },
                image = it.image.toImageAggregate()
        )
    }
}

/**
 * Accepts only "start" and "center". A value of "end" maps to UNDEFINED here, even though image
 * placement accepts "end".
 */
private fun alignmentToDomain(alignment: String): ProgramPresentation.Content.Alignment =
        when (alignment) {
            "start" -> ProgramPresentation.Content.Alignment.START
            "center" -> ProgramPresentation.Content.Alignment.CENTER
            else -> ProgramPresentation.Content.Alignment.UNDEFINED
        }

/**
 * The url is carried through unchanged, while Undefined and NoAction map one to one.
 */
internal fun ProgramPresentationDTO.ContentDTO.ActionDTO.toDomain(): ProgramPresentation.Content.Action {
    val it = this
    return when (it) {
        is ProgramPresentationDTO.ContentDTO.ActionDTO.Undefined -> ProgramPresentation.Content.Action.Undefined
        is ProgramPresentationDTO.ContentDTO.ActionDTO.NoAction -> ProgramPresentation.Content.Action.NoAction
        is ProgramPresentationDTO.ContentDTO.ActionDTO.OpenExternalBrowserWithoutAuth ->
            ProgramPresentation.Content.Action.OpenExternalBrowserWithoutAuth(it.url)
    }
}
