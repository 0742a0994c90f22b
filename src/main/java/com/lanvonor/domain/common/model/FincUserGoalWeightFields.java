/*
 * Reports whether each goal weight field is editable, each as its own small object holding one
 * editable flag.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUserGoalWeightFields {

    @SerializedName("start_weight")
    public final EditableBoolean startWeight;

    @SerializedName("goal_weight")
    public final EditableBoolean goalWeight;

    @SerializedName("start_date")
    public final EditableBoolean startDate;

    @SerializedName("end_date")
    public final EditableBoolean endDate;

    public FincUserGoalWeightFields(EditableBoolean startWeight, EditableBoolean goalWeight, EditableBoolean startDate, EditableBoolean endDate) {
        this.startWeight = startWeight;
        this.goalWeight = goalWeight;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Each field's JSON value is an object with an editable key, so the flag sits one level down,
     * as in startWeight.editable.
     */
    public static class EditableBoolean {
        @SerializedName("editable")
        public final boolean editable;

        public EditableBoolean(boolean editable) {
            this.editable = editable;
        }
    }
}
