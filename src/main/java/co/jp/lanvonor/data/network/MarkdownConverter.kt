/*
 * Turns marker-delimited text into a SpannableStringBuilder by deleting each pair of markers and
 * styling the text that was between them. Each MarkdownType pairs a marker with SpanCreators. The
 * types run in array order on the same builder, so later markers see text with earlier markers
 * already removed. By default only "**" is handled, as bold.
 */
package co.jp.lanvonor.data.network

import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class MarkdownConverter {
  companion object {

    fun convert(text : String) : SpannableStringBuilder {
      return convert(text, getDefaultMarkdownTypes())
    }

    fun convert(text: String, markdownTypes: Array<MarkdownType>): SpannableStringBuilder {
      var spannableStringBuilder = SpannableStringBuilder(text)

      // The builder is edited in place; reassigning it only passes the same instance along.
      markdownTypes.forEach { markdownType ->
        spannableStringBuilder = setSpans(spannableStringBuilder, markdownType.marker, markdownType.spanCrators)
      }

      return spannableStringBuilder
    }

    // Removes each pair of markers and applies the spans to the text between them;
    // an unmatched marker is put back and processing stops.
    private fun setSpans(spannableStringBuilder: SpannableStringBuilder,
                         marker: String,
                         spans: List<SpanCreator>): SpannableStringBuilder {
      while (spannableStringBuilder.indexOf(marker) != -1) {
        val startIndex = spannableStringBuilder.indexOf(marker)
        spannableStringBuilder.delete(startIndex, startIndex + marker.length)
        val endIndex = spannableStringBuilder.indexOf(marker)

        // -1 means there is no closing marker. 0 can only occur when an opening marker at index 0
        // is directly followed by a closing one, and that is treated as unmatched too.
        if (endIndex < 1) {
          spannableStringBuilder.insert(startIndex, marker)
          break
        } else {
          // Example: "a **b** c" drops its opening marker at 2, giving "a b** c". The closing
          // marker is found at 3 and removed, so the spans cover [2,3), which is "b".
          spannableStringBuilder.delete(endIndex, endIndex + marker.length)

          // A fresh span is created for every range, because setting an already attached span
          // object again only moves it.
          spans.forEach { span ->
            spannableStringBuilder.setSpan(span.create(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
        }
      }
      return spannableStringBuilder
    }

    private fun getDefaultMarkdownTypes(): Array<MarkdownType> {
      return arrayOf(MarkdownType("**", listOf(StyleSpanCreator(Typeface.BOLD))))
    }
  }

  /**
   * The marker may be any string, and each creator in the list adds one span per matched pair.
   */
  class MarkdownType(val marker: String, val spanCrators: List<SpanCreator>)

  interface SpanCreator {
    fun create(): ParcelableSpan
  }

  class StyleSpanCreator(val style: Int) : SpanCreator {
    override fun create(): ParcelableSpan = StyleSpan(style)
  }

  class ForegroundSpanCreator(val color: Int) : SpanCreator {
    override fun create(): ParcelableSpan = ForegroundColorSpan(color)
  }
}
