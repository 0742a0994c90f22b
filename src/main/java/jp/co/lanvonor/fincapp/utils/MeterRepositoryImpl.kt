/*
 * Exposes a Bluetooth smart scale as RxJava streams for the domain MeterRepository, through the
 * scale SDK's shared QNBleApi instance. startScan and connect both run checkBle first, then set a
 * discovery listener on that instance and start discovery. startScan resolves with the first found
 * device's MAC address. connect also builds a user profile, connects to each discovered device and
 * turns scale callbacks into MeterStatus items. The MAC is saved in fincSmartScaleStatus, which
 * disconnect and findDeviceId read back later, so they only have something to act on after a scan
 * or connect has found a device.
 */
package jp.co.lanvonor.fincapp.utils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.lanvonor.domain.common.error.BluetoothDisabledException
import com.lanvonor.domain.common.error.BluetoothLowEnergyNotSupportedException
import com.lanvonor.domain.common.error.BluetoothScanDisabledException
import com.lanvonor.domain.common.error.GpsDisabledException
import com.lanvonor.domain.common.model.FincSmartScaleBodyComposition
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.yolanda.MeterCompositionData
import com.lanvonor.domain.yolanda.MeterRepository
import com.lanvonor.domain.yolanda.MeterStatus
import com.lanvonor.domain.yolanda.ProfileError
import com.qn.device.listener.QNBleDeviceDiscoveryListener
import com.qn.device.listener.QNScaleDataListener
import com.qn.device.out.QNBleApi
import com.qn.device.out.QNBleBroadcastDevice
import com.qn.device.out.QNBleDevice
import com.qn.device.out.QNBleKitchenDevice
import com.qn.device.out.QNScaleData
import com.qn.device.out.QNScaleStoreData
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Maybe
import io.reactivex.Single
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleStatus
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Date

/**
 * fincSmartScaleStatus is the shared state here: it supplies the user's sex, birth date and height
 * for connect, and it stores the device id written on discovery.
 */
class MeterRepositoryImpl(
    private val context: Context,
    private val fincSmartScaleStatus: FincSmartScaleStatus
) : MeterRepository {

    /**
     * Maps the integer result codes that the scale SDK passes to its callbacks onto readable
     * messages; UNKNOWN (-1) is the fallback for any code not listed.
     */
    enum class ErrorCodeOnCompete(
        val errorCode: Int,
        val errorMessage: String
    ) {
        QN_SUCCESS(0x0000, "execution succeed"),
        QN_UNAVAILABLE_APP_ID(0x0001, "APPID is invalid"),
        QN_NETWORK_CLOSED(0x0002, "Network no open"),
        QN_NETWORK_TIMEOUT(0x0003, "network timeout"),
        QN_NO_BLE(0x0004, "No low power Bluetooth (Bluetooth 4.0 and above)"),
        QN_BLE_ERROR(0x0005, "Bluetooth error"),
        QN_BLE_LOW_VERSION(0x0006, "Bluetooth version too low"),
        QN_BLE_CLOSED(0x0007, "Bluetooth is not turned on"),
        QN_BLE_LOW_SDK_VERSION(0x0008, "SDK version too low"),
        UNKNOWN(-1, "unknown error");

        companion object {
            /**
             * Linear search over all entries by errorCode, for example parse(7) gives
             * QN_BLE_CLOSED, while parse(42) matches nothing and gives UNKNOWN, so every code maps
             * to some entry.
             */
            fun parse(number: Int): ErrorCodeOnCompete {
                ErrorCodeOnCompete.values().forEach {
                    if (it.errorCode == number) return it
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Succeeds with the MAC address of the first device the SDK reports; the discovery is not
     * stopped here, so callers pair this with stopScan.
     */
    override fun startScan(): Single<String> {
        return Single.create<String> { emitter ->
            try {
                // Any failed precondition (no BLE, missing permission, adapter off, no location
                // permission) becomes the Single's error before any SDK listener is set.
                checkBle()
            } catch (e: Throwable) {
                emitter.onError(e)
                return@create
            }

            QNBleApi.getInstance(context).apply {
                setBleDeviceDiscoveryListener(object : QNBleDeviceDiscoveryListener {
                    override fun onDeviceDiscover(device: QNBleDevice?) {
                        Timber.tag("Yolanda").d("onDeviceDiscover")
                        // A null device, or one without a MAC, yields an empty string, and that
                        // empty id is both stored and emitted.
                        val deviceId = device?.mac.orEmpty()
                        fincSmartScaleStatus.setDeviceId(deviceId)
                        // Later discoveries call onSuccess again, but the Single has already
                        // succeeded, so only the first id reaches the subscriber.
                        emitter.onSuccess(deviceId)
                    }

                    override fun onScanFail(errorCode: Int) {
                        Timber.tag("Yolanda").d("onScanFail")
                        val status = ErrorCodeOnCompete.parse(errorCode)
                        // A fail callback carrying the success code is ignored rather than turned
                        // into an error.
                        if (status != ErrorCodeOnCompete.QN_SUCCESS) {
                            Throwable(status.errorMessage).let {
                                emitter.onError(it)
                                Timber.tag("Yolanda").e(it)
                            }
                        }
                    }

                    /**
                     * 开始扫描
                     */
                    override fun onStartScan() {
                        Timber.tag("Yolanda").d("onStartScan")
                    }


                    /**
                     * 扫描结束
                     */
                    override fun onStopScan() {
                        Timber.tag("Yolanda").d("onStopScan")
                    }

                    override fun onBroadcastDeviceDiscover(broadcastDevice: QNBleBroadcastDevice?) {
                        Timber.tag("Yolanda").d("onBroadcastDeviceDiscover")
                    }

                    override fun onKitchenDeviceDiscover(device: QNBleKitchenDevice?) {
                        Timber.tag("Yolanda").d("onKitchenDeviceDiscover")
                    }


                })

                // The start callback reports whether discovery could begin; only a non-success
                // code fails the Single, and a success code leaves it waiting for
                // onDeviceDiscover.
                startBleDeviceDiscovery { errorCode, eroorMessage ->
                    Timber.tag("Yolanda").d(
                        "errorCode = %d eroorMessage = %s",
                        errorCode,
                        eroorMessage
                    )

                    val status = ErrorCodeOnCompete.parse(errorCode)
                    if (status != ErrorCodeOnCompete.QN_SUCCESS) {
                        emitter.onError(Throwable(status.errorMessage))
                    }
                }
            }
        }
    }

    /**
     * Asks the SDK to stop discovery and completes straight away; the SDK's own result code is
     * ignored, so only an exception thrown by the call itself becomes an error.
     */
    override fun stopScan(): Completable {
        return Completable.create { emitter ->
            try {
                QNBleApi.getInstance(context).stopBleDeviceDiscovery { _, _ ->
                }
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Emits UnsteadyWeight while the user steps on the scale and ReceivedData once a full reading
     * arrives. It completes when the SDK reports that the scan has stopped. BUFFER keeps every
     * item if the subscriber is slower than the SDK callbacks.
     */
    override fun connect(): Flowable<MeterStatus> {
        return Flowable.create({ emitter ->

            try {
                checkBle()
            } catch (e: Throwable) {
                emitter.onError(e)
                return@create
            }

            QNBleApi.getInstance(context).apply {
                setBleDeviceDiscoveryListener(object : QNBleDeviceDiscoveryListener {
                    override fun onDeviceDiscover(device: QNBleDevice?) {
                        Timber.tag("Yolanda").d("onDeviceDiscover")
                        // The profile is read on each discovery, so a change to the stored sex,
                        // birth date or height is picked up by the next device found.
                        val clientId = FincAccountUtils.getFincUserId().toString()
                        val sex: Sex?
                        val dateOfBirth: Date?
                        val height: Int
                        try {
                            sex = fincSmartScaleStatus.getSex()
                            dateOfBirth = fincSmartScaleStatus.getDateOfBirth()
                            height = fincSmartScaleStatus.getHeight()
                        } catch (e: Throwable) {
                            // A missing or unreadable profile fails the whole stream with
                            // ProfileError, and the return leaves only this callback, so no
                            // connection is attempted.
                            emitter.onError(ProfileError(e))
                            return
                        }
                        // Only Sex.MALE maps to "male"; every other value, including a null sex,
                        // is sent to the SDK as "female".
                        val gender = when (sex) {
                            Sex.MALE -> "male"
                            else -> "female"
                        }
                        val user = this@apply
                            .buildUser(clientId, height, gender, dateOfBirth) { _, _ ->
                            }

                        val id = device?.mac.orEmpty()
                        // The id is stored before connecting so that disconnect can find the
                        // device even if the connection never completes.
                        fincSmartScaleStatus.setDeviceId(id)

                        // The connect callback's result code is only logged, so a failed
                        // connection produces no error on this stream.
                        this@apply
                            .connectDevice(device!!, user) { _, _ ->
                                Timber.d("connect")
                            }
                    }

                    /**
                     * 扫描结束
                     */
                    override fun onStopScan() {
                        Timber.tag("Yolanda").d("onStopScan")
                        // A stopped scan ends the stream, so data that arrives after this callback
                        // is dropped by the completed emitter.
                        emitter.onComplete()
                    }

                    override fun onScanFail(errorCode: Int) {
                        Timber.tag("Yolanda").d("onScanFail %d", errorCode)
                        reportScanError(emitter, errorCode)
                    }

                    /**
                     * 开始扫描
                     */
                    override fun onStartScan() {
                        Timber.d("onStartScan")
                    }

                    override fun onBroadcastDeviceDiscover(broadcastDevice: QNBleBroadcastDevice?) {
                        Timber.tag("Yolanda").d("onBroadcastDeviceDiscover")
                    }

                    override fun onKitchenDeviceDiscover(device: QNBleKitchenDevice?) {
                        Timber.tag("Yolanda").d("onKitchenDeviceDiscover")
                    }
                })
                setDataListener(object : QNScaleDataListener {
                    override fun onScaleStateChange(device: QNBleDevice?, state: Int) {
                        Timber.tag("Yolanda").d("onScaleStateChange")
                    }

                    override fun onGetStoredScale(device: QNBleDevice?, scaleDataList: MutableList<QNScaleStoreData>?) {
                        Timber.tag("Yolanda").d("onGetStoredScale")
                    }

                    override fun onGetElectric(device: QNBleDevice?, electricString: Int) {
                        Timber.tag("Yolanda").d("onGetElectric")
                    }

                    override fun onGetUnsteadyWeight(device: QNBleDevice?, weight: Double) {
                        // Only the state is forwarded; the intermediate weight value is not passed
                        // on.
                        emitter.onNext(MeterStatus.UnsteadyWeight)
                        Timber.tag("Yolanda").d("onGetUnsteadyWeight")
                    }

                    override fun onScaleEventChange(device: QNBleDevice?, event: Int) {
                        Timber.d("onScaleEventChange $event")
                    }


                    override fun readSnComplete(device: QNBleDevice?, sn: String?) {
                        Timber.d("readSnComplete $sn")
                    }

                    override fun onGetScaleData(device: QNBleDevice?, data: QNScaleData?) {
                        Timber.tag("Yolanda").d("onGetScaleData")
                        if (data == null) {
                            // A null reading is treated as a fatal error with the UNKNOWN message
                            // rather than being skipped.
                            emitter.onError(Throwable(ErrorCodeOnCompete.UNKNOWN.errorMessage))
                            return
                        }
                        // Each value is looked up by the scale SDK's item type code
                        val compositionData = MeterCompositionData(
                            data.weight.toFloat(),
                            data.getItem(2).value.toFloat(),
                            data.getItem(3).value.toFloat(),
                            data.getItem(4).value.toFloat(),
                            data.getItem(5).value.toFloat(),
                            data.getItem(6).value.toFloat(),
                            data.getItem(9).value.toFloat(),
                            data.getItem(7).value.toFloat(),
                            data.getItem(8).value.toFloat(),
                            data.getItem(11).value.toFloat(),
                            data.getItem(14).value.toFloat()
                        )

                        // Each full reading is a separate item, so several measurements in one
                        // session arrive as several ReceivedData values.
                        emitter.onNext(MeterStatus.ReceivedData(compositionData))
                    }
                })

                startBleDeviceDiscovery { errorCode, _ ->
                    Timber.tag("Yolanda").d("startBleDeviceDiscovery %d", errorCode)
                    // Shares the same error mapping as onScanFail, so a start failure and a scan
                    // failure look alike to the subscriber.
                    reportScanError(emitter, errorCode)
                }

            }

        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Turns an SDK result code into a stream error unless it is the success code, for example code
     * 5 fails the stream with "Bluetooth error".
     */
    private fun reportScanError(emitter: FlowableEmitter<MeterStatus>, errorCode: Int) {
        val status = ErrorCodeOnCompete.parse(errorCode)
        if (status != ErrorCodeOnCompete.QN_SUCCESS) {
            emitter.onError(Throwable(status.errorMessage))
        }
    }

    /**
     * 接続前の各デバイスに対しBluetoothのチェックをする関数。
     */
    @Throws(
        BluetoothLowEnergyNotSupportedException::class,
        BluetoothScanDisabledException::class,
        BluetoothDisabledException::class,
        GpsDisabledException::class
    )
    /**
     * The order of checks decides which exception the caller sees. With Bluetooth off and location
     * permission missing, for example, BluetoothDisabledException is thrown because the adapter is
     * checked first.
     */
    private fun checkBle() {
        if (!context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        ) {
            throw BluetoothLowEnergyNotSupportedException()
        }

        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (API
        // 31, S) on, so older versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw BluetoothScanDisabledException()
            }
        }

        // If no BluetoothManager service is available, this is reported the same way as a
        // switched-off adapter.
        val bluetoothManager =
            ContextCompat.getSystemService(context, BluetoothManager::class.java)
                ?: throw BluetoothDisabledException()

        if (!bluetoothManager.adapter.isEnabled) {
            throw BluetoothDisabledException()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw BluetoothScanDisabledException()
            }
        }

        // This SDK setting is applied before the location check, so it takes effect even when that
        // check then throws.
        QNBleApi.getInstance(context).setIgnoreAdvertise(true)

        // Fine location permission is required on every API level, and its absence is reported as
        // GpsDisabledException.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw GpsDisabledException()
        }
    }

    /**
     * With no stored device id nothing is sent to the SDK and the Completable still completes; the
     * SDK's disconnect result is ignored.
     */
    override fun disconnect(): Completable {
        return Completable.create { emitter ->
            try {
                val api = QNBleApi.getInstance(context)
                fincSmartScaleStatus.getDeviceId()?.let { deviceId ->
                    api.disconnectDevice(deviceId) { _, _ ->
                    }
                }
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    /**
     * An empty stored id completes the Maybe without a value, so subscribers treat it the same as
     * having no paired device.
     */
    override fun findDeviceId() = Maybe.create<String> { emitter ->
        val deviceId: String = fincSmartScaleStatus.getDeviceId()!!
        if (deviceId.isEmpty()) {
            emitter.onComplete()
        } else {
            emitter.onSuccess(deviceId)
        }
    }

    /**
     * Every numeric field is sent as its string form. The timestamp is taken when this method
     * runs, not when the scale took the reading. bodyAge is nullable and is truncated to an Int.
     */
    override fun postCompositionData(compositionData: MeterCompositionData): Completable {
        val body = FincSmartScaleBodyComposition(
            compositionData.weight.toString(),
            compositionData.bmi.toString(),
            compositionData.bodyFat.toString(),
            OffsetDateTime.now()
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            compositionData.subfat.toString(),
            compositionData.visfat.toString(),
            compositionData.water.toString(),
            compositionData.bmr.toString(),
            compositionData.muscle.toString(),
            compositionData.bone.toString(),
            compositionData.protein.toString(),
            compositionData.bodyAge?.toInt()
        )
        // The server's response body is discarded; only success or failure of the request reaches
        // the caller.
        return DomainRegistry.networkRepository().postFincScaleBodyComposition(body).toCompletable()
    }

}
