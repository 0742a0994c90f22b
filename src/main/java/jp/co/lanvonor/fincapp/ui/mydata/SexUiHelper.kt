/*
 * Maps Sex values to display strings and to picker positions, using sexList as the order of the
 * choices.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.common.model.Sex
import jp.co.fincapp.R

object SexUiHelper {
    val sexList = listOf(Sex.MALE, Sex.FEMALE)

    fun getString(context: Context, sex: Sex?): String =
        when (sex) {
            Sex.MALE -> context.getString(R.string.male)
            Sex.FEMALE -> context.getString(R.string.female)
            else -> ""
        }

    /**
     * null gives position 0, and a value absent from sexList gives -1 from indexOf.
     */
    fun getSexPosition(sex: Sex?): Int =
        if (sex != null) sexList.indexOf(sex) else 0
}
