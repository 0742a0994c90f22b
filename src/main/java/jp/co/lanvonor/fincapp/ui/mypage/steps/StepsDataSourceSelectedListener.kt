/*
 * Reacts to a pick in the data-source spinner. When the chosen item differs from the fragment's
 * current one, it records the choice. Then, by the item's dataSource code, it either starts a
 * linking screen (2 or 3) or switches steps to the device default (1 or 6). Afterwards it resets
 * the display type and then either fetches the step notification status or dismisses the snackbar.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionData
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitConnectionClientActivity
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.GoogleFitConnectionClientActivity
import jp.co.lanvonor.fincapp.ui.mypage.LifelogDataSourceAdapter

class StepsDataSourceSelectedListener(
    private val spinnerAdapter: LifelogDataSourceAdapter,
    private val fragment: StepsFragment,
    private val view: View
) : AdapterView.OnItemSelectedListener {
    /**
     * Clearing the selection needs no work, so this callback does nothing.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Both casts assume a Spinner holding DataSourceSelectionData items; any other parent or
        // item type throws ClassCastException.
        val spinner = parent as Spinner
        val model = spinner.selectedItem as DataSourceSelectionData

        // 選択中の項目と同じものが選ばれた場合は何もしない。
        if (spinnerAdapter.getItem(fragment.viewItem.index) !== model) {
            fragment.dataSource.add(fragment.viewItem.sourceName, model)
            // A dataSource value other than 1, 2, 3 or 6 matches no branch, but the display type
            // and notification steps below still run.
            when (model.dataSource) {
                2 -> {
                    // Request code 1 here and 3 below are what the fragment receives back when
                    // each linking screen returns.
                    fragment.startActivityForResult(
                        FitbitConnectionClientActivity.createIntent(
                            this.view.context,
                            fragment.viewItem.sourceName
                        ),
                        1
                    )
                }
                3 -> {
                    fragment.startActivityForResult(
                        GoogleFitConnectionClientActivity.createIntent(
                            this.view.context
                        ),
                        3
                    )
                }
                1, 6 -> {
                    // Only this branch stores the choice, moves selectedDataSourceIndex and resets
                    // the step workers right away; codes 2 and 3 only start a screen.
                    fragment.viewModel.updateStepDataSource(LifelogDataSource.DEVICE_DEFAULT)
                    fragment.dataSource.storeLocalStorage()
                    fragment.selectedDataSourceIndex = fragment.viewItem.index
                    fragment.resetStepWorkers()
                    fragment.viewModel.setStepId(
                        LifelogDataSource.DEVICE_DEFAULT,
                        fragment.getCurrentTimeUnit()
                    )
                }
            }
            fragment.presenter.setDisplayType(fragment.stepDisplayType)
            if (model.isStepCounter) {
                fragment.fetchStepNotificationStatus()
            } else {
                fragment.dismissSnackBar()
            }
        }
    }
}
