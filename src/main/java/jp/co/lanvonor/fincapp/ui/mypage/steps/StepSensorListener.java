/*
 * Forwards the first value of each sensor change to a settable callback and ignores accuracy
 * changes.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import kotlin.jvm.functions.Function1;

public final class StepSensorListener implements SensorListener {
   private Function1 callback;

   public void onSensorChanged(SensorEvent event) {
      Function1 callback = this.getCallback();
      if (callback != null) {
         // With no callback set nothing happens; a null event or null values array passes null
         // instead of a Float.
         callback.invoke(event != null && event.values != null ? (Float) event.values[0] : null);
      }
   }

   public Function1 getCallback() {
      return this.callback;
   }

   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   public void setCallback(Function1 value) {
      this.callback = value;
   }
}
