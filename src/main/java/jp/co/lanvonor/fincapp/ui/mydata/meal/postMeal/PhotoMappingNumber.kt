/*
 * Holds an optional food number; hasValue tells whether one is set.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

/**
 * 写真解析で見つかった食品に付く番号（1から）。手入力やMy食品の食品には番号がない。
 */
data class PhotoMappingNumber(val value: Int? = null) {
    val hasValue: Boolean
        get() = value != null
}
