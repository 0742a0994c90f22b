/*
 * Holds markdown text as a CharSequence; it is not a data class, so two instances are equal only
 * if they are the same object.
 */
package co.jp.lanvonor.domain.newtrial

class TryLineMarkdown(
    val markdownText: CharSequence
)
