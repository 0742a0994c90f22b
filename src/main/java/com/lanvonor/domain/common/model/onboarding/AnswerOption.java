/*
 * Read-only contract for an answer option; getNextBlockId returns a boxed Integer, so it may be
 * null while getId cannot.
 */
package com.lanvonor.domain.common.model.onboarding;

import java.util.HashMap;

public interface AnswerOption {
    int getId();
    Style getStyleOption();
    String getTitle();
    String getOptionCode();
    String getType();
    String getScenarioName();
    boolean getIsSelected();
    Integer getNextBlockId();
    HashMap<String, Object> getStaticValues();
}
