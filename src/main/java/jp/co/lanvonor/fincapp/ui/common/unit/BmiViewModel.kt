/*
 * Wraps a value for display and rounds it through Accuracy at the FIRST setting. getUnit returns
 * an empty string, so no label is shown. With no argument, the value is 1.0.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy

/**
 * 体組成計測値[BodyCompositionDataResultEntity]やユーザ設定[UserInput]を表示用データに変換
 */
class BmiViewModel(private val value: Double = 1.0) : UnitViewInterface {

    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.FIRST)
    }

    override fun getUnit(context: Context): String {
        return ""
    }
}
