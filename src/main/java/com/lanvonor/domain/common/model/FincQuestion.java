/*
 * Holds one answer option of a question: the question id, the option id, its name and whether it
 * is selected. All fields are final and set from JSON or the constructor.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincQuestion implements Serializable {
    @SerializedName("question_id") public final int questionId;
    @SerializedName("question_option_id") public final int questionOptionId;
    @SerializedName("name") public final String name;
    @SerializedName("selected") public final boolean selected;

    public FincQuestion(int questionId, int questionOptionId, String name, boolean selected) {
        this.questionId = questionId;
        this.questionOptionId = questionOptionId;
        this.name = name;
        this.selected = selected;
    }
}
