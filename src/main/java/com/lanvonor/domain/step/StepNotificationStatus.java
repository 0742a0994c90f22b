/*
 * The four states a step notification can be in: enabled, or blocked by a missing notification
 * permission, a missing step-recording permission, or step recording being turned off.
 */
package com.lanvonor.domain.step;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepNotificationStatus {
   Enable,
   NeedNotificationPermission,
   NeedStepRecordingPermission,
   DisableStepRecording;

   /**
    * Built once from values(), so getEntries() lists the constants in declaration order.
    */
   private static final EnumEntries<StepNotificationStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<StepNotificationStatus> getEntries() {
      return ENTRIES;
   }
}
