/*
 * Holds the text of a first-level try title as an immutable value.
 */
package co.jp.lanvonor.domain.newtrial

data class TryH1Title(
    val title: String,
)
