/*
 * Holds a title and a description, both non-null, as one kind of TryHeaderData.
 */
package co.jp.lanvonor.domain.newtrial

data class TryHeaderTitleData(
    val title: String,
    val description: String
) : TryHeaderData()
