/*
 * Wraps a percentage value for display. It is rounded through Accuracy at the FIRST setting and
 * labelled with a literal "%" that is not a localized resource.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy

/**
 * 体組成計測値[BodyCompositionDataResultEntity]やユーザ設定[UserInput]を表示用データに変換
 */
class SkeletalMuscleViewModel(private val value: Double) : UnitViewInterface {

    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.FIRST)
    }

    override fun getUnit(context: Context): String {
        return "%"
    }
}
