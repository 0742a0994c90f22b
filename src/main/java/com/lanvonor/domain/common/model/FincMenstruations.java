/*
 * Response holder that pairs the user's daily menstruation record with computed cycle data and a
 * success flag. Every field is final and set once through the constructor.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincMenstruations {

    @SerializedName("user_menstruation")
    public final FincDailyData userMenstruation;
    @SerializedName("menstruation")
    public final FincMenstruationsData menstruation;
    /**
     * Stored as received; the other two fields are kept whatever this flag says.
     */
    @SerializedName("success")
    public final boolean success;

    public FincMenstruations(FincDailyData userMenstruation, FincMenstruationsData menstruation, boolean success) {
        this.userMenstruation = userMenstruation;
        this.menstruation = menstruation;
        this.success = success;
    }
}
