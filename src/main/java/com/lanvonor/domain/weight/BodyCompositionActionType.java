/*
 * Lists body-composition detail actions, each bound to a fixed string that getParam returns, with
 * UNKNOWN mapped to "unknown".
 */
package com.lanvonor.domain.weight;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BodyCompositionActionType {
  SHOW_BMI_DETAIL("show_bmi_detail"),
  SHOW_MUSCLE_DETAIL("show_muscle_detail"),
  SHOW_BONE_DETAIL("show_bone_detail"),
  SHOW_VIS_FAT_DETAIL("show_vis_fat_detail"),
  SHOW_WATER_DETAIL("show_water_detail"),
  SHOW_BMR_DETAIL("show_bmr_detail"),
  SHOW_BODY_AGE_DETAIL("show_body_age_detai"),
  SHOW_SUB_FAT_DETAIL("show_sub_fat_detail"),
  SHOW_PROTEIN_DETAIL("show_protein_detail"),
  SHOW_BODY_FAT_DETAIL("show_body_fat_detail"),
  UNKNOWN("unknown");

  /**
   * Built once at class initialization from values(), so getEntries returns the same Kotlin
   * EnumEntries list on every call.
   */
  private static final EnumEntries<BodyCompositionActionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String param;

  BodyCompositionActionType(String param) {
    this.param = param;
  }

  public static EnumEntries<BodyCompositionActionType> getEntries() {
    return $ENTRIES;
  }

  public final String getParam() {
    return param;
  }
}
