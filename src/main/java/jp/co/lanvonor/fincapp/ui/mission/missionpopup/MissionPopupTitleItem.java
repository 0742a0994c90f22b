/*
 * Title entry among MissionPopupItems that carries no data of its own.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup;

public final class MissionPopupTitleItem extends MissionPopupItems {
  public MissionPopupTitleItem() {
    super();
  }
}
