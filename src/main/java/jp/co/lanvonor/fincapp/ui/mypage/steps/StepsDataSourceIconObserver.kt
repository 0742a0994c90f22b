/*
 * Observer that sets the given ImageView's image to the drawable each DataSourceIcon carries.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.widget.ImageView
import jp.co.lanvonor.fincapp.ui.mypage.DataSourceIcon

class StepsDataSourceIconObserver(
    private val dataSourceIcon: ImageView
) : (DataSourceIcon) -> Unit {
    override fun invoke(it: DataSourceIcon) {
        dataSourceIcon.setImageResource(it.drawableId)
    }
}
