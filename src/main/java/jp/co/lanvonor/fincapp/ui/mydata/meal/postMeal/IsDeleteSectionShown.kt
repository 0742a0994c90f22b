package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

/**
 * 削除ボタンの行を表示するか。保存済みの食事（idが1以上）のときだけ表示する。
 */
data class IsDeleteSectionShown(val value: Boolean)
