package jp.co.lanvonor.fincapp.ui.mypage.steps;

import kotlin.jvm.functions.Function1;

/**
 * The callback is an untyped Function1, so its argument type is fixed only by the implementation.
 */
public interface StepSensorManager {
   void startSensorUpdates();

   void setCallback(Function1 callback);
}
