/*
 * Wraps the list decoded from the "links" JSON key; the reference is final, but the ArrayList
 * itself stays mutable.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincrewTools implements Serializable {
    @SerializedName("links")
    public final ArrayList<FincrewLink> fincrewLinks;

    public FincrewTools(ArrayList<FincrewLink> fincrewLinks) {
        this.fincrewLinks = fincrewLinks;
    }

}
