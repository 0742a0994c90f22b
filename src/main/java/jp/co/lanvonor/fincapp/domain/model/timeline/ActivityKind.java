/*
 * Maps each timeline activity kind to a fixed identifier string returned by getServerString. The
 * kinds fall into groups for try content, likes and comments on try content, life log entries for
 * weight, meals and sleep, follows, and snaps.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

public enum ActivityKind {

  TRY_CONTENT_RECOMMENDED("recommended_try_content"),
  TRY_CONTENT("try_content"),
  TRY_CONTENT_DONE("try_content_done"),
  TRY_CONTENT_TODO("try_content_todo"),
  LIKE_TRY_CONTENT("liked_try_content"),
  LIKE_TRY_CONTENT_DONE("liked_try_content_done"),
  LIKE_TRY_CONTENT_TODO("liked_try_content_todo"),
  COMMENT_TRY_CONTENT("commented_try_content"),
  COMMENT_TRY_CONTENT_DONE("commented_try_content_done"),
  COMMENT_TRY_CONTENT_TODO("commented_try_content_todo"),
  LIFE_LOG_WEIGHT("lifelog_weight"),
  LIFE_LOG_MEAL("lifelog_food"),
  LIFE_LOG_SLEEP("lifelog_sleep"),
  FOLLOW("followed"),
  SNAP("snap"),
  LIKE_SNAP("liked_snap"),
  COMMENT_SNAP("commented_snap"),
  NONE("");

  /**
   * Fixed per constant when the enum is loaded and never changed.
   */
  private final String serverString;

  ActivityKind(String serverString) {
    this.serverString = serverString;
  }

  public String getServerString() {
    return serverString;
  }
}
