/*
 * Holds a chat prompt made of a code and a title, with its list of answer choices, each choice an
 * id and a name. The fields are public and final, and getters also return them. @SerializedName
 * ties each field to its JSON key.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AiChatDescription implements Serializable {

  @NonNull
  @SerializedName("code")
  public final String code;

  @NonNull
  @SerializedName("title")
  public final String title;

  @NonNull
  @SerializedName("answers")
  public final ArrayList<AiChatAnswerContent> answers;

  public AiChatDescription(
      @NonNull String code,
      @NonNull String title,
      @NonNull ArrayList<AiChatAnswerContent> answers
  ) {
    this.code = code;
    this.title = title;
    this.answers = answers;
  }

  @NonNull
  public ArrayList<AiChatAnswerContent> getAnswers() {
    return answers;
  }

  @NonNull
  public String getCode() {
    return code;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  /**
   * Is Serializable like its outer class, because serializing a description also writes every
   * entry of answers. It is a separate type from the nested class of the same name in
   * AiChatQuestionContentList.
   */
  public static class AiChatAnswerContent implements Serializable {
    @SerializedName("id")
    public final int id;

    @NonNull
    @SerializedName("name")
    public final String name;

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
