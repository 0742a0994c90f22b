/*
 * Carries a single title string as one kind of TryHeaderData.
 */
package co.jp.lanvonor.domain.newtrial

data class TryHeaderH3Data(val title: String) : TryHeaderData()
