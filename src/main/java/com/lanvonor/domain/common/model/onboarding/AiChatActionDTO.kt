/*
 * Describes one answer-input action parsed from JSON by Gson, with one nullable component per
 * answer style. The getters below read from whichever component is present and fall back to fixed
 * defaults when it is absent, so callers get non-null numbers and text without checking the
 * components themselves. Option lists come from the first select component present, checked in the
 * order single, multiple, ordered.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.Sex
import com.google.gson.annotations.SerializedName

/**
 * Fincからの質問・入力支援ブロックDTO
 * */
class AiChatActionDTO(
    @SerializedName("id")
    val id: Int,
    /** 回答形式 */
    @SerializedName("answer_type")
    val answerType: String,
    /** 回答の扱い方の指定 */
    @SerializedName("request_type")
    val requestType: String,
    /**
     * 回答の扱いに関するパラメータ
     * */
    @SerializedName("request_parameter")
    val requestParameter: RequestParameter?,

    /**
     * 数値回答の表現に用いる者(どれか１種類のみ)
     * */
    @SerializedName("number_component")
    val numberComponent: NumberComponent?,
    /** 日付回答の表現に用いる者(どれか１種類のみ) */
    @SerializedName("date_component")
    val dateComponent: DateComponent?,
    /** テキスト回答の表現に用いる者(どれか１種類のみ) */
    @SerializedName("text_component")
    val textComponent: TextComponent?,
    /** 単一選択回答の表現に用いる者(どれか１種類のみ) */
    @SerializedName("single_select_component")
    val singleSelectComponent: SingleSelectComponent?,
    /** 複数選択回答の表現に用いる者(どれか１種類のみ) */
    @SerializedName("multiple_select_component")
    val multipleSelectComponent: MultipleSelectComponent?,
    /** 順序付き複数選択回答の表現に用いる者(どれか１種類のみ) */
    @SerializedName("ordered_multiple_select_component")
    val orderedMultipleSelectComponent: OrderedMultipleSelectComponent?
) {


    val unit: String?
        get() {
            return numberComponent?.unit
        }

    val defaultInteger: Int
        get() {
            // Float to Int truncates toward zero, so a default of 2.9 gives 2 and -1.5 gives -1; a
            // missing component or default gives 0.
            return numberComponent?.default?.toInt() ?: 0
        }

    val defaultNumber: Float
        get() {
            return numberComponent?.default ?: 0f
        }


    val defaultText: String
        get() {
            return textComponent?.default ?: ""
        }

    val maxNumber: Float
        get() {
            // Without a number component both maxNumber and minNumber are 0, which gives an empty
            // range.
            return numberComponent?.max ?: 0f
        }

    val maxTextSize: Int
        get() {
            // Without a text component the allowed length runs from 0 up to 255 characters.
            return textComponent?.max ?: 255
        }
    val minNumber: Float
        get() {
            return numberComponent?.min ?: 0f
        }
    val minTextSize: Int
        get() {
            return textComponent?.min ?: 0
        }


    /**
     * Returns the same constant for every action; no field of this class affects it.
     */
    val sexEnum: Sex
        get() {
            return Sex.NONE_OF_THE_ABOVE
        }



    val headerText: String?
        get() {
            return textComponent?.headerText
        }
    val placeholderText: String?
        get() {
            return textComponent?.placeholderText
        }
    val minDate: String?
        get() {
            // Date bounds and defaults are passed through as raw strings with no parsing or
            // validation.
            return dateComponent?.min
        }
    val maxDate: String?
        get() {
            return dateComponent?.max
        }
    val defaultDate: String?
        get() {
            return dateComponent?.default
        }



    /** 最初に設定されている選択コンポーネントの選択肢（なければ空） */
    val answerOptions : List<AnswerOption>
        get() {
            // Each branch copies the options into a new mutable list. A single-select component
            // that is present wins even when its list is empty, so the multiple and ordered
            // components are not checked in that case.
            val singleOptions = singleSelectComponent?.answerOptions
            if (singleOptions != null) {
                val singleOptionList = mutableListOf<AnswerOption>()
                singleOptions.forEach {
                    singleOptionList.add(it)
                }
                return singleOptionList
            }
            val multipleOptions = multipleSelectComponent?.answerOptions
            if (multipleOptions != null) {
                val multipleOptionList = mutableListOf<AnswerOption>()
                multipleOptions.forEach {
                    multipleOptionList.add(it)
                }
                return multipleOptionList
            }
            val orderedOptions = orderedMultipleSelectComponent?.answerOptions
            if (orderedOptions != null) {
                val orderedOptionList = mutableListOf<AnswerOption>()
                orderedOptions.forEach {
                    orderedOptionList.add(it)
                }
                return orderedOptionList
            }
            // Reached only when none of the three select components is present, for example in a
            // number, date or text action.
            return listOf()
        }

    val isSkippable: Boolean
        get() {
            // A local copy lets the compiler smart-cast the value to non-null. When a number
            // component exists, it alone decides; the date component is checked only otherwise,
            // and text or select actions are never skippable.
            val number = numberComponent
            return if (number != null) {
                number.isSkippable
            } else {
                dateComponent?.isSkippable ?: false
            }
        }

}
