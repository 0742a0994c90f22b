/*
 * Holds stamp counts and a user id as Gson reads them from the snake_case JSON keys, and is
 * Serializable so it can be passed whole; getEarnAndTotalStampNumber combines two of the counts
 * into one string.
 */
package com.lanvonor.domain.common.model.mypage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MyStampsSummary implements Serializable {
    @SerializedName("finc_user_id")
    private final int fincUserId;
    @SerializedName("available_stamps_num")
    private final int availableStampsNum;
    @SerializedName("total_stamps_num")
    private final int totalStampsNum;
    @SerializedName("total_earned_stamps_num")
    private final int totalEarnedStampsNum;

    public MyStampsSummary(int fincUserId, int availableStampsNum, int totalStampsNum, int totalEarnedStampsNum) {
        this.fincUserId = fincUserId;
        this.availableStampsNum = availableStampsNum;
        this.totalStampsNum = totalStampsNum;
        this.totalEarnedStampsNum = totalEarnedStampsNum;
    }

    /**
     * Joins earned and total with a slash, earned first, so 3 earned of 10 total gives 3/10; the
     * available count plays no part.
     */
    public final String getEarnAndTotalStampNumber() {
        return this.totalEarnedStampsNum + "/" + this.totalStampsNum;
    }
}
