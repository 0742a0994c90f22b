package jp.co.lanvonor.fincapp.ui.mission.missionstatus;

public interface MissionStatusViewData {
  int getViewType();

  /**
   * The argument may be any implementation of this interface, not only the same class.
   */
  boolean isSameItem(MissionStatusViewData other);
}
