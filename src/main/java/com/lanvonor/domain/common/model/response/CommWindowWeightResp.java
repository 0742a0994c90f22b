/*
 * Response wrapper adding a public weight payload, read from the data key, to the errors
 * GeneralResp holds; callers read the mData field directly.
 */
package com.lanvonor.domain.common.model.response;

import com.lanvonor.domain.common.model.MyPageWeight;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommWindowWeightResp
        extends GeneralResp
{
    CommWindowWeightResp(
            List<Error> errors, MyPageWeight data) {

        super(errors);
        mData = data;

    }

    @SerializedName("data")
    public final MyPageWeight mData;

}
