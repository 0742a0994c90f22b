/*
 * Second-level header title, one of the sealed TryHeaderData subtypes, compared by value.
 */
package co.jp.lanvonor.domain.newtrial

data class TryHeaderH2Data constructor(
    val title: String,
) : TryHeaderData()
