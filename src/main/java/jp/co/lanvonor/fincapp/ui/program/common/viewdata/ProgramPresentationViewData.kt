/*
 * Turns a domain ProgramPresentation into view data that a screen can render directly. The
 * top-level toViewData first resolves the decoration style; if the style is undefined, the whole
 * presentation becomes null. Otherwise the same style object is passed into every content item, so
 * each item's renderer can read its colours and drawables without looking up its parent. Content
 * items and actions with undefined values are dropped. Undefined image placements and text
 * alignments fall back to Center and START. contentsForDetailView then optionally prepends a
 * separator before the list is shown.
 */
package jp.co.lanvonor.fincapp.ui.program.common.viewdata

import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R
import com.lanvonor.domain.program.ProgramPresentation

/**
 * Built by ProgramPresentation.toViewData, which passes the same style instance both here and into
 * every item in contents, so items and container always agree on theme.
 */
data class ProgramPresentationViewData(
    val program: MissionProgramViewData,
    // presentation theme
    val decorationStyle: DecorationStyleViewData,
    val contents: List<ContentViewData>
) {

    // Contents prefixed with a separator when the program asks for one
    val contentsForDetailView: List<ContentViewData> by lazy {
        // Worked example: with three contents and isVisibleSeparator true, the result has four
        // items, with a Separator using this presentation's decorationStyle first. The value is
        // computed once, on first access, and then cached by lazy.
        if (program.isVisibleSeparator) {
            listOf(ContentViewData.Separator(decorationStyle), *contents.toTypedArray())
        } else {
            // Builds a new list holding the same items, so callers never get the contents property
            // object back from this path.
            listOf(*contents.toTypedArray())
        }
    }

    /**
     * Theme as a set of Android resource ids: the ColorRes getters name colour resources, and the
     * DrawableRes getters name drawables used as button backgrounds. A renderer resolves them
     * through a Context. Normal and Premium are the only two themes, and each overrides every id.
     */
    sealed class DecorationStyleViewData {

        @get:ColorRes
        abstract val backgroundColorRes: Int

        @get:ColorRes
        abstract val textColorRes: Int

        @get:ColorRes
        abstract val subTextColorRes: Int

        @get:ColorRes
        abstract val separatorColorRes: Int

        @get:ColorRes
        abstract val tagBackgroundColorRes: Int

        @get:DrawableRes
        abstract val joinProgramButtonDrawableRes: Int

        @get:ColorRes
        abstract val joinProgramButtonTextColorRes: Int

        @get:DrawableRes
        abstract val seeOtherMissionButtonBackgroundDrawableRes: Int

        @get:ColorRes
        abstract val seeOtherMissionButtonTextColorRes: Int

        @get:ColorRes
        abstract val missionActionBackgroundColorRes: Int

        @get:ColorRes
        abstract val missionActionButtonTextColorRes: Int

        @get:ColorRes
        abstract val missionActionButtonAchievedTextColorRes: Int

        /**
         * A singleton, so equality between data classes that hold it reduces to identity of the
         * theme.
         */
        object Normal : DecorationStyleViewData() {
            override val backgroundColorRes = R.color.mission_program_presentation_normal_background
            override val textColorRes = R.color.mission_program_presentation_normal_text
            override val subTextColorRes = R.color.mission_program_presentation_normal_sub_text
            override val separatorColorRes = R.color.mission_program_presentation_normal_separator
            override val tagBackgroundColorRes =
                R.color.mission_program_presentation_normal_tag_background
            override val joinProgramButtonDrawableRes = R.drawable.drawable_rounded_gradient_button
            override val joinProgramButtonTextColorRes =
                R.color.mission_program_presentation_normal_join_program_button_text
            override val seeOtherMissionButtonBackgroundDrawableRes =
                R.drawable.background_border_ellipse_finc_accent
            override val seeOtherMissionButtonTextColorRes =
                R.color.mission_program_presentation_normal_see_other_mission_button_text
            override val missionActionBackgroundColorRes =
                R.color.mission_program_presentation_normal_mission_action_background
            override val missionActionButtonTextColorRes =
                R.color.mission_program_presentation_normal_mission_action_button_text
            override val missionActionButtonAchievedTextColorRes =
                R.color.mission_program_presentation_normal_mission_action_achieved_button_text
        }

        object Premium : DecorationStyleViewData() {
            override val backgroundColorRes = R.color.mission_program_presentation_premium_background
            override val textColorRes = R.color.mission_program_presentation_premium_text
            override val subTextColorRes = R.color.mission_program_presentation_premium_sub_text
            override val separatorColorRes = R.color.mission_program_presentation_premium_separator
            override val tagBackgroundColorRes =
                R.color.mission_program_presentation_premium_tag_background
            /**
             * Premium uses its own rounded button drawable here, whereas Normal uses a gradient
             * drawable.
             */
            override val joinProgramButtonDrawableRes = R.drawable.drawable_mission_program_premium_rounded_button
            override val joinProgramButtonTextColorRes =
                R.color.mission_program_presentation_premium_join_program_button_text
            override val seeOtherMissionButtonBackgroundDrawableRes =
                R.drawable.drawable_mission_program_premium_rounded_outline_button
            override val seeOtherMissionButtonTextColorRes =
                R.color.mission_program_presentation_premium_see_other_mission_button_text
            override val missionActionBackgroundColorRes =
                R.color.mission_program_presentation_premium_mission_action_background
            override val missionActionButtonTextColorRes =
                R.color.mission_program_presentation_premium_mission_action_button_text
            override val missionActionButtonAchievedTextColorRes =
                R.color.mission_program_presentation_premium_mission_action_achieved_button_text
        }
    }

    sealed class ContentViewData {

        data class Image(
            val decorationStyle: DecorationStyleViewData,
            val placement: Placement,
            val imageUrl: String
        ) : ContentViewData() {
            /**
             * Describes how an image is laid out in a ConstraintLayout. startToStart and endToEnd
             * are the anchor targets for the view's start and end sides; UNSET leaves that side
             * free. Start anchors only the start side, End only the end side, and Center and
             * WidthFit anchor both. getWidth gives the layout width in pixels.
             */
            sealed class Placement {

                object Start : Placement() {
                    override val startToStart = ConstraintSet.PARENT_ID
                    override val endToEnd = ConstraintSet.UNSET
                    /**
                     * Start, End and Center all use a fixed width of 144 dp, passed through the
                     * context's dpToPx helper; they differ only in their anchors.
                     */
                    override fun getWidth(context: Context): Int =
                        context.dpToPx(144)
                }

                object End : Placement() {
                    override val startToStart = ConstraintSet.UNSET
                    override val endToEnd = ConstraintSet.PARENT_ID
                    override fun getWidth(context: Context): Int =
                        context.dpToPx(144)
                }

                object Center : Placement() {
                    override val startToStart = ConstraintSet.PARENT_ID
                    override val endToEnd = ConstraintSet.PARENT_ID
                    override fun getWidth(context: Context): Int =
                        context.dpToPx(144)
                }

                object WidthFit : Placement() {
                    override val startToStart = ConstraintSet.PARENT_ID
                    override val endToEnd = ConstraintSet.PARENT_ID
                    /**
                     * In ConstraintLayout, a width of 0 with both sides anchored to the parent
                     * means match constraints, so the image stretches to the parent's full width
                     * instead of using 144 dp.
                     */
                    override fun getWidth(context: Context) = 0
                }

                @get:IdRes
                abstract val startToStart: Int

                @get:IdRes
                abstract val endToEnd: Int

                abstract fun getWidth(context: Context): Int
            }
        }

        data class Heading(
            val decorationStyle: DecorationStyleViewData,
            val alignment: Alignment,
            val text: String
        ) : ContentViewData()

        data class Subheading(
            val decorationStyle: DecorationStyleViewData,
            val text: String
        ) : ContentViewData()

        data class BodyText(
            val decorationStyle: DecorationStyleViewData,
            val alignment: Alignment,
            val text: String,
            val action: ActionViewData
        ) : ContentViewData()

        data class Separator(
            val decorationStyle: DecorationStyleViewData
        ) : ContentViewData()

        /**
         * value holds an android.view.Gravity constant meant for a text view's gravity; for
         * example, CENTER carries Gravity.CENTER.
         */
        enum class Alignment(val value: Int) {
            START(Gravity.START),
            CENTER(Gravity.CENTER)
        }

        /**
         * What tapping a body text does. NoAction is a singleton; OpenExternalBrowserWithoutAuth
         * carries the url to open.
         */
        sealed class ActionViewData {

            object NoAction : ActionViewData()

            data class OpenExternalBrowserWithoutAuth(
                val url: String
            ) : ActionViewData()
        }
    }
}

/**
 * Example: the style is NORMAL and there are five contents, one Undefined and one BodyText with an
 * Undefined action. mapNotNull drops both, so the result holds three items, all sharing the Normal
 * style. An UNDEFINED style returns null before program or contents are converted.
 */
fun ProgramPresentation.toViewData(): ProgramPresentationViewData? {
    val style = decorationStyle.toViewData() ?: return null
    val program = program.toDetailViewData(style)
    val contents = contents.mapNotNull { it.toViewData(style) }
    return ProgramPresentationViewData(program, style, contents)
}

/**
 * The when is an expression over the enum with no else branch, so it must list every constant;
 * adding a constant stops this from compiling until it is mapped. Only UNDEFINED yields null.
 */
fun ProgramPresentation.DecorationStyle.toViewData(): ProgramPresentationViewData.DecorationStyleViewData? {
    return when (this) {
        ProgramPresentation.DecorationStyle.UNDEFINED -> null
        ProgramPresentation.DecorationStyle.NORMAL -> ProgramPresentationViewData.DecorationStyleViewData.Normal
        ProgramPresentation.DecorationStyle.PREMIUM -> ProgramPresentationViewData.DecorationStyleViewData.Premium
    }
}

/**
 * Maps one content item, attaching the given style. It returns null for Undefined content and for
 * body text whose action cannot be mapped; the caller's mapNotNull then removes that item.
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
            // The elvis return inside the argument list exits the whole function, so a BodyText
            // with an undefined action is dropped entirely rather than shown without an action.
            ProgramPresentationViewData.ContentViewData.BodyText(
                decorationStyle = decorationStyle,
                alignment = this.alignment.toViewData(),
                text = this.text,
                action = this.action.toViewData() ?: return null
            )
        }
        is ProgramPresentation.Content.Image -> {
            // Only the original-size image URL is used; placement never yields null, so an image
            // item is never dropped here.
            ProgramPresentationViewData.ContentViewData.Image(
                decorationStyle = decorationStyle,
                placement = this.placement.toViewData(),
                imageUrl = this.image.originalImage.url,
            )
        }
    }
}

/**
 * Returns null only for Undefined; the BodyText branch above relies on that null to discard its
 * item.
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

/**
 * UNDEFINED falls back to Center, the same result as CENTER, which gives a centred 144 dp image.
 */
fun ProgramPresentation.Content.Image.Placement.toViewData(): ProgramPresentationViewData.ContentViewData.Image.Placement {
    return when (this) {
        ProgramPresentation.Content.Image.Placement.UNDEFINED -> ProgramPresentationViewData.ContentViewData.Image.Placement.Center
        ProgramPresentation.Content.Image.Placement.WIDTH_FIT -> ProgramPresentationViewData.ContentViewData.Image.Placement.WidthFit
        ProgramPresentation.Content.Image.Placement.START -> ProgramPresentationViewData.ContentViewData.Image.Placement.Start
        ProgramPresentation.Content.Image.Placement.CENTER -> ProgramPresentationViewData.ContentViewData.Image.Placement.Center
        ProgramPresentation.Content.Image.Placement.END -> ProgramPresentationViewData.ContentViewData.Image.Placement.End
    }
}

/**
 * UNDEFINED falls back to START, so text with no alignment is laid out with Gravity.START.
 */
fun ProgramPresentation.Content.Alignment.toViewData(): ProgramPresentationViewData.ContentViewData.Alignment {
    return when (this) {
        ProgramPresentation.Content.Alignment.UNDEFINED -> ProgramPresentationViewData.ContentViewData.Alignment.START
        ProgramPresentation.Content.Alignment.START -> ProgramPresentationViewData.ContentViewData.Alignment.START
        ProgramPresentation.Content.Alignment.CENTER -> ProgramPresentationViewData.ContentViewData.Alignment.CENTER
    }
}
