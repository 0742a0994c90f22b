/*
 * Collects the answers given in a chat as a list of key-value maps, together with a next scenario
 * name, a story id and a version string that callers set. The list is created once in the
 * constructor. After that it changes only through the add, clear and remove methods or through the
 * list that getAnswers hands out.
 */
package com.lanvonor.domain.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AiChatAnswersModel implements Serializable {
  private final ArrayList<HashMap<String, Object>> answers;
  private final boolean oneTime = false;
  private String nextScenario;
  private int storyId;
  private String version;

  public AiChatAnswersModel() {
    answers = new ArrayList<>();
  }

  public void addAnswer(HashMap<String, Object> answer) {
    answers.add(answer);
  }

  public void clearAnswers() {
    answers.clear();
  }

  public void removeLastAnswer() {
    final int lastIndex = answers.size() - 1;
    if (lastIndex <= 0) {
      return;
    }

    answers.remove(lastIndex);
  }

  public boolean isEmpty() {
    return answers.size() == 0;
  }

  public boolean isNotEmpty() {
    return !isEmpty();
  }

  /**
   * Returns the live list, not a copy, so any edit by the caller changes this model too.
   */
  public ArrayList<HashMap<String, Object>> getAnswers() {
    return answers;
  }

  public String getNextScenario() {
    return nextScenario;
  }

  public int getStoryId() {
    return storyId;
  }

  public String getVersion() {
    return version;
  }

  public void setNextScenario(String nextScenario) {
    this.nextScenario = nextScenario;
  }

  public void setStoryId(int storyId) {
    this.storyId = storyId;
  }

  public void setVersion(String version) {
    this.version = version;
  }

}
