/*
 * Gson-mapped model of one AI chat block: an id and name, the contents to show, and one action
 * describing how the user may answer. Each Content carries a content_type string plus optional
 * message, image set, chart or cards, and nothing here ties the type to which of those fields is
 * filled. The Action pairs request_type and answer_type strings with optional per-answer input
 * components. AnswerType.parse turns the raw answer string into an enum value, falling back to
 * NONE.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class FincAiChatBlockV1(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("block_contents") val contents: List<Content>,
    @SerializedName("block_action") val action: Action,
) {
    /**
     * 컨텐츠 종류
     * 1. 텍스트
     * 2. 이미지
     * 3. 인포그래픽
     * 4. 카드 : 카드 컴포넌트를 여러개 포함할 수 있는 컨텐츠
     */
    data class Content(
        @SerializedName("id") val id: Int,
        @SerializedName("content_type") val contentType: String,
        @SerializedName("emotion_type") val emotionType: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("image") val image: Images?,
        @SerializedName("chart") val chart: ChartDTO?,
        @SerializedName("cards") val cards: List<CardDTO?>?,
    ) {
        /**
         * Three optional renditions of one image, so a reader must handle any of them being null.
         */
        class Images(
            @SerializedName("original") val original: ImageDetail?,
            @SerializedName("medium") val medium: ImageDetail?,
            @SerializedName("small") val small: ImageDetail?,
        )

        /**
         * Width and height are kept as Float exactly as received; nothing here checks them against
         * the image at url.
         */
        class ImageDetail(
            @SerializedName("url") val url: String,
            @SerializedName("width") val width: Float,
            @SerializedName("height") val height: Float,
        )

        /**
         * Both header and body are non-null in Kotlin, yet a missing key in the JSON is not
         * rejected by this class itself.
         */
        data class ChartDTO(
            @SerializedName("chart_header") val chartHeader: ChartHeaderDTO,
            @SerializedName("chart_body") val chartBody: ChartBodyDTO,
        )

        data class ChartHeaderDTO(
            @SerializedName("title") val title: String,
            @SerializedName("subtitle") val subtitle: String,
        )

        /**
         * chartType stays a plain string, and dataObjects are the values to draw within the range
         * and grid lines of configuration.
         */
        data class ChartBodyDTO(
            @SerializedName("chart_type") val chartType: String,
            @SerializedName("configuration") val configuration: ConfigurationDTO,
            @SerializedName("data_objects") val dataObjects: List<DataObjectDTO>,
        )

        /**
         * min and max are Long bounds carried as received, and nothing here checks that min is
         * below max or that values fall inside.
         */
        data class ConfigurationDTO(
            @SerializedName("min") val min: Long,
            @SerializedName("max") val max: Long,
            @SerializedName("grid_lines") val gridLines: List<GridLineDTO>,
        )

        /**
         * Pairs a label with the Long position it marks on the value range.
         */
        data class GridLineDTO(
            @SerializedName("text") val text: String,
            @SerializedName("value") val value: Long,
        )

        /**
         * One plotted point: a label and its Long value, read against the configuration range.
         */
        data class DataObjectDTO(
            @SerializedName("text") val text: String,
            @SerializedName("value") val value: Long,
        )

        /**
         * navigationUrl is the only optional field, so a card may carry no link.
         */
        data class CardDTO (
            @SerializedName("navigation_url") val navigationUrl: String?,
            @SerializedName("image") val image: LegacyImageDTO,
            @SerializedName("title") val title: String,
        )
    }

    /**
     * 제공하는 액션 목록
     * 예를 들면, 네비게이션을 띄우거나, 특정 정보를 요청하거나 등의 동작을 정의하고 있어야 함.
     */
    data class Action(
        @SerializedName("request_type") val requestType: String,
        @SerializedName("answer_type") val answerType: String,
        @SerializedName("navigation_url") val navigationUrl: String?,
        @SerializedName("number_component") val numberComponent: NumberComponent?,
        @SerializedName("date_component") val dateComponent: DateComponent?,
        @SerializedName("text_component") val textComponent: TextComponent?,
        @SerializedName("single_select_component") val singleSelectComponent: SingleSelectComponent?,
        @SerializedName("multiple_select_component")
        val multipleSelectComponent: MultipleSelectComponent?,
        @SerializedName("ordered_multiple_select_component")
        val orderedMultipleSelectComponent: OrderedMultipleSelectComponent?,
    ) {
        /**
         * Options default to an empty list, so a block with no options yields zero choices rather
         * than a null list.
         */
        data class SingleSelectComponent(
            @SerializedName("answer_options") val options: List<Option> = listOf(),
        ) {
            /**
             * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson
             * keeps these defaults for absent keys.
             */
            class Option(
                @SerializedName("code") val code: String = "",
                @SerializedName("name") val name: String = "",
                @SerializedName("style") val style: Style = Style(),
            )

            /**
             * Defaults apply only when a key is absent; an explicit JSON null gives null, because
             * each field is nullable.
             */
            class Style(
                @SerializedName("background_color")  val backgroundColorString: String? = "E84985",
                @SerializedName("border_color") val borderColorString: String? = "E84985",
                @SerializedName("text_color") val textColorString: String? = "FFFFFF",
            )
        }

        /**
         * min and max are carried as received, and nothing here checks the count of options or
         * selections against them.
         */
        data class MultipleSelectComponent(
            @SerializedName("min") val min: Int,
            @SerializedName("max") val max: Int,
            @SerializedName("answer_options") val options: List<Option> = listOf(),
        ) {
            class Option(
                @SerializedName("code") val code: String = "",
                @SerializedName("name") val name: String = "",
                @SerializedName("is_selected") val isSelected: Boolean = false,
            )
        }

        /**
         * Defaults of 0 and 255 apply when min or max is absent, for example on a block that sends
         * only header_text.
         */
        data class TextComponent(
            @SerializedName("min") val min: Int = 0,
            @SerializedName("max") val max: Int = 255,
            @SerializedName("default") val defaultValue: String? = null,
            @SerializedName("placeholder_text") val placeholderText: String? = null,
            @SerializedName("keyboard_type") val keyboardType: String = KEYBOARD_TYPE_DEFAULT,
            @SerializedName("header_text") val headerText: String = "",
        ) {
            /**
             * Known keyboardType strings, with the default holding "default"; other values still
             * pass through unchanged.
             */
            companion object {
                const val KEYBOARD_TYPE_DEFAULT = "default"
                const val KEYBOARD_TYPE_EMAIL = "email"
            }
        }

        /**
         * All bounds stay null unless sent, and isSkippable is false unless the block allows
         * skipping.
         */
        data class NumberComponent(
            @SerializedName("min") val min: Float? = null,
            @SerializedName("max") val max: Float? = null,
            @SerializedName("default") val defaultValue: Float? = null,
            @SerializedName("is_skippable") val isSkippable: Boolean = false,
        )

        /**
         * Dates stay raw strings, and no format is parsed or checked here.
         */
        data class DateComponent(
            @SerializedName("min") val min: String? = null,
            @SerializedName("max") val max: String? = null,
            @SerializedName("default") val defaultValue: String? = null,
            @SerializedName("is_skippable") val isSkippable: Boolean = false,
        )

        /**
         * Unlike the plain multiple select, none of these fields has a default, and isSelected may
         * be null.
         */
        data class OrderedMultipleSelectComponent(
            @SerializedName("min") val min: Int,
            @SerializedName("max") val max: Int,
            @SerializedName("answer_options") val answerOptions: List<Option>,
        ) {
            class Option(
                @SerializedName("code") val code: String,
                @SerializedName("name") val name: String,
                @SerializedName("is_selected") val isSelected: Boolean?,
            )
        }

        /**
         * Only one request type is defined, and there is no parse helper, so callers compare
         * against type.
         */
        enum class RequestType(val type: String) {
            POST_AI_CHAT_ANSWER("post_ai_chat_answer"),
        }

        /**
         * NONE has an empty type string, so an empty answer_type also maps to it.
         */
        enum class AnswerType(val type: String) {
            SINGLE_SELECT("single_select"),
            MULTIPLE_SELECT("multiple_select"),
            ORDERED_MULTIPLE_SELECT("ordered_multiple_select"),
            TEXT("text"),
            DATE("date"),
            NUMBER("number"),
            SLEEP("sleep"),
            COREMOTION_PERMISSION("coremotion_permission"),
            GPS_PERMISSION("gps_permission"),
            NOTIFICATION_PERMISSION("notification_permission"),
            THROUGH("through"),
            CLOSE("close"),
            NONE("")
            ;

            companion object {
                @JvmStatic
                fun parse(type: String): AnswerType {
                    values().forEach {
                        if (it.type == type) return it
                    }
                    return NONE
                }
            }
        }
    }
    /**
     * Extends Error rather than Exception and turns each newline into ">", so "a\nb" becomes
     * "Response-error: a>b" on one line.
     */
    class InvalidResponseError(message: String): Error("Response-error: ${message.replace("\n", ">")}")
}
