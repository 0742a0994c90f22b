/*
 * Keeps the latest data source request for the step screen: getDataSourceConnection wraps its two
 * arguments in a DataSourceConnection and publishes it through dataSourceConnection for observers.
 */
package jp.co.lanvonor.fincapp.ui.mydata.step

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource

class StepListViewModel : ViewModel() {
    private val _dataSourceConnection = MutableLiveData<DataSourceConnection>()
    val dataSourceConnection: LiveData<DataSourceConnection> = _dataSourceConnection

    fun getDataSourceConnection(dataSource: LifelogDataSource, showDialog: Boolean) {
        // postValue can be called from any thread; if it runs twice before the main thread
        // delivers, observers see only the last value.
        _dataSourceConnection.postValue(DataSourceConnection(dataSource, showDialog))
    }
}
