/*
 * Holds a single TrySeparatorType, compared by value as a data class.
 */
package co.jp.lanvonor.domain.newtrial

data class TryPresentation(val separatorType: TrySeparatorType)
