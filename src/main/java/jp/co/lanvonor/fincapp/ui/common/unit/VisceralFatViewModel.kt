/*
 * Wraps a value for display with an empty unit label. It is rounded through Accuracy at the
 * DEFAULT setting, like FincSmartScaleVisceralFatViewModel.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy

/**
 * 体組成計測値[BodyCompositionDataResultEntity]やユーザ設定[UserInput]を表示用データに変換
 */
class VisceralFatViewModel(private val value: Double) : UnitViewInterface {

    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.DEFAULT)
    }

    override fun getUnit(context: Context): String {
        return ""
    }
}
