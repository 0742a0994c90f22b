/*
 * Wraps the elearnings JSON array; the reference is final, but the list is whatever Gson or the
 * caller supplied.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincELearningPages {
    @SerializedName("elearnings")
    public final List<FincELearning> elearnings;

    public FincELearningPages(List<FincELearning> elearnings) {
        this.elearnings = elearnings;
    }
}
