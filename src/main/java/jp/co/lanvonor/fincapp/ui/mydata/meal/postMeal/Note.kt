package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

/**
 * メモ欄の一行。タップで [onClick] が呼ばれる。
 */
data class Note(val text: String?, val onClick: () -> Unit)
