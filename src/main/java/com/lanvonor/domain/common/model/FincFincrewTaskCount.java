/*
 * Holds the count read from uncompleted_count; a missing key leaves it at zero.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincFincrewTaskCount {
    /* 未完了タスク数 */
    @SerializedName("uncompleted_count")
    public final int count;

    public FincFincrewTaskCount(int count) {
        this.count = count;
    }
}
