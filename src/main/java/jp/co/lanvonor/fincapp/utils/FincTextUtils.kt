/*
 * Text helpers for display: finding the first URL, applying styles to every match of a pattern,
 * listing hashtags with their offsets, and trimming spaces. All work on plain Strings or
 * SpannableStrings with precompiled regex patterns.
 */
package jp.co.lanvonor.fincapp.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import co.jp.lanvonor.domain.common.HashTag
import java.util.regex.Pattern

/**
 * TextView表示関連のUtil
 */
object FincTextUtils {

    private val URL_PATTERN = Pattern.compile(
        "(http://|https://)[\\w\\.\\-/:#\\?=&;%~\\+]+",
        Pattern.CASE_INSENSITIVE
    )

    /**
     * テキストからURLを取り出す
     */
    fun extractUrlFromText(text: String): String? {
        val matcher = URL_PATTERN.matcher(text)
        while (matcher.find()) {
            // 複数のURLがあったとしても最初に見つけたURLのみを返します
            return matcher.group()
        }
        return null
    }

    /**
     * SpannableStringにスタイルを追加する
     * @param spannable スタイルが設定されていない SpannableString
     * @param extraSpan スタイルをふる文字列とそのスタイル
     */
    fun applyStyle(
        spannable: SpannableString,
        extraSpan: MutableMap<Pattern, out CharacterStyle>,
    ): SpannableString {
        for ((pattern, style) in extraSpan) {
            // The first match gets the given style object, and later matches get
            // CharacterStyle.wrap copies. Setting an already attached span only moves it, so
            // reusing one object would leave only the last match styled.
            val matcher = pattern.matcher(spannable)
            var span: CharacterStyle = style
            while (matcher.find()) {
                spannable.setSpan(
                    span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span = CharacterStyle.wrap(style)
            }
        }
        return spannable
    }

    /**
     * A tag is "#" followed by one or more characters that are not "#", whitespace or a full-width
     * space.
     */
    private val HASH_TAG_PATTERN = Pattern.compile("#([^#\\s\u3000\\n]+)")
    fun getMatchedHashTagText(text: String): MutableList<HashTag> {
        val matcher = HASH_TAG_PATTERN.matcher(text)
        val list = mutableListOf<HashTag>()
        // Example: "#run #walk" yields "#run" at 0..4 and "#walk" at 5..10. The text keeps its
        // "#", and id is always -1 here.
        while (matcher.find()) {
            val s = matcher.group()
            val start = matcher.start()
            val end = matcher.end()
            list.add(
                HashTag(
                    id = -1,
                    hashTag = s,
                    startOffset = start,
                    endOffset = end
                )
            )
        }
        return list
    }

    /**
     * 文字列の前後に含まれるスペースを除外
     * 適用範囲は全角スペース/半角スペース
     *
     */
    fun trimAndExcludeNewLine(text: String): String {
        var tempStr = text
        // Also handles an empty input, which is returned unchanged.
        if (TextUtils.isEmpty(tempStr)) {
            return tempStr
        }
        var llen = 0
        var rlen = tempStr.length
        // Only half-width and full-width spaces are trimmed. A tab or newline at either end stops
        // the trimming.
        for (s in tempStr.toCharArray()) {
            if (s == '　' || s == ' ') {
                llen += 1
            } else {
                break
            }
        }
        for (i in 0 until tempStr.length) {
            val s = tempStr.toCharArray()[tempStr.length - i - 1]
            if (s == '　' || s == ' ') {
                rlen -= 1
            } else {
                break
            }
        }
        // For text made only of spaces, llen is not below rlen, so it becomes empty.
        tempStr = if (llen < rlen) {
            tempStr.substring(llen, rlen)
        } else {
            ""
        }

        // 改行を削除
        return tempStr.replace("\n".toRegex(), "")
    }
}
