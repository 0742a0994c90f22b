/*
 * Wraps one BaseDialog under the JSON key "dialog" so the response can be deserialized and passed
 * around as a Serializable value.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincMyCoachDialog implements Serializable {

    @SerializedName("dialog")
    public final BaseDialog dialog;

    public FincMyCoachDialog(BaseDialog dialog) {
        this.dialog = dialog;
    }
}
