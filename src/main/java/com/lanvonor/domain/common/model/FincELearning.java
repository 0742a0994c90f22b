package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An e-learning course and its chapters. Serializable, so it can be handed to the chapter screen.
 */
public class FincELearning implements Serializable {
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    /**
     * May be null when the "elearning_chapters" key is absent.
     */
    @SerializedName("elearning_chapters")
    public final ArrayList<FincELearningChapter> chapters;

    public FincELearning(int id, String name, ArrayList<FincELearningChapter> chapters) {
        this.id = id;
        this.name = name;
        this.chapters = chapters;
    }
}
