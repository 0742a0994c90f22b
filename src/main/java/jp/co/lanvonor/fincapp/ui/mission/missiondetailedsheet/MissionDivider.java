package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet;

public final class MissionDivider extends MissionItemViewModel {
  /**
   * The one shared divider; the private constructor allows no other instance.
   */
  public static final MissionDivider INSTANCE = new MissionDivider();

  private MissionDivider() {
    super(null);
  }
}
