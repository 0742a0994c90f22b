/*
 * Lists the measurement kinds as a Serializable enum, and getEntries hands out one shared
 * EnumEntries list in declaration order, from WEIGHT through PROTEIN.
 */
package com.lanvonor.domain.mydata;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Type implements Serializable {
    WEIGHT,
    BODY_FAT,
    BMI,
    BMR,
    BODY_AGE,
    VISCERAL_FAT,
    WATER,
    BONE_MASS,
    SKELETAL_MUSCLE,// 骨格筋率
    FINC_SMART_SCALE_VISCERAL_FAT,
    FINC_SMART_SCALE_BODY_FAT,
    SUB_FAT,
    PROTEIN;

    /**
     * Built once when the class loads, so every getEntries call returns the same list rather than
     * a fresh copy from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
