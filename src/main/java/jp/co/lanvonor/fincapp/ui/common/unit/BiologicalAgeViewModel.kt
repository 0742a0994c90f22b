/*
 * Wraps a value for display. getDataValue rounds it through Accuracy at the DEFAULT setting, and
 * getUnit returns the localized age string resource.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy
import jp.co.fincapp.R

/**
 * 体組成計測値[BodyCompositionDataResultEntity]やユーザ設定[UserInput]を表示用データに変換
 */
class BiologicalAgeViewModel(private val value: Double) : UnitViewInterface {

    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.DEFAULT)
    }

    override fun getUnit(context: Context): String {
        return context.getString(R.string.age)
    }
}
