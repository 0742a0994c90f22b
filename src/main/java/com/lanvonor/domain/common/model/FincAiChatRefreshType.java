/*
 * Pairs each refresh kind with its lowercase string, which getType returns: "tasks" or "none".
 */
package com.lanvonor.domain.common.model;

public enum FincAiChatRefreshType {
  TASKS("tasks"),
  NONE("none");

  private final String type;

  FincAiChatRefreshType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }
}
