/*
 * Maps a segment string to a constant. parse compares it case-sensitively with each constant's
 * type in declaration order, so "joyfit" gives JOYFIT while "JOYFIT" or any unknown value gives
 * NONE.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * ユーザーのセグメントを示す
 */
public enum UserSegment {
    FREE_PLAN("free_plan"),
    COMPANY("company"),
    JOYFIT("joyfit"),
    JOYFIT_GROUP("joyfit_group"),
    DC("dc"),
    SNS("sns"),
    PERSONAL_KARADA_SUPPORT("personal_karada_support"),
    NONE("none");

    private final String type;
    UserSegment(String type) {
        this.type = type;
    }

    /**
     * 文字列に一致するセグメントを返す。一致しない場合は NONE を返す。
     * @param value セグメントを表す文字
     * @return エニュメント
     */
    @NonNull
    public static UserSegment parse(@NonNull String value) {
        for (UserSegment it : UserSegment.values()) {
            if (TextUtils.equals(it.getType(), value)) return it;
        }
        // Unmatched input ends here, so callers cannot tell it apart from an explicit "none".
        return NONE;
    }

    public String getType() {
        return type;
    }
}
