/*
 * A serializable holder for the profile used with the scale: an optional date of birth, sex and
 * height view model. create builds it from raw preference values. It parses the date string with
 * Joda DateTime into a DateOfBirth, maps the sex id to the Sex enum, and converts the height from
 * metres to centimetres for a HeightViewModel.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.common.model.DateOfBirth
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.unit.Metre
import java.io.Serializable
import jp.co.lanvonor.fincapp.domain.model.common.unit.Centimeter
import jp.co.lanvonor.fincapp.domain.model.common.unit.SiPrefixUnit
import jp.co.lanvonor.fincapp.ui.common.unit.HeightViewModel
import org.joda.time.DateTime

data class PairedProfile(
    val dateOfBirth: DateOfBirth?,
    val sex: Sex?,
    val heightViewModel: HeightViewModel?
) : Serializable {

    companion object {
        /**
         * A null date string gives a null dateOfBirth, but sex and height are always set here; a
         * sex id that matches no Sex makes first throw.
         */
        @JvmStatic
        fun create(context: Context, dateOfBirth: String?, sex: Int, metre: Metre): PairedProfile =
            PairedProfile(
                dateOfBirth = dateOfBirth?.run {
                    // DateTime parses the stored ISO date string, and only its year, month and day
                    // are kept.
                    DateTime(this).let {
                        DateOfBirth.create(it.year, it.monthOfYear, it.dayOfMonth)
                    }
                },
                sex = Sex.values().first { it.sexId == sex },
                heightViewModel =
                Centimeter(metre.value / SiPrefixUnit.Symbol.CENTIMETER.ratio).let {
                    // Dividing the metre value by the centimetre ratio converts it to centimetres
                    // before the view model is created.
                    HeightViewModel.create(context, it)
                }
            )
    }

}
