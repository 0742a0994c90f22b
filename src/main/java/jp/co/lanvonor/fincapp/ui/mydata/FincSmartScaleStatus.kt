/*
 * Reads and writes the smart scale pairing state kept in shared preferences through
 * UserFincSharedPrefHelper: the scale id under one key, plus a profile of height, date of birth as
 * a yyyy-MM-dd string and a sex id. Pairing counts as complete only when the id is stored and all
 * three profile values differ from their defaults. The class also reports the Bluetooth status and
 * the location and Bluetooth permissions. Height is saved as its SI base value, and
 * getPairedProfile and getHeight read it back as metres.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import co.jp.lanvonor.domain.unit.NumberUnit
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.unit.Metre
import com.qn.device.out.QNBleApi
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Date
import jp.co.lanvonor.fincapp.utils.BlueTooth
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper

class FincSmartScaleStatus(
    private val context: Context
) {

    private val userPref = UserFincSharedPrefHelper(context)

    /**
     * True only when BlueTooth.getStatus reports CONNECTED; any other status counts as not
     * enabled.
     */
    fun isDeviceBleEnable() = BlueTooth.getStatus(context) == BlueTooth.Status.CONNECTED

    fun isDeviceLocationPermitted() = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun isDetectedSpecificDevice() = isScaleIdStored()

    val hasPairedProfile: Boolean
        get() = hasPairedProfile()

    /**
     * Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted; one of them alone gives false.
     */
    val bluetoothScanPermission: Boolean
        get() = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * A sex of NONE_OF_THE_ABOVE is the same as the NO_SEX default, so a user who stored that
     * value counts as having no profile.
     */
    private fun hasPairedProfile(): Boolean {
        val height = userPref.getFloat(".pref.required.height", 0.0f)
        val dateOfBirth = userPref.getString(".pref.required.date_of_birth", null)
        val sex = userPref.getInt(".pref.required.sex", NO_SEX)
        return height != 0.0f && dateOfBirth != null && sex != NO_SEX
    }

    /**
     * Reads the raw values without checking hasPairedProfile, so unset entries reach
     * PairedProfile.create as null, NO_SEX or a zero height.
     */
    fun getPairedProfile(): PairedProfile {
        val dateOfBirth = userPref.getString(".pref.required.date_of_birth", null)
        val sex = userPref.getInt(".pref.required.sex", NO_SEX)
        val height = userPref.getFloat(".pref.required.height", 0.0f)
        return PairedProfile.create(context, dateOfBirth, sex, Metre(height.toDouble()))
    }

    /**
     * Each field is written only when it is non-null, so a null field leaves the previously stored
     * value in place.
     */
    fun savePairedProfile(pairedProfile: PairedProfile) {
        pairedProfile.heightViewModel?.also {
            userPref.commitFloat(".pref.required.height", it.getSiConvertEnableValue().toSiBaseUnit().value.toFloat())
        }
        pairedProfile.sex?.also { userPref.commitInt(".pref.required.sex", it.sexId) }
        pairedProfile.dateOfBirth?.also {
            // This pattern matches what LocalDate.parse in getDateOfBirth and the parsing in
            // PairedProfile.create read back.
            userPref.commitString(".pref.required.date_of_birth", it.format("yyyy-MM-dd"))
        }
    }

    fun isPairing() = isScaleIdStored() && hasPairedProfile()

    private fun isScaleIdStored() = getFincSmartScaleId() != null

    /**
     * Disconnecting comes before the key is removed because the stored id is needed to name the
     * device; the callback result is ignored.
     */
    fun removeFincSmartScaleId() {
        QNBleApi.getInstance(context).also { api ->
            getFincSmartScaleId()?.also { id -> api.disconnectDevice(id) { _, _ -> } }
        }
        userPref.remove(".pref.required.finc.scale.mac.id")
    }

    fun getFincSmartScaleId(): String? = userPref.getString(".pref.required.finc.scale.mac.id", null)

    /**
     * Uses the same key as getFincSmartScaleId, but returns an empty string instead of null when
     * no id is stored.
     */
    fun getDeviceId() = userPref.getString(".pref.required.finc.scale.mac.id", "")

    fun setDeviceId(id: String?) {
        userPref.commitString(".pref.required.finc.scale.mac.id", id)
    }

    fun getSex(): Sex {
        val sexId = userPref.getInt(".pref.required.sex", Sex.NONE_OF_THE_ABOVE.sexId)
        // first throws NoSuchElementException if the stored id matches no Sex value.
        return Sex.values().first { it.sexId == sexId }
    }

    /**
     * The date is taken at midnight and converted with the offset in effect now; with no stored
     * date the empty default makes LocalDate.parse throw.
     */
    fun getDateOfBirth(): Date {
        val localDate = LocalDate.parse(userPref.getString(".pref.required.date_of_birth", ""))
        val localDateTime = localDate.atStartOfDay()
        val offsetDateTime = OffsetDateTime.now()
        val offset = offsetDateTime.offset
        return Date.from(localDateTime.toInstant(offset))
    }

    /**
     * The stored metres are turned into centimetres, and toInt drops any fraction.
     */
    fun getHeight() = NumberUnit.Metre(userPref.getFloat(".pref.required.height", 0.0f))
        .toCentimetre().value.toInt()

    companion object {
        private val NO_SEX = Sex.NONE_OF_THE_ABOVE.sexId
    }

}
