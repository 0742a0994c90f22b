package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

data class SkippedItem(val skipped: Boolean, val deleteButtonClickListener: ClickListener)
