/*
 * Wraps one FincrewList.Fincrew decoded from the "fincrew" JSON key and adds no behavior of its
 * own.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincrewUserInfo implements Serializable {

    @SerializedName("fincrew")
    public final FincrewList.Fincrew fincrew;

    public FincrewUserInfo(FincrewList.Fincrew fincrew) {
        this.fincrew = fincrew;
    }
}
