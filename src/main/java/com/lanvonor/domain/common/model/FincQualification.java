/*
 * Wraps the "qualifications" list, where each Qualification is an id and name pair read from JSON
 * and never changed after construction.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FincQualification {
    @SerializedName("qualifications") public final ArrayList<Qualification> qualifications;

    public FincQualification(ArrayList<Qualification> qualifications) {
        this.qualifications = qualifications;
    }

    public static class Qualification {
        @SerializedName("id") public final int id;
        @SerializedName("name") public final String name;

        public Qualification(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
