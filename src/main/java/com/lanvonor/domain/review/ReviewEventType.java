/*
 * Enumerates review event kinds, each paired with a fixed snake_case string that getValue()
 * returns.
 */
package com.lanvonor.domain.review;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewEventType {
   UserFoodRecordedEvent("user_food_recorded_event"),
   UserFoodAdvicePositiveFeedbackEvent("user_food_advice_positive_feedback_event"),
   UserWeightRecordedEvent("user_weight_recorded_event"),
   UserMissionClearEvent("user_mission_clear_event"),
   UserFirstOpenStepAfterUpdateEvent("user_first_open_step_after_update_event");

   /**
    * Built once from values() when the class loads, so getEntries() returns the same list in
    * declaration order on every call.
    */
   private static final EnumEntries<ReviewEventType> ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Holds the string passed in each constant's declaration above and never changes after
    * construction.
    */
   private final String value;

   private ReviewEventType(String value) {
      this.value = value;
   }

   public static EnumEntries<ReviewEventType> getEntries() {
      return ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
