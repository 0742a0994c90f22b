/*
 * One sleep interval with a start time, an end time and a type string. The constructor normalizes
 * the type so that the field holds one of four constants: a known value is kept and any other
 * becomes "error".
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class SleepData implements Serializable {
    @SerializedName("sleep_type")
    public final String type;
    @SerializedName("start_time")
    public final Date startTime;
    @SerializedName("end_time")
    public final Date endTime;

    public SleepData(String sleepType, Date startTime, Date endTime) {
        this.type = setSleepType(sleepType);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Source-only marker for strings limited to the four type constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_REALLY_AWAKE, TYPE_ASLEEP, TYPE_AWAKE, TYPE_ERROR})
    public @interface Type {
    }

    @Nullable
    private String setSleepType(String sleepType) {
        // Matches the string against the three known constants; a value such as "light" falls
        // through to TYPE_ERROR.
        switch (sleepType) {
            case TYPE_REALLY_AWAKE:
                return TYPE_REALLY_AWAKE;
            case TYPE_ASLEEP:
                return TYPE_ASLEEP;
            case TYPE_AWAKE:
                return TYPE_AWAKE;
        }
        return TYPE_ERROR;
    }

    public final static String TYPE_REALLY_AWAKE = "really_awake";
    public final static String TYPE_ASLEEP = "asleep";
    public final static String TYPE_AWAKE = "awake";//覚醒状態（眠っていない状態）
    public final static String TYPE_ERROR = "error";//未知の種類

    /**
     * Returns the same value as the public type field.
     */
    public String getSleepType() {
        return type;
    }
}
