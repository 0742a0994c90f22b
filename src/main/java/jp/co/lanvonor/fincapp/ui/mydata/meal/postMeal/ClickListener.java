/*
 * Single-method callback for a remove click; it takes no arguments and returns nothing.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal;

public interface ClickListener {
    void onClickRemove();
}
