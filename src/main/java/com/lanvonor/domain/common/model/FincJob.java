package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A job a user has set on their profile; only visible jobs are shown to others.
 */
public class FincJob implements Serializable {
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("visible")
    public final boolean visible;

    public FincJob(int id, String name, boolean visible) {
        this.id = id;
        this.name = name;
        this.visible = visible;
    }
}
