/*
 * Finds hashtags with regular expressions, both to style them for display and to report the tag
 * under the cursor while typing. getHashTagSpannable bolds every tag and, given a listener, also
 * makes it clickable. addTextWatcher rescans the whole field after each edit and passes the tag
 * holding the cursor to a HashTagInputListener.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.widget.EditText
import java.util.regex.Matcher
import java.util.regex.Pattern
import jp.co.lanvonor.fincapp.ui.common.FincClickableHashTagSpan
import jp.co.lanvonor.fincapp.ui.common.HashTagSpannableTextView

object FincHashTagUtils {

    /**
     * Display pattern: a '#' followed by one or more characters that are neither '#', whitespace
     * nor the full-width space, so '#a#b' yields two tags.
     */
    private val HASH_TAG_PATTERN = Pattern.compile("#([^#\\s　\\n]+)")

    /**
     * Input pattern limited to the listed character ranges; unlike the display pattern, it ends a
     * tag at any character outside them.
     */
    internal val pattern = Pattern.compile("[#]([\uff21-\uff3a\uff41-\uff5aA-Za-z\u4e00-\u9fc60-9\uff10-\uff19\u3041-\u30f6\uff66-\uff9f\u30fc])+")

    fun getHashTagSpannable(
        text: CharSequence,
        listener: HashTagSpannableTextView.HashTagClickedListener?
    ): SpannableString {
        val ss = SpannableString(text)
        val regexMatcher = HASH_TAG_PATTERN.matcher(ss)
        while (regexMatcher.find()) {
            val data = regexMatcher.group()
            val realData = removePreSharp(data!!)
            if (listener != null) {
                ss.setSpan(
                    FincClickableHashTagSpan(listener, realData),
                    regexMatcher.start(),
                    regexMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                regexMatcher.start(),
                regexMatcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    private fun removePreSharp(hashtagWithSharp: String): String {
        // '#food' becomes 'food', and a lone '#' or an empty string becomes empty. Matches of the
        // display pattern always hold at least one character after the '#'.
        return if (TextUtils.isEmpty(hashtagWithSharp) || TextUtils.equals(hashtagWithSharp, "#")) "" else hashtagWithSharp.substring(
            hashtagWithSharp.indexOf("#") + 1
        )
    }


    fun createSimpleHashTagAdapter(context: Context): HashTagSuggestAdapter {
        return HashTagSuggestAdapter(context, android.R.layout.simple_dropdown_item_1line)
    }


    fun addTextWatcher(editText: EditText, listener: HashTagInputListener) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                val matcher = pattern.matcher(str)
                while (matcher.find()) {
                    val hashtag = str.subSequence(matcher.start(), matcher.end()).toString()
                    if (isEditingTag(matcher, editText.selectionStart)) {
                        listener.filterByInput(hashtag)
                    }
                }
            }
        })
    }

    interface HashTagInputListener {
        fun filterByInput(search: String?)
    }

    internal fun isEditingTag(matcher: Matcher, position: Int): Boolean {
        // The cursor counts as inside when it lies after the '#' and no further than the tag end:
        // for '#abc' spanning 0..4, positions 1 to 4 match and 0 does not. Because matches never
        // overlap, at most one tag passes per edit.
        return matcher.start() < position && position <= matcher.end()
    }



}
