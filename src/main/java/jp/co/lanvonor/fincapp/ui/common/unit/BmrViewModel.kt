/*
 * Wraps a value for display. getDataValue rounds it through Accuracy at the FIRST setting, and
 * getUnit supplies the localized calories string resource as its label.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy
import jp.co.fincapp.R

/**
 * 体組成計測値[BodyCompositionDataResultEntity]やユーザ設定[UserInput]を表示用データに変換
 */
class BmrViewModel(private val value: Double) : UnitViewInterface {

    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.FIRST)
    }

    override fun getUnit(context: Context): String {
        return context.getString(R.string.calories)
    }
}
