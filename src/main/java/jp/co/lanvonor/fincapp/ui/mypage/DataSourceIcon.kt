/*
 * Picks the drawable resource for a LifelogDataSource once, at construction. MANUAL,
 * DEVICE_DEFAULT, FITBIT and GOOGLE_FIT get their own icons. Any other source is logged as an
 * error through Timber and falls back to a placeholder drawable.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource

import jp.co.fincapp.R

import timber.log.Timber

data class DataSourceIcon(private val dataSource: LifelogDataSource) {
    val drawableId: Int = when (dataSource) {
        LifelogDataSource.MANUAL -> R.drawable.manual_28
        LifelogDataSource.DEVICE_DEFAULT -> R.drawable.device_28
        LifelogDataSource.FITBIT -> R.drawable.fitbit_28
        LifelogDataSource.GOOGLE_FIT -> R.drawable.google_fit_28
        // 本来ここにくることはあってはいけない
        else -> {
            Timber.e(Throwable("$dataSource is invalid."))
            R.drawable.placeholder_1_1
        }
    }
}
