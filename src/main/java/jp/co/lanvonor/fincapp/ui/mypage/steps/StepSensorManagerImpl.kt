/*
 * Wraps the platform step counter: it resolves a SensorManager and a sensor, unless they are
 * injected, and forwards listener readings to one step callback. Readings pass through
 * handleSensorEvent, which drops zero and out-of-range values. Updates register only on devices
 * the facade reports as valid, and stop unregisters the listener.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import jp.co.lanvonor.sensors.steps.StepSensorFacade

internal class StepSensorManagerImpl(
    context: Context?,
    sm: SensorManager? = null,
    sensor: Sensor? = null,
    sensorListener: SensorListener? = null
) : StepSensorManager {

    /**
     * An injected manager takes precedence; otherwise the system sensor service is used.
     */
    private val sm: SensorManager = sm ?: context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val sensorListener: SensorListener = sensorListener ?: StepSensorListener()

    // Falls back to the default step counter only on devices that support it
    private val sensor: Sensor? by lazy {
        sensor ?: if (isValidStepSensorDevice) this.sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) else null
    }

    private val isValidStepSensorDevice = context != null && StepSensorFacade.isValidStepSensorDevice(context)

    init {
        // Listener payloads are cast to Float; a null payload is ignored.
        this.sensorListener.setCallback {
            it?.apply {
                handleSensorEvent(this as Float)
            }
        }
    }

    private var callback: ((steps: Int) -> Unit)? = null

    override fun setCallback(callback: (steps: Int) -> Unit) {
        this.callback = callback
    }

    override fun startSensorUpdates() {
        if (isValidStepSensorDevice) {
            sm.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun stopSensorUpdates() {
        sm.unregisterListener(sensorListener)
    }

    fun handleSensorEvent(steps: Float) {
        // Zero and values above Int.MAX_VALUE are dropped before truncating to Int; e.g. 0f or
        // 3.0E9 send nothing, while 1234.7f sends 1234.
        if (steps > Integer.MAX_VALUE.toFloat() || steps == 0f) {
            return
        } else {
            callback?.invoke(steps.toInt())
        }
    }
}
