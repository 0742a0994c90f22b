/*
 * Plain id and name pair decoded from JSON, without the kind field that FincrewTags.Tag adds.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;

    public Tag(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
