/*
 * Holds one page of blood pressure records together with the next_page number and the end_flag
 * from the response.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FincUserBloodPressures {

    @SerializedName("user_blood_pressures")
    public ArrayList<FincUserBloodPressure.UserBloodPressure> userBloodPressures;

    @SerializedName("next_page")
    int nextPage;

    @SerializedName("end_flag")
    public boolean endFlag;

    public FincUserBloodPressures(@NonNull ArrayList<FincUserBloodPressure.UserBloodPressure> userBloodPressures,
                                  int nextPage,
                                  Boolean endFlag) {
        this.userBloodPressures = userBloodPressures;
        this.nextPage = nextPage;
        // endFlag is a Boolean unboxed into the boolean field, so passing null throws
        // NullPointerException.
        this.endFlag = endFlag;
    }

    public boolean isEmpty() {
        // True for a null list as well as an empty one.
        return null == userBloodPressures || userBloodPressures.size() == 0;
    }

}
