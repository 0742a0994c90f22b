/*
 * Describes how a mission program is displayed: the program itself, a decoration style, and an
 * ordered list of content blocks. Content is a sealed hierarchy, so a `when` over its cases can be
 * exhaustive.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.ImageAggregate

data class ProgramPresentation(
    val program: MissionProgram,
    val decorationStyle: DecorationStyle,
    val contents: List<Content>
) {
    sealed class Content {
        data class Heading(
            val alignment: Alignment,
            val text: String
        ) : Content()

        data class Image(
            val placement: Placement,
            val image: ImageAggregate
        ) : Content() {
            enum class Placement {
                UNDEFINED,
                WIDTH_FIT,
                START,
                CENTER,
                END
            }
        }

        data class Subheading(
            val text: String
        ) : Content()

        /**
         * Separator and Undefined carry no data, so each is one shared object instance.
         */
        object Separator : Content()

        data class BodyText(
            val alignment: Alignment,
            val text: String,
            val action: Action
        ) : Content()

        object Undefined : Content()

        /**
         * Like Placement and DecorationStyle, this enum has an UNDEFINED entry beside its real
         * values.
         */
        enum class Alignment {
            UNDEFINED,
            START,
            CENTER
        }

        /**
         * Only OpenExternalBrowserWithoutAuth carries data: the url to open.
         */
        sealed class Action {
            object NoAction : Action()
            data class OpenExternalBrowserWithoutAuth(
                val url: String
            ) : Action()
            object Undefined : Action()
        }
    }

    enum class DecorationStyle {
        UNDEFINED,
        NORMAL,
        PREMIUM
    }
}
