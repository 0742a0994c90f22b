/*
 * Groups three lists of answer choices, for purposes, symptoms and body parts, and each entry is
 * an id and a name. The lists are final but package-private and have no getters, so only code in
 * this package can read them.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class AiChatQuestionContentList implements Serializable {

            @NonNull final ArrayList<AiChatAnswerContent> purposesList;
            @NonNull final ArrayList<AiChatAnswerContent> symptomsList;
            @NonNull final ArrayList<AiChatAnswerContent> bodyPartsList;

  public AiChatQuestionContentList(
      @NonNull ArrayList<AiChatAnswerContent> purposesList,
      @NonNull ArrayList<AiChatAnswerContent> symptomsList,
      @NonNull ArrayList<AiChatAnswerContent> bodyPartsList
  ) {
    this.purposesList = purposesList;
    this.symptomsList = symptomsList;
    this.bodyPartsList = bodyPartsList;
  }


  /**
   * Has no JSON key annotations, unlike the class of the same name in AiChatDescription. It must
   * be Serializable so that the outer lists can be serialized.
   */
  public static class AiChatAnswerContent implements Serializable {
                  final int id;

            @NonNull final String name;

    public AiChatAnswerContent(
        int id,
        @NonNull String name
    ) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    @NonNull
    public String getName() {
      return name;
    }

  }
}
