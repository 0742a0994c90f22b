package jp.co.lanvonor.fincapp.ui.mydata.step

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource

/**
 * dataSourceとmFPにそのDataSourceが必要かどうかを伝えるためのクラス
 *
 * @param dataSource Fitbitなど
 * @param showDialog mFPに意思確認をするダイアログを表示させるかどうか
 */
data class DataSourceConnection(val dataSource: LifelogDataSource, val showDialog: Boolean)
