/*
 * Android sensor listener that can also be handed a Kotlin one-argument callback.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps;

import android.hardware.SensorEventListener;

import kotlin.jvm.functions.Function1;

public interface SensorListener extends SensorEventListener {
   void setCallback(Function1 callback);
}
