/*
 * Bundles one food's display values with the listener that its row's buttons call.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

data class MyFoodListItem(
    val listItemViewObject: MyFoodListItemViewObject,
    val listener: MyFoodListItemAdapter.MyFoodListItemClickListener,
)
