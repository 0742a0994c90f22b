/*
 * Immutable e-learning chapter, filled by Gson or by the constructor, holding its id, name,
 * priority, owning elearning id, page list and read flag. Java serialization of a chapter also
 * writes out its pages.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincELearningChapter implements Serializable {
    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    public final String name;

    @SerializedName("priority")
    public final int priority;

    @SerializedName("elearning_id")
    public final int elearningId;

    /**
     * The Java name pages differs from the JSON key elearning_pages. Being final fixes only the
     * reference; the list contents can still change.
     */
    @SerializedName("elearning_pages")
    public final ArrayList<FincELearningPage> pages;

    @SerializedName("is_read")
    public final boolean isRead;

    public FincELearningChapter(int id, String name, int priority, int elearningId, ArrayList<FincELearningPage> elearningPages, boolean isRead) {
        this.id = id;
        this.name = name;
        this.priority = priority;
        this.elearningId = elearningId;
        this.pages = elearningPages;
        this.isRead = isRead;
    }
}
