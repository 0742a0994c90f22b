package jp.co.lanvonor.fincapp.ui.mypage.steps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback receives the step count.
 */
public interface StepSensorManager {
   void startSensorUpdates();

   void stopSensorUpdates();

   void setCallback(Function1<Integer, Unit> callback);
}
