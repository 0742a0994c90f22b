package jp.co.lanvonor.fincapp.ui.mission.missionlist;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MissionListType implements Serializable {
  ACTIVE,
  CLOSE;

  /**
   * Built once from values(), so getEntries returns this same list every call, in declaration
   * order: ACTIVE, then CLOSE.
   */
  private static final EnumEntries<MissionListType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * Returns a new {@link kotlin.enums.EnumEntries} instance for this enum class.
   */
  public static EnumEntries<MissionListType> getEntries() {
    return $ENTRIES;
  }
}
