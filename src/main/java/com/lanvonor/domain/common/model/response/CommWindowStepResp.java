/*
 * Response wrapper adding a nullable steps payload, read by Gson from the data key, to the errors
 * list GeneralResp holds; getData returns null when the payload is absent.
 */
package com.lanvonor.domain.common.model.response;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.MyPageStepsDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommWindowStepResp
    extends GeneralResp
{


    @SerializedName("data")
    @Nullable
    private final MyPageStepsDTO mData;

    CommWindowStepResp(
        List<Error> errors,
        @Nullable MyPageStepsDTO data) {

        super(errors);
        mData = data;
    }

    @Nullable
    public MyPageStepsDTO getData() { return this.mData; }
}
