/*
 * Decodes an API error body and maps its error_detail code onto FincHttpErrorCode constants.
 * getErrorCode scans the enum in declaration order and returns the first constant whose code
 * equals the detail code. It returns UNKNOWN when there is no detail or no match, and
 * getErrorMessage returns an empty string when detail is absent.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class FincHttpError {
    public enum FincHttpErrorCode {
        //user
        USER_DUPLICATED_EMAIL("F1014"),
        USER_INVALID_PASSWORD("F1024"),
        USER_INVALID_EMAIL("F1034"),
        //cognito
        COGNITO_DUPLICATED_IDENTITY_ID("F2014"),
        COGNITO_ID_NOT_REGISTERED("F2024"),
        FACEBOOK_SERVER_ERROR("F3014"),
        FORCE_LOGOUT("F4444"),
        BAD_REQUEST("F0004"),
        INVALID_ACCESS_TOKEN("F0104"),
        INTERNAL_SERVER_ERROR("F0005"),
        FACEBOOK_OTHER_CONNECT_ERROR("F3024"),
        FACEBOOK_ALREADY_USED_ERROR("F3034"),
        /**
         * UNKNOWN's code is the literal text unknown, so a server detail code of exactly that text
         * also maps here.
         */
        UNKNOWN("unknown");

        private final String code;

        FincHttpErrorCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Gson fills code and message from error_detail, and either stays null if its key is missing.
     */
    private static class ErrorDetail {
        private final String code;

        private final String message;

        ErrorDetail(String code, String message) {
            this.code = code;
            this.message = message;
        }

        String getCode() {
            return code;
        }

        String getMessage() { return message; }
    }

    @SerializedName("error_detail")
    @Nullable
    private final ErrorDetail detail;

    public FincHttpError(String code, @Nullable ErrorDetail detail) {
        this.detail = detail;
    }

    @NonNull
    public String getErrorMessage() {
        if (detail == null) return "";
        else return detail.getMessage();
    }

    /**
     * Example: detail code F0104 gives INVALID_ACCESS_TOKEN, while F9999 or a missing detail gives
     * UNKNOWN. No constant has a null code, so a null detail code also ends at UNKNOWN.
     */
    public FincHttpErrorCode getErrorCode() {
        for (FincHttpErrorCode errorCode : FincHttpErrorCode.values()) {
            if (detail != null && TextUtils.equals(errorCode.getCode(), detail.getCode())) {
                return errorCode;
            }
        }
        return FincHttpErrorCode.UNKNOWN;
    }

   /**
    * Requires a non-null detail; it dereferences detail without a check and throws
    * NullPointerException when error_detail was absent.
    */
   public String getErrorCodeString() {
        return detail.getCode();
   }
}
