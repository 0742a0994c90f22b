/*
 * Groups a crew profile's skills, each an id and a name, with its programs. Both lists come from
 * JSON and are stored as passed.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincrewProfile implements Serializable {

    @SerializedName("skills")
    public final ArrayList<Skill> skills;

    @SerializedName("programs")
    public final ArrayList<FincrewProgram> programs;

    public FincrewProfile(ArrayList<Skill> skills, ArrayList<FincrewProgram> programs) {
        this.skills = skills;
        this.programs = programs;
    }

    /**
     * One skill entry, read from the id and name keys.
     */
    public static class Skill implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("name")
        public final String name;

        public Skill(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
